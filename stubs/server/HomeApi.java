/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the home, rankings, category and personal tabs,
 * login, favourites and uploads, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeApi implements Api.Area {
	private final Store store;

	HomeApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		case "user.login":
			return Api.ok(login(String.valueOf(p.get("username")), String.valueOf(p.get("password"))));
		case "user.show":
		case "users.show":
			return Api.ok(user(Api.num(p, "user_id")));
		default:
			return null;
		}
	}

	/** Logs in by user name, phone or e-mail with the password; the reply names the user. */
	private JSONObject login(String name, String password) throws Exception {
		for (JSONObject u : store.list("users")) {
			if (!name.isEmpty() && (name.equals(u.optString("username")) || name.equals(u.optString("mobile"))
					|| name.equals(u.optString("email"))) && password.equals(u.optString("password"))) {
				return new JSONObject().put("returnCode", "0").put("user_id", u.getInt("id"));
			}
		}
		throw new Api.Fail("用户名或密码错误");
	}

	/** A user's profile with the pictures as URLs and the counts of what the user keeps in the store. */
	private JSONObject user(int id) throws Exception {
		JSONObject u = store.get("users", id);
		if (u == null) {
			throw new Api.Fail("no such user");
		}
		return new JSONObject().put("id", id).put("username", u.getString("username")).put("sex", u.optString("sex"))
				.put("email", u.optString("email")).put("mobile", u.optString("mobile"))
				.put("address", u.optString("address")).put("integral", u.optString("integral", "0"))
				.put("birthday", u.optString("birthday")).put("avatar", store.url(u.getString("avatar")))
				.put("pic_url", store.url(u.getString("pic_url")))
				.put("favorite_total", count("favorites", id) + count("groupon_favorites", id) + count("coupon_favorites", id))
				.put("plan_total", count("plans", id)).put("order_total", count("orders", id))
				.put("group_buy_total", count("orders", id)).put("message_total", store.list("messages").size());
	}

	/** How many entities of a kind belong to a user. */
	private int count(String kind, int user) throws JSONException {
		int n = 0;
		for (JSONObject o : store.list(kind)) {
			n += o.optInt("user") == user ? 1 : 0;
		}
		return n;
	}
}
