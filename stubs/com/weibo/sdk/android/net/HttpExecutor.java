// Stand-in for the Weibo SDK's HTTP runner (com.weibo.sdk.android.net.HttpExecutor): sends the request over
// HttpURLConnection on a thread of its own (GET with the parameters in the query; POST as a form, or as
// multipart when "pic" names a file, which goes as the picture) and posts the answer to the listener on
// the main looper: onComplete with the body of a 200 reply, onError with the body of any other, and
// onIOException when the request fails.
package com.weibo.sdk.android.net;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

public class HttpExecutor {

	private static final String BOUNDARY = "weibo-stand-in-boundary";

	private HttpExecutor() {
	}

	public static void execute(final String url, final RequestParams params, final String httpMethod,
			final RequestListener listener) {
		new Thread("weibo-request") {
			@Override
			public void run() {
				try {
					final HttpURLConnection c = send(url, params, httpMethod);
					final int status = c.getResponseCode();
					InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					for (int n; in != null && (n = in.read(b)) > 0;) {
						body.write(b, 0, n);
					}
					final String text = body.toString("UTF-8");
					deliver(listener, new Runnable() {
						public void run() {
							if (status == 200) {
								listener.onComplete(text);
							} else {
								listener.onError(new WeiboException(text));
							}
						}
					});
				} catch (final IOException e) {
					deliver(listener, new Runnable() {
						public void run() {
							listener.onIOException(e);
						}
					});
				}
			}
		}.start();
	}

	private static HttpURLConnection send(String url, RequestParams params, String httpMethod) throws IOException {
		StringBuilder form = new StringBuilder();
		for (String key : params.keySet()) {
			String value = params.getValue(key);
			form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		}
		if (!"POST".equals(httpMethod)) {
			return (HttpURLConnection) new URL(url + "?" + form).openConnection();
		}
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		File pic = params.getValue("pic") == null ? null : new File(params.getValue("pic"));
		boolean multipart = pic != null && pic.isFile();
		c.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + BOUNDARY
				: "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		try {
			if (!multipart) {
				out.write(form.toString().getBytes("UTF-8"));
				return c;
			}
			for (String key : params.keySet()) {
				boolean file = key.equals("pic");
				String value = params.getValue(key);
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + key + "\""
						+ (file ? "; filename=\"" + pic.getName() + "\"\r\nContent-Type: image/png" : "") + "\r\n\r\n")
						.getBytes("UTF-8"));
				out.write(file ? Files.readAllBytes(pic.toPath()) : (value == null ? "" : value).getBytes("UTF-8"));
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		} finally {
			out.close();
		}
		return c;
	}

	private static void deliver(RequestListener listener, Runnable answer) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(answer);
		}
	}
}
