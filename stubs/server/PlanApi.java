/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of collections, plans and messages, over the Store.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PlanApi implements Api.Area {
	private final Store store;

	PlanApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		int user = Api.num(p, "user_id");
		switch (invoke) {
		case "users.favorite_rankings":
			return page(favorites("favorites", "ranking", "rankings", user), p);
		case "users.favorite_restaurants":
			return page(favorites("favorites", "restaurant", "restaurants", user), p);
		case "tuan.collection_list":
			JSONObject deals = page(favorites("groupon_favorites", "groupon", "groupons", user), p);
			return Api.ok(new JSONObject().put("results", deals.get("results")).put("total", deals.getInt("total")));
		case "coupons.details_list":
			return Api.ok(new JSONArray(favorites("coupon_favorites", "coupon", "coupons", user)));
		case "plans.read":
			return page(plans(user), p);
		case "plans.create":
			return Api.ok(create(user, p));
		case "plans.show":
			return Api.ok(show(plan(Api.num(p, "plan_id"))));
		case "plans.update":
			return Api.ok(update(plan(Api.num(p, "plan_id")), p));
		case "plans.destroy":
			JSONObject gone = plan(Api.num(p, "plan_id"));
			remove("plans", gone);
			return Api.ok(new JSONObject().put("id", gone.getInt("id")), plans(gone.optInt("user")).size());
		case "systems.message_list":
			return page(messages(), p);
		default:
			return null;
		}
	}

	/** One page (from 1) of a list and its whole length; no page or limit gives all. */
	private static JSONObject page(List<JSONObject> all, Map<String, String> p) throws JSONException {
		return Api.ok(new JSONArray(Store.page(all, Api.num(p, "page"), Api.num(p, "limit"))), all.size());
	}

	/** What a user keeps in a kind of favourites (newest first), each as its list shows it. */
	private List<JSONObject> favorites(String kind, String field, String target, int user) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject f : store.list(kind)) {
			JSONObject o = f.optInt("user") == user && f.has(field) ? store.get(target, f.getInt(field)) : null;
			if (o != null) {
				out.add(0, card(target, o));
			}
		}
		return out;
	}

	private JSONObject card(String kind, JSONObject o) throws JSONException {
		JSONObject c = new JSONObject().put("id", o.getInt("id"));
		if (kind.equals("rankings")) {
			return c.put("title", o.getString("title")).put("summary", o.optString("summary"))
					.put("published", o.optLong("published"));
		} else if (kind.equals("restaurants")) {
			String video = o.optString("video");
			return c.put("title", o.getString("title")).put("address", o.optString("address")).put("video", video)
					.put("video_image", video.isEmpty() ? "" : store.url(o.getString("image")));
		} else if (kind.equals("coupons")) {
			return c.put("title", o.getString("title")).put("description", o.optString("summary"))
					.put("img", store.url(o.getString("image")));
		}
		JSONObject r = store.get("restaurants", o.getInt("restaurant"));
		return c.put("img", store.url(o.getString("img"))).put("name", o.getString("name"))
				.put("flag", o.optString("flag")).put("price", o.getDouble("price"))
				.put("nowprice", o.getDouble("nowprice")).put("renshu", o.optInt("renshu"))
				.put("latitude", r.getDouble("latitude")).put("longitude", r.getDouble("longitude"));
	}

	/** A user's plans, the soonest first; maturity is the days left until the plan's time. */
	private List<JSONObject> plans(int user) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		long now = System.currentTimeMillis() / 1000;
		for (JSONObject o : store.list("plans")) {
			if (o.optInt("user") == user) {
				long time = o.optLong("comply_time");
				out.add(new JSONObject().put("id", o.getInt("id")).put("title", o.getString("title"))
						.put("comply_time", time).put("create_time", o.optLong("create_time"))
						.put("maturity", Math.max(0, (time - now + 86399) / 86400)));
			}
		}
		Collections.sort(out, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(a.optLong("comply_time"), b.optLong("comply_time"));
			}
		});
		return out;
	}

	private JSONObject plan(int id) throws Exception {
		JSONObject o = store.get("plans", id);
		if (o == null) {
			throw new Api.Fail("计划不存在");
		}
		return o;
	}

	/** The fields a plan keeps from a create or update request (only those sent). */
	private static final String[] TEXT = { "title", "address" };
	private static final String[] NUMBERS = { "restaurant_id", "style_id", "comply_time", "remind_time",
			"remind_interval", "ditto_enable", "longitude", "latitude" };

	private JSONObject create(int user, Map<String, String> p) throws Exception {
		if (store.get("users", user) == null) {
			throw new Api.Fail("请先登录");
		}
		if (p.get("title") == null || p.get("title").trim().isEmpty() || restaurant(p) == null
				|| Api.num(p, "comply_time") <= 0) {
			throw new Api.Fail("计划信息不完整");
		}
		JSONObject o = store.add("plans", fill(new JSONObject().put("user", user), p)
				.put("create_time", System.currentTimeMillis() / 1000));
		return new JSONObject().put("id", o.getInt("id")).put("user_id", user);
	}

	private JSONObject update(JSONObject plan, Map<String, String> p) throws Exception {
		if (plan.optInt("user") != Api.num(p, "user_id")) {
			throw new Api.Fail("不能修改他人的计划");
		}
		if (p.containsKey("restaurant_id") && restaurant(p) == null) {
			throw new Api.Fail("餐厅不存在");
		}
		fill(plan, p);
		return new JSONObject().put("id", plan.getInt("id"));
	}

	private JSONObject restaurant(Map<String, String> p) throws JSONException {
		return store.get("restaurants", Api.num(p, "restaurant_id"));
	}

	private static JSONObject fill(JSONObject plan, Map<String, String> p) throws JSONException {
		for (String k : TEXT) {
			if (p.get(k) != null && !p.get(k).trim().isEmpty()) {
				plan.put(k, p.get(k).trim());
			}
		}
		for (String k : NUMBERS) {
			if (p.get(k) != null && !p.get(k).trim().isEmpty()) {
				plan.put(k, k.endsWith("itude") ? Api.dbl(p, k) : (Object) (long) Api.dbl(p, k));
			}
		}
		return plan;
	}

	/** A plan as the detail screen shows it: the restaurant's name and address come from the restaurant. */
	private JSONObject show(JSONObject o) throws JSONException {
		JSONObject r = store.get("restaurants", o.optInt("restaurant_id"));
		return new JSONObject().put("id", o.getInt("id")).put("user_id", o.optInt("user"))
				.put("title", o.getString("title")).put("restaurant_id", o.optInt("restaurant_id"))
				.put("restaurant_title", r == null ? "" : r.getString("title"))
				.put("address", r == null ? o.optString("address") : r.optString("address"))
				.put("latitude", r == null ? o.optDouble("latitude", 0) : r.getDouble("latitude"))
				.put("longitude", r == null ? o.optDouble("longitude", 0) : r.getDouble("longitude"))
				.put("style_id", o.optInt("style_id")).put("comply_time", o.optLong("comply_time"))
				.put("remind_time", o.optLong("remind_time")).put("remind_interval", o.optInt("remind_interval"))
				.put("ditto_enable", o.optInt("ditto_enable")).put("create_time", o.optLong("create_time"));
	}

	/** The messages to everyone, newest first. */
	private List<JSONObject> messages() throws JSONException {
		List<JSONObject> out = store.list("messages");
		Collections.sort(out, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("publish_time"), a.optLong("publish_time"));
			}
		});
		return out;
	}

	private void remove(String kind, JSONObject o) throws JSONException {
		JSONArray a = store.all(kind);
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i) == o) {
				a.remove(i);
				return;
			}
		}
	}
}
