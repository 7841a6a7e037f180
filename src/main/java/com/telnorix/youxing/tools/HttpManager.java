/*
 * Static helpers for HTTP calls that return text. get and post go through c and d and repeat the
 * call depending on whether rsp.a is 308 or 401. get also stores results in a process-wide map
 * keyed by URL. getRequest and postFile use HttpURLConnection directly: getRequest logs failures
 * and returns what it read, and postFile reports I/O failures as an "error:" string.
 */
package com.telnorix.youxing.tools;

import com.adways.kiri.net.c;
import com.adways.kiri.net.d;
import com.telnorix.youxing.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 网络处理类
 * 
 */

public class HttpManager {

	/**
	 * Entries are never evicted and stay for the life of the process; get(url, true) bypasses
	 * them, and only non-empty strings are stored.
	 */
	private static HashMap mCache = new HashMap();

	public static String get(String url) {
		return get(url, false);
	}

	public static String get(String url, boolean redo) {
		// A cache hit needs the key present, redo false and a non-empty stored value.
		if (mCache.containsKey(url) && !redo
				&& ((String) mCache.get(url)).length() != 0) {
			return (String) mCache.get(url);
		} else {
			c loader = new c();
			d rsp = loader.a(url, false);
			// A 308 causes one repeat of the same call. A second 308 returns that body, cached if
			// non-empty. Any other second value falls through to the 401 check with the repeated
			// response.
			if (rsp.a == 308) {
				rsp = loader.a(url, false);
				if (rsp.a == 308) {
					String value = new String(rsp.b);
					if (value.length() > 0) {
						mCache.put(url, value);
					}
					return new String(rsp.b);
				}
			}
			// On 401 the call is repeated with the flag true and the body is cached if non-empty;
			// a first response that is neither 308 nor 401 is returned uncached.
			if (rsp.a == 401) {
				rsp = loader.a(url, true);
				String value = new String(rsp.b);
				if (value.length() > 0) {
					mCache.put(url, value);
				}
			}
			return new String(rsp.b);
		}
	}

	/**
	 * 发送GET请求
	 * 
	 * @param urlstr
	 *            请求URL
	 * @return 响应内容
	 */
	public static String getRequest(String urlstr) {
		String result = "";
		HttpURLConnection httpConnection = null;
		BufferedReader responseBuffer = null;
		try {
			URL url = new URL(urlstr);
			httpConnection = (HttpURLConnection) url
					.openConnection();
			// Both connecting and reading wait up to 60 seconds.
			httpConnection.setConnectTimeout(1000 * 60);
			httpConnection.setReadTimeout(1000 * 60);
			httpConnection.connect();
			responseBuffer = new BufferedReader(
					new InputStreamReader(httpConnection.getInputStream(),
							"UTF-8"));
			String strLine = null;
			// readLine strips line breaks, so a multi-line body comes back joined with no
			// separator; after an exception the text read so far, possibly empty, is returned.
			while ((strLine = responseBuffer.readLine()) != null) {
				result += strLine;
			}
			responseBuffer.close();
			httpConnection.disconnect();
		} catch (Exception e) {
			Log.e(e.getMessage());
		} finally {
			try {
				if (responseBuffer != null)
					responseBuffer.close();
			} catch (IOException e) {
				Log.e(e.getMessage());
			}
			if (httpConnection != null)
				httpConnection.disconnect();
		}
		return result;
	}

