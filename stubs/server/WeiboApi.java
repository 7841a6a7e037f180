/*
 * Stand-in of Weibo's API (https://api.weibo.com/2/..., the paths the SDK's requests in com/weibo/sdk/android/api
 * call), answered by Backend over the Store: the account of the access token (account/get_uid.json), a user
 * (users/show.json), whom a user follows (friendships/friends.json, by cursor and count) and a new post
 * (statuses/upload.json with a picture, statuses/upload_url_text.json with a picture's URL), kept under
 * weibo_statuses. Accounts are the seed's weibo_users (id = uid, friends = the uids followed); a token is the one the
 * sign-in stand-in (com/weibo/sdk/android/Weibo) gives: TOKEN + uid. Errors are Weibo's {error, error_code, request}.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WeiboApi {
	/** The prefix of a stand-in token; the rest is its account's uid. */
	static final String TOKEN = "weibo-stand-in-token.";
	/** System property prefix under which the text of a uid's last post is kept (Backend.lastWeiboStatus). */
	static final String POSTED = "server.weibo.status.";

	private final Store store;

	WeiboApi(Store store) {
		this.store = store;
	}

	JSONObject call(String path, Map<String, String> p) {
		try {
			synchronized (store) {
				JSONObject me = token(p.get("access_token"));
				switch (path) {
				case "/2/account/get_uid.json":
					return new JSONObject().put("uid", me.getLong("id"));
				case "/2/users/show.json":
					return user(account(p.get("uid")));
				case "/2/friendships/friends.json":
					return friends(account(p.get("uid")), Api.num(p, "count"), Api.num(p, "cursor"));
				case "/2/statuses/upload.json":
				case "/2/statuses/upload_url_text.json":
					return post(me, p);
				default:
					throw new Api.Fail("10020 Request api not found!");
				}
			}
		} catch (Exception e) {
			String m = e instanceof Api.Fail ? e.getMessage() : "10001 System error: " + e;
			try {
				return new JSONObject().put("error", m.substring(6)).put("error_code", Integer.parseInt(m.substring(0, 5)))
						.put("request", path);
			} catch (JSONException never) {
				throw new IllegalStateException(never);
			}
		}
	}

	/** The account a token stands for. */
	private JSONObject token(String token) throws Exception {
		JSONObject me = token != null && token.startsWith(TOKEN) ? store.find("weibo_users", "id", token.substring(TOKEN.length()))
				: null;
		if (me == null) {
			throw new Api.Fail("21332 invalid_access_token");
		}
		return me;
	}

	private JSONObject account(String uid) throws Exception {
		JSONObject u = store.find("weibo_users", "id", uid);
		if (u == null) {
			throw new Api.Fail("20003 User does not exists!");
		}
		return u;
	}

	/** A user as the API gives it. */
	private JSONObject user(JSONObject u) throws JSONException {
		String avatar = store.url(u.getString("avatar"));
		return new JSONObject().put("id", u.getLong("id")).put("idstr", u.optString("id"))
				.put("screen_name", u.getString("screen_name")).put("name", u.getString("screen_name"))
				.put("gender", u.getString("gender")).put("profile_image_url", avatar).put("avatar_large", avatar)
				.put("cover_image_phone", store.url(u.getString("cover")))
				.put("friends_count", u.optJSONArray("friends") == null ? 0 : u.getJSONArray("friends").length());
	}

	/** One page of the users u follows: count of them (50 if none given) from the cursor; next_cursor 0 at the end. */
	private JSONObject friends(JSONObject u, int count, int cursor) throws Exception {
		JSONArray ids = u.optJSONArray("friends") == null ? new JSONArray() : u.getJSONArray("friends");
		int size = count > 0 ? count : 50, from = Math.max(cursor, 0), to = Math.min(from + size, ids.length());
		JSONArray users = new JSONArray();
		for (int i = from; i < to; i++) {
			users.put(user(account(ids.optString(i))));
		}
		return new JSONObject().put("users", users).put("next_cursor", to < ids.length() ? to : 0)
				.put("previous_cursor", Math.max(from - size, 0)).put("total_number", ids.length());
	}

	/** Keeps a post of the token's account (at most 140 characters) with its picture (upload) or picture URL. */
	private JSONObject post(JSONObject me, Map<String, String> p) throws Exception {
		String text = String.valueOf(p.get("status")).trim();
		if (p.get("status") == null || text.isEmpty()) {
			throw new Api.Fail("20008 Content is null!");
		}
		if (text.length() > 140) {
			throw new Api.Fail("20012 Text too long, please input text less than 140 characters!");
		}
		String picture = p.get("pic") != null && p.get("pic").startsWith("upload-") ? store.url(p.get("pic"))
				: p.get("url") != null ? p.get("url") : "";
		String created = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
		JSONObject status = store.add("weibo_statuses", new JSONObject().put("user", me.getLong("id")).put("text", text)
				.put("original_pic", picture).put("created_at", created));
		System.setProperty(POSTED + me.optString("id"), text);
		return new JSONObject().put("id", status.getInt("id")).put("idstr", status.optString("id"))
				.put("created_at", created).put("text", text).put("original_pic", picture).put("user", user(me));
	}
}
