/*
 * Sends one blocking HTTP request per call on the caller's thread. get, post, put and postJson all
 * funnel into send, which chooses the body, opens an HttpURLConnection, writes the body if there
 * is one and reads the whole answer as UTF-8 text. No state is kept between calls.
 */
package com.ib.qezyplay.AsyncTask;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The request code the tasks of this package share: each answer's whole body as a String, null on any failure. */
final class Http {

	private Http() {
	}

	/**
	 * URLEncoder turns spaces into + and escapes reserved characters, so {"a":1} becomes
	 * %7B%22a%22%3A1%7D; Java always provides UTF-8, so the catch is not expected to run.
	 */
	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	static String get(String link) {
		return send("GET", link, null, null);
	}

	/** Form POST of key, value, key, value, … */
	static String post(String link, String... keysAndValues) {
		return send("POST", link, keysAndValues, null);
	}

	/** Form PUT of key, value, key, value, … */
	static String put(String link, String... keysAndValues) {
		return send("PUT", link, keysAndValues, null);
	}

	static String postJson(String link, String json) {
		return send("POST", link, null, json);
	}

	private static String send(String method, String link, String[] form, String json) {
		String response = null;
		try {
			String data = json;
			if (form != null) {
				StringBuilder f = new StringBuilder();
				// Pairs are read two at a time: "name","a b","email","x@y" gives
				// name=a+b&email=x%40y, while an odd count reads past the end and the catch
				// returns null.
				for (int i = 0; i < form.length; i += 2) {
					f.append(i == 0 ? "" : "&").append(enc(form[i]))
							.append("=").append(enc(form[i + 1]));
				}
				data = f.toString();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			conn.setRequestMethod(method);
			if (data != null) {
				conn.setDoOutput(true);
				// JSON text is labeled application/json and form data form-urlencoded; a GET has
				// no body and sets neither.
				conn.setRequestProperty("Content-Type", json != null ? "application/json" : "application/x-www-form-urlencoded");
				OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
				wr.write(data);
				wr.flush();
			}
			// getInputStream throws for an error status such as 404, so those answers also end in
			// the catch.
			Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			for (int n; (n = reader.read(buf)) != -1; ) {
				sb.append(buf, 0, n);
			}
			reader.close();
			response = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
