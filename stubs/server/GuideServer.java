/*
 * Stand-in for the app's server (usersql.php for accounts, api.ashx for groups and records), which
 * cannot be had here. It keeps users, groups and records in memory, seeded from seed.json beside
 * it, and really registers, checks passwords, filters, pages and deletes. The app reaches it when
 * the JVM's http.proxyHost / http.proxyPort point at it (see README).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GuideServer {

	public static final int PAGE_SIZE = 3;
	private static final Gson GSON = new Gson();

	private final HttpServer server;
	private final Map<String, List<Map<String, String>>> data;
	private int nextUid;

	public GuideServer(int port) throws IOException {
		try (InputStreamReader in = new InputStreamReader(
				GuideServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
			data = GSON.fromJson(in, new TypeToken<Map<String, List<Map<String, String>>>>() {
			}.getType());
		}
		for (Map<String, String> user : data.get("users")) {
			nextUid = Math.max(nextUid, Integer.parseInt(user.get("Muid")));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/usersql.php", exchange -> reply(exchange, account(query(exchange))));
		server.createContext("/api.ashx", exchange -> reply(exchange, api(query(exchange))));
	}

	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = new GuideServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println("Stand-in server on 127.0.0.1:" + port);
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		String raw = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<String, String>();
		for (String text : new String[]{raw, body}) {
			if (text == null || text.isEmpty()) continue;
			for (String pair : text.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	private static void reply(HttpExchange exchange, Map<String, Object> answer) throws IOException {
		byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, Object> ok() {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("Result", "1");
		return answer;
	}

	private static Map<String, Object> error(String message) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("Result", "0");
		answer.put("Error", message);
		return answer;
	}

	private Map<String, String> find(String table, String field, String value) {
		for (Map<String, String> row : data.get(table)) {
			if (row.get(field).equals(value)) return row;
		}
		return null;
	}

	private synchronized Map<String, Object> account(Map<String, String> q) {
		String method = String.valueOf(q.get("Method"));
		if (method.equals("NewRegister")) {
			String name = q.get("Muname"), password = q.get("Password");
			if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
				return error("用户名和密码不能为空");
			}
			if (find("users", "Username", name) != null) return error("用户名已存在");
			Map<String, String> user = new HashMap<String, String>();
			user.put("Muid", String.valueOf(++nextUid));
			user.put("Username", name);
			user.put("Password", password);
			data.get("users").add(user);
			Map<String, Object> answer = ok();
			answer.put("Muid", user.get("Muid"));
			return answer;
		} else if (method.equals("login")) {
			Map<String, String> user = find("users", "Username", String.valueOf(q.get("Username")));
			if (user == null || !user.get("Password").equals(q.get("Password"))) {
				return error("用户名或密码错误");
			}
			Map<String, Object> answer = ok();
			answer.put("Muid", user.get("Muid"));
			answer.put("Username", user.get("Username"));
			return answer;
		} else if (method.equals("Changepassword")) {
			Map<String, String> user = find("users", "Muid", String.valueOf(q.get("Uid")));
			if (user == null || !user.get("Password").equals(q.get("Oldpwd"))) return error("原密码错误");
			if (q.get("Newpwd") == null || q.get("Newpwd").isEmpty()) return error("新密码不能为空");
			user.put("Password", q.get("Newpwd"));
			return ok();
		}
		return error("未知方法");
	}

	private synchronized Map<String, Object> api(Map<String, String> q) {
		String method = String.valueOf(q.get("Method"));
		List<String> types = "5".equals(q.get("type")) ? Arrays.asList("1", "2") : Arrays.asList(q.get("type"));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (method.equals("dels")) {
			Map<String, String> record = find("records", "ID", String.valueOf(q.get("id")));
			if (record == null) return error("记录不存在");
			data.get("records").remove(record);
			return ok();
		} else if (method.equals("group")) {
			Map<String, String> group = find("groups", "ID", String.valueOf(q.get("id")));
			if (group == null) return error("群组不存在");
			rows.add(group);
		} else if (method.equals("searchgroup") || method.equals("grouplist") || method.equals("mygroup")) {
			String key = method.equals("searchgroup") ? String.valueOf(q.get("key")) : "";
			for (Map<String, String> group : data.get("groups")) {
				if (types.contains(group.get("Type")) && group.get("G_title").contains(key)
						&& (!method.equals("mygroup") || group.get("UID").equals(q.get("uid")))) {
					rows.add(group);
				}
			}
			if (!method.equals("mygroup")) rows = page(rows, q.get("page"));
		} else if (method.equals("sellist") || method.equals("pagelist")) {
			for (Map<String, String> record : data.get("records")) {
				if (types.contains(record.get("Type"))
						&& (method.equals("pagelist") || record.get("UID").equals(q.get("uid")))) {
					rows.add(record);
				}
			}
			rows = page(rows, q.get("page"));
		} else {
			return error("未知方法");
		}
		Map<String, Object> answer = ok();
		answer.put("data", rows);
		return answer;
	}

	// 页码从1开始，每页PAGE_SIZE条
	private static List<Map<String, String>> page(List<Map<String, String>> rows, String page) {
		int from;
		try {
			from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
		} catch (NumberFormatException e) {
			return new ArrayList<Map<String, String>>();
		}
		if (from < 0 || from >= rows.size()) return new ArrayList<Map<String, String>>();
		return rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
	}
}
