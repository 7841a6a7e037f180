/*
 * Stand-in of the app's backend (stubs/server). Serves every placeholder host (stubs/server/hosts maps them to
 * 127.0.0.1) on port 80 and, for https://v125.service.example and https://api.weibo.com, on 443; dispatches on the
 * invoke parameter (Api) over an in-memory store loaded from seed.json (Store), answers Weibo's API paths (/2/...) by
 * path (WeiboApi, over the same store), and serves /images/<name>.png from images/ or, for
 * a picture uploaded in a multipart request, from the uploads kept in memory (its part's value is then the name). The ad
 * mediation's requests (config, ad request, reports) have no invoke and are routed by path (Api.isAdPath).
 *
 * keystore.p12 (its path and password are javax.net.ssl.trustStore / trustStorePassword) was made in stubs/server
 * with the JDK's keytool; the SAN lists every host in hosts, and the certificate is imported again as a trusted
 * entry because a PKCS12 key entry alone is not trusted:
 *   keytool -genkeypair -keystore keystore.p12 -storetype PKCS12 -storepass youxing -alias server -keyalg RSA
 *     -keysize 2048 -validity 36500 -dname "CN=v125.service.example, O=Youxing backend stand-in"
 *     -ext "SAN=$(awk '/^127/{for(i=2;i<=NF;i++) printf "%sdns:%s", (n++?",":""), $i}' hosts),ip:127.0.0.1"
 *   keytool -exportcert -keystore keystore.p12 -storepass youxing -alias server -file /tmp/server.cer
 *   keytool -importcert -noprompt -keystore keystore.p12 -storepass youxing -alias trusted -file /tmp/server.cer
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class Backend implements HttpHandler {
	private static final String SMS = "server.sms.";
	private static boolean started;

	private final Api api;
	private final WeiboApi weibo;
	private final File images;
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	private Backend(File dir) throws Exception {
		Store store = new Store(new File(dir, "seed.json"));
		api = new Api(store);
		weibo = new WeiboApi(store);
		images = new File(dir, "images");
	}

	/**
	 * Starts the server once per JVM. Robolectric may load this class again in another sandbox: that copy
	 * finds port 80 taken and treats the server as running.
	 */
	public static synchronized void start() {
		if (started) {
			return;
		}
		String keystore = System.getProperty("javax.net.ssl.trustStore", "stubs/server/keystore.p12");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "youxing").toCharArray();
		try {
			// the address the hosts file gives the backend's hosts (127.0.0.1 in stubs/server/hosts)
			InetAddress local = InetAddress.getByName("api.example");
			final HttpServer http;
			try {
				http = HttpServer.create(new InetSocketAddress(local, 80), 50);
			} catch (BindException e) {
				started = true;
				return;
			}
			final HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 50);
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(keystore);
			try {
				ks.load(in, password);
			} finally {
				in.close();
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			// Sets up the JDK's TLS tables now: once Robolectric has put Conscrypt first among the providers, their
			// lazy set-up on the first https request fails (Conscrypt rejects the binary-field curves).
			ssl.createSSLEngine();
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));

			Backend handler = new Backend(new File(keystore).getAbsoluteFile().getParentFile());
			ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "backend-stand-in");
					t.setDaemon(true);
					return t;
				}
			});
			http.createContext("/", handler);
			https.createContext("/", handler);
			http.setExecutor(pool);
			https.setExecutor(pool);
			// The servers' dispatcher threads take the daemon flag of the thread that starts them.
			Thread starter = new Thread() {
				public void run() {
					http.start();
					https.start();
				}
			};
			starter.setDaemon(true);
			starter.start();
			starter.join();
			started = true;
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in did not start", e);
		}
	}

	/**
	 * The last SMS code "sent" to a phone, or null. Kept in a system property so that a test reads it
	 * whichever copy of this class (see start) serves.
	 */
	public static String lastSmsCode(String phone) {
		return System.getProperty(SMS + phone);
	}

	static void smsSent(String phone, String code) {
		System.setProperty(SMS + phone, code);
	}

	/** The text of the last status the Weibo account uid posted, or null; kept like the SMS codes (WeiboApi). */
	public static String lastWeiboStatus(String uid) {
		return System.getProperty(WeiboApi.POSTED + uid);
	}

	@Override
	public void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			int status = 200;
			byte[] body;
			if (path.startsWith("/images/")) {
				File f = new File(images, path.substring(8));
				synchronized (uploads) {
					body = uploads.get(path.substring(8));
				}
				if (body == null && (!path.matches("/images/[\\w-]+\\.png") || !f.isFile())) {
					x.sendResponseHeaders(404, -1);
					return;
				}
				body = body != null ? body : Files.readAllBytes(f.toPath());
				x.getResponseHeaders().set("Content-Type", "image/png");
			} else if (Api.isAdPath(path)) {
				// the ad mediation's requests carry no invoke: routed by path
				Map<String, String> p = new HashMap<String, String>();
				parse(x.getRequestURI().getRawQuery(), p);
				parse(new String(read(x.getRequestBody()), "UTF-8"), p);
				String answer = api.ad(path, p, x.getRemoteAddress().getAddress().getHostAddress());
				if (answer == null) {
					x.sendResponseHeaders(404, -1);
					return;
				}
				body = answer.getBytes("UTF-8");
				x.getResponseHeaders().set("Content-Type", path.equals("/GetIP.ashx") ? "text/plain; charset=utf-8"
						: "application/json; charset=utf-8");
			} else {
				Map<String, String> p = new HashMap<String, String>();
				parse(x.getRequestURI().getRawQuery(), p);
				String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
				if (type.startsWith("multipart/form-data")) {
					multipart(read(x.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), p);
				} else {
					parse(new String(read(x.getRequestBody()), "UTF-8"), p);
				}
				if (path.startsWith("/2/")) {
					// Weibo's API: routed by path; its errors come with status 400
					JSONObject reply = weibo.call(path, p);
					status = reply.has("error_code") ? 400 : 200;
					body = reply.toString().getBytes("UTF-8");
				} else {
					body = api.call(p).getBytes("UTF-8");
				}
				x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			}
			x.sendResponseHeaders(status, body.length);
			x.getResponseBody().write(body);
		} finally {
			x.close();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * Adds the parts of a multipart body to p: a text part's value, or for a file part the name of the upload
	 * (upload-n), which is then served at /images/upload-n.png.
	 */
	private void multipart(byte[] body, String boundary, Map<String, String> p) throws IOException {
		String text = new String(body, "ISO-8859-1");
		for (String part : text.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) {
				continue;
			}
			String key = new String(part.substring(name + 6, part.indexOf('"', name + 6)).getBytes("ISO-8859-1"), "UTF-8");
			byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes("ISO-8859-1");
			if (part.substring(0, head).contains("filename=")) {
				synchronized (uploads) {
					String upload = "upload-" + (uploads.size() + 1);
					uploads.put(upload + ".png", value);
					p.put(key, upload);
				}
			} else {
				p.put(key, new String(value, "UTF-8"));
			}
		}
	}

	/** Adds the pairs of a form-urlencoded string, or of a JSON object body, to p. */
	private static void parse(String s, Map<String, String> p) {
		if (s == null || s.trim().isEmpty()) {
			return;
		}
		if (s.trim().startsWith("{")) {
			try {
				JSONObject o = new JSONObject(s);
				for (Iterator<String> i = o.keys(); i.hasNext();) {
					String k = i.next();
					p.put(k, o.optString(k));
				}
				return;
			} catch (Exception e) {
				// not JSON after all: read it as a form
			}
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (!pair.isEmpty()) {
				p.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
			}
		}
	}

	/** URL-decodes as UTF-8; a value the client left unencoded (a stray %) stays as it is. */
	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}
