/*
 * Lazily creates one FinalHttp. The method is synchronized so that concurrent first calls still
 * share a single instance.
 */
package com.fz.guide.tool.factory;

import net.tsz.afinal.FinalHttp;

// 全局共用一个FinalHttp
public class HttpCatcher {
	private static FinalHttp http;

	public static synchronized FinalHttp getInstance() {
		if (http == null) {
			http = new FinalHttp();
		}
		return http;
	}
}
