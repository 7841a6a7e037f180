/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the home, rankings, category and personal tabs,
 * login, favourites and uploads, over the Store.
 */
package server;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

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
		case "user.upload_img":
			return Api.ok(uploadImage(Api.num(p, "user_id"), Api.num(p, "type"), p.get("upfile")));
		case "rankings.list_i":
			return Api.ok(rankings(Api.num(p, "user_id"), Api.num(p, "page"), Api.num(p, "limit")));
		case "favorites.create":
			return Api.ok(favorite(Api.num(p, "user_id"), p, true));
		case "favorites.destroy":
			return Api.ok(favorite(Api.num(p, "user_id"), p, false));
		case "styles.all":
			return Api.ok(styles());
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

	/** Keeps an uploaded picture (its name in the multipart part) as the user's avatar (type 0) or background. */
	private JSONObject uploadImage(int id, int type, String upload) throws Exception {
		JSONObject u = store.get("users", id);
		if (u == null || upload == null) {
			throw new Api.Fail("no such user or no picture");
		}
		u.put(type == 0 ? "avatar" : "pic_url", upload);
		return new JSONObject().put("returnCode", 0).put("url", store.url(upload));
	}

	/** One page (from 1) of the rankings, newest first, with their like count and whether the user likes each. */
	private JSONArray rankings(int user, int page, int limit) throws JSONException {
		List<JSONObject> ranks = store.list("rankings");
		Collections.sort(ranks, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("published"), a.optLong("published"));
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject r : Store.page(ranks, page, limit)) {
			int n = 0, mine = 0;
			for (JSONObject f : store.list("favorites")) {
				if (f.optInt("ranking") == r.getInt("id")) {
					n++;
					mine |= user > 0 && f.optInt("user") == user ? 1 : 0;
				}
			}
			out.put(new JSONObject().put("id", r.getInt("id")).put("title", r.getString("title"))
					.put("summary", r.optString("summary")).put("images", store.img(r.getString("image")))
					.put("is_fav", mine).put("favorite_total", n)
					.put("share_url", "http://v125.service.example/share/rankings/" + r.getInt("id")));
		}
		return out;
	}

	/** Adds (or removes) the user's favourite of a ranking (ranking_id) or restaurant (dining_id). */
	private JSONObject favorite(int user, Map<String, String> p, boolean create) throws Exception {
		String kind = p.containsKey("ranking_id") ? "ranking" : "restaurant";
		int target = Api.num(p, kind.equals("ranking") ? "ranking_id" : "dining_id");
		if (store.get("users", user) == null || store.get(kind + "s", target) == null) {
			throw new Api.Fail("no such user or " + kind);
		}
		JSONArray all = store.all("favorites");
		for (int i = 0; i < all.length(); i++) {
			JSONObject f = all.getJSONObject(i);
			if (f.optInt("user") == user && f.optInt(kind, -1) == target) {
				if (create) {
					return new JSONObject().put("id", f.getInt("id"));
				}
				all.remove(i);
				return new JSONObject().put("id", f.getInt("id"));
			}
		}
		if (!create) {
			throw new Api.Fail("not a favourite");
		}
		return new JSONObject().put("id", store.add("favorites", new JSONObject().put("user", user).put(kind, target))
				.getInt("id"));
	}

	/** The style groups, each child with its icon as picture and button. */
	private JSONArray styles() throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject g : store.list("styles")) {
			JSONArray childs = new JSONArray();
			JSONArray seeded = g.getJSONArray("childs");
			for (int i = 0; i < seeded.length(); i++) {
				JSONObject c = seeded.getJSONObject(i);
				childs.put(new JSONObject().put("id", c.getInt("id")).put("name", c.getString("name"))
						.put("icons", store.img(c.getString("icon"))).put("button", store.img(c.getString("icon"))));
			}
			out.put(new JSONObject().put("id", g.getInt("id")).put("name", g.getString("name")).put("childs", childs));
		}
		return out;
	}
}
