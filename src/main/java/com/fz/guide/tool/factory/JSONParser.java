/*
 * Converts JSON text into an object of the given Type through one shared Gson instance.
 */
package com.fz.guide.tool.factory;

import com.google.gson.Gson;

import java.lang.reflect.Type;

// 用Gson把JSON文本转换为对象
public class JSONParser {
	private static final Gson gson = new Gson();

	public static Object toObject(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