	/**
	 * 网络访问post 返回网页数据
	 * 
	 * @param path
	 *            ,String
	 * @param params
	 *            ,Map
	 * @return String
	 */
	public static String post(String path, Map params) {
		c loader = new c();
		StringBuffer buffer = new StringBuffer();
		// Builds key=value& pairs in the map's iteration order and URL-encodes only the values.
		// For example, {q: "a b"} gives "q=a+b&" with the trailing '&' kept. Keys and values must
		// be Strings or the casts throw.
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry element = (Map.Entry) it.next();
			try {
				buffer.append((String) element.getKey())
						.append("=")
						.append(URLEncoder.encode((String) element.getValue(),
								"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			buffer.append("&");
		}
		// Same 308 repeat and 401 retry sequence as get, but nothing is cached.
		d rsp = loader.a(path, buffer.toString(), 1, false);
		if (rsp.a == 308) {
			rsp = loader.a(path, buffer.toString(), 1, false);
			if (rsp.a == 308) {
				return new String(rsp.b);
			}
		}
		if (rsp.a == 401) {
			rsp = loader.a(path, buffer.toString(), 1, true);
		}
		return new String(rsp.b);
	}

	/**
	 * 发送post请求上传文件
	 * 
	 * @param actionUrl
	 * @param params
	 * @param files
	 * @return
	 */
	public static String postFile(String actionUrl, Map params, Map files) {
		// The timestamp makes the boundary differ per call, and every part of this body uses the
		// same value.
		String BOUNDARY = "---------------------------"
				+ System.currentTimeMillis(); // 数据分隔线
		String FIX = "--";
		String LINE_END = "\r\n"; // 换行
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		String CHARSET = "UTF-8";
		HttpURLConnection conn = null;
		DataOutputStream outStream = null;
		InputStream in = null;
		String result = "error";
		try {
			URL url = new URL(actionUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Only a 5-second read timeout is set; the connect timeout stays at the connection's
			// default.
			conn.setReadTimeout(5 * 1000); // 读取超时
			conn.setDoInput(true);// 允许输入
			conn.setDoOutput(true);// 允许输出
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", CHARSET);
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);
			// Each text field becomes one part: a boundary line, disposition and text headers, a
			// blank line, then the value.
			StringBuilder sb = new StringBuilder();
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry element = (Map.Entry) it.next();
				sb.append(FIX);
				sb.append(BOUNDARY);
				sb.append(LINE_END);
				sb.append("Content-Disposition: form-data; name=\""
						+ (String) element.getKey() + "\"" + LINE_END);
				sb.append("Content-Type: text/plain; charset=" + CHARSET
						+ LINE_END);
				sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
				sb.append(LINE_END);
				sb.append((String) element.getValue());
				sb.append(LINE_END);
			}
			outStream = new DataOutputStream(conn.getOutputStream());
			// getBytes() with no argument encodes with the platform default charset, not the
			// CHARSET named in the part headers.
			outStream.write(sb.toString().getBytes());
			in = null;
			if (files != null) {
				for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
					Map.Entry element = (Map.Entry) it.next();
					StringBuilder sb1 = new StringBuilder();
					sb1.append("Content-Disposition: form-data; name=\""
							+ (String) element.getKey() + "\"; filename=\""
							+ element.getValue() + "\"" + LINE_END);
					sb1.append("Content-Type: application/octet-stream; charset="
							+ CHARSET + LINE_END);
					sb1.append(LINE_END);
					outStream.write((FIX + BOUNDARY + LINE_END
							+ sb1.toString()).getBytes());
					InputStream is = new FileInputStream((File) element
							.getValue());
					try {
						int datal;
						int available;
						// Copies in chunks of at most 4096 bytes for as long as available()
						// reports bytes left.
						while ((available = is.available()) > 0) {
							int size = Math.min(available, 4096);
							byte[] buffer = new byte[size];
							datal = is.read(buffer, 0, size);
							outStream.write(buffer, 0, datal);
						}
					} finally {
						is.close();
					}
					outStream.write(LINE_END.getBytes());
				}
			}
			byte[] end_data = (FIX + BOUNDARY + FIX + LINE_END).getBytes();
			outStream.write(end_data);
			outStream.flush();
			outStream.close();
			int res = conn.getResponseCode();
			// Any response code other than 200 leaves result as "error" without reading the body.
			if (res == 200) {
				in = conn.getInputStream();
				sb.setLength(0);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int ch;
				// The bytes read are collected and then decoded as UTF-8.
				while ((ch = in.read()) != -1) {
					bos.write(ch);
				}
				result = new String(bos.toByteArray(), CHARSET);
			}
		} catch (IOException e) {
			// The finally block still runs after this return; an IOException while closing is
			// rethrown as RuntimeException.
			return "error:" + e.getMessage();
		} finally {
			try {
				if (outStream != null)
					outStream.close();
				if (in != null)
					in.close();
				if (conn != null)
					conn.disconnect();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return result;
	}
}
