// Stand-in for the Adways kiri HTTP loader (com.adways.kiri.net.c), as tools/HttpManager calls it:
// a blocking GET or form POST over HttpURLConnection that answers the status and the body bytes.
package com.adways.kiri.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c {

	private static final int TIMEOUT = 60 * 1000;

	public c() {
	}

	/**
	 * GET url. The flag (set on the repeat after a 401) asks for a fresh answer: caches are
	 * bypassed.
	 */
	public d a(String url, boolean retryFlag) {
		return a(url, null, 0, retryFlag);
	}

	/**
	 * Sends body to url. Method 1 is a POST with a form-urlencoded body; any other method is a GET
	 * and the body is ignored. Redirects are not followed: their status goes back to the caller.
	 * An IOException answers status -1 and an empty body.
	 */
	public d a(String url, String body, int method, boolean retryFlag) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setInstanceFollowRedirects(false);
			conn.setDoInput(true);
			conn.setUseCaches(!retryFlag);
			if (method == 1) {
				byte[] data = (body != null ? body : "").getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				try {
					out.write(data);
					out.flush();
				} finally {
					out.close();
				}
			} else {
				conn.setRequestMethod("GET");
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			return new d(status, readAll(in));
		} catch (IOException e) {
			return new d(-1, new byte[0]);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		if (in == null) {
			return new byte[0];
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
