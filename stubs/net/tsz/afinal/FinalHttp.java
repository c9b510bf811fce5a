/*
 * Stand-in for afinal's FinalHttp (net.tsz.afinal, not served by any registry reached here):
 * synchronous GET and POST over HttpURLConnection that return the reply's body, or null when the
 * request fails.
 */
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Only the synchronous GET and POST are here, with a fixed 10-second timeout, UTF-8 and no extra
 * headers or cookie store, whereas afinal's FinalHttp can be configured for these.
 */
public class FinalHttp {

	private static final int TIMEOUT = 10000;

	public Object getSync(String url, AjaxParams params) {
		String query = params == null ? "" : params.getParamString();
		return send(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null);
	}

	public Object postSync(String url, AjaxParams params) {
		return send(url, params == null ? "" : params.getParamString());
	}

	private String send(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes("UTF-8"));
				}
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					bytes.write(buffer, 0, n);
				}
				return bytes.toString("UTF-8");
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
