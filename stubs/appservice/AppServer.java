/*
 * Replacement of the app's server, for this machine only: what UserConnect posts to
 * http://api.example:8088/appService/controller. Written from what UserConnect sends and reads.
 * The form body holds proc_type in plain text and every other field encrypted with EncryptDecrypt;
 * the XML reply holds each value encrypted, but msg_code. Users are kept while the server runs;
 * the app's details and the notices come from app.properties beside this file.
 */
package appservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import kr.co.velvador.util.EncryptDecrypt;

public class AppServer {
	public static final String OK = "0000";
	public static final String UNKNOWN_DEVICE = "1001";
	public static final String UNKNOWN_USER = "1002";
	public static final String NO_NOTICE = "1003";
	public static final String BAD_REQUEST = "9000";

	private final Properties data = new Properties();
	private final Map<String, Map<String, String>> users = new HashMap<>();	// user_no -> fields

	public static HttpServer start() throws IOException {
		AppServer app = new AppServer();
		try (Reader in = new InputStreamReader(AppServer.class.getResourceAsStream("app.properties"), StandardCharsets.UTF_8)) {
			app.data.load(in);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(8088), 0);
		server.createContext("/appService/controller", app::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("app server replacement on port 8088, /appService/controller");
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>");
		String code;
		try {
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 1) continue;
				String name = pair.substring(0, eq), value = pair.substring(eq + 1);
				form.put(name, name.equals("proc_type") ? value : EncryptDecrypt.decrypt(value));
			}
			code = answer(form, xml);
		} catch (Exception e) {
			code = BAD_REQUEST;
		}
		xml.append("<msg_code>").append(code).append("</msg_code>");
		byte[] body = xml.append("</result>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	// appends the reply's values and gives its msg_code
	private synchronized String answer(Map<String, String> form, StringBuilder xml) throws Exception {
		switch (String.valueOf(form.get("proc_type"))) {
			case "insertUser": {
				String userNo = String.valueOf(users.size() + 1);
				users.put(userNo, form);
				tag(xml, "user_no", userNo);
				return OK;
			}
			case "checkUser":
				for (Map.Entry<String, Map<String, String>> user : users.entrySet()) {
					Map<String, String> fields = user.getValue();
					if (!fields.get("device_no").equals(form.get("device_no"))) continue;
					tag(xml, "user_no", user.getKey());
					for (String name : new String[] { "tel", "email", "sex", "birthday" }) tag(xml, name, fields.get(name));
					tag(xml, "agree14", fields.get("agree_14"));
					for (String name : new String[] { "new_app_yn", "facebook_like_yn", "app_version", "market_url" }) tag(xml, name, data.getProperty(name));
					return OK;
				}
				return UNKNOWN_DEVICE;
			case "updateUser": {
				Map<String, String> fields = users.get(form.get("user_no"));
				if (fields == null) return UNKNOWN_USER;
				for (String name : new String[] { "tel", "email", "sex", "birthday", "agree_14" }) fields.put(name, form.get(name));
				return OK;
			}
			case "notice": {
				String key = "notice." + form.get("app_no") + "." + form.get("os_type") + ".";
				if (data.getProperty(key + "notice_no") == null) return NO_NOTICE;
				for (String name : new String[] { "notice_no", "contents", "notice_type", "url" }) tag(xml, name, data.getProperty(key + name));
				return OK;
			}
			default:
				return BAD_REQUEST;
		}
	}

	private static void tag(StringBuilder xml, String name, String value) throws Exception {
		xml.append('<').append(name).append('>').append(EncryptDecrypt.encrypt(value)).append("</").append(name).append('>');
	}
}
