/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of search, restaurant results, rankings and restaurant detail, over the Store.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchApi implements Api.Area {
	private final Store store;

	SearchApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		int user = Api.num(p, "user_id");
		switch (invoke) {
		case "search.restaurantres":
			return restaurantRes(p, user);
		case "restaurants.detail":
			return Api.ok(detail(restaurant(Api.num(p, "restaurant_id")), user));
		case "restaurants.recommend_food":
			return Api.ok(foods(restaurant(Api.num(p, "restaurant_id"))));
		case "Rankings.detail_base":
			return Api.ok(rankingBase(ranking(Api.num(p, "rankings_id")), user));
		case "rankings.detail":
			return Api.ok(rankingDetail(ranking(Api.num(p, "rankings_id")), user));
		case "search.listres":
			return rankingSearch(String.valueOf(p.get("keyword")), Api.num(p, "page"), Api.num(p, "limit"));
		default:
			return null;
		}
	}

	private JSONObject restaurant(int id) throws Exception {
		JSONObject r = store.get("restaurants", id);
		if (r == null) {
			throw new Api.Fail("餐厅不存在");
		}
		return r;
	}

	private JSONObject ranking(int id) throws Exception {
		JSONObject r = store.get("rankings", id);
		if (r == null) {
			throw new Api.Fail("榜单不存在");
		}
		return r;
	}

	/**
	 * Restaurants whose title or address holds the keyword and that have one of the styles in label2_select
	 * (comma-separated ids), nearest to the given point first; one page of them and their count.
	 */
	private JSONObject restaurantRes(Map<String, String> p, int user) throws Exception {
		String keyword = p.containsKey("keyword") ? p.get("keyword").trim() : "";
		List<String> styles = p.containsKey("label2_select") && !p.get("label2_select").trim().isEmpty()
				? Arrays.asList(p.get("label2_select").trim().split("\\s*,\\s*")) : null;
		final double lat = Api.dbl(p, "latitude"), lon = Api.dbl(p, "longitude");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : store.list("restaurants")) {
			if (!keyword.isEmpty() && !r.getString("title").contains(keyword)
					&& !r.getString("address").contains(keyword)) {
				continue;
			}
			if (styles != null && !hasStyle(r.getJSONArray("styles"), styles)) {
				continue;
			}
			found.add(r);
		}
		Collections.sort(found, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
			}
		});
		JSONArray rows = new JSONArray();
		for (JSONObject r : Store.page(found, Api.num(p, "page"), Api.num(p, "limit"))) {
			rows.put(new JSONObject().put("id", r.getInt("id")).put("title", r.getString("title"))
					.put("address", r.getString("address")).put("latitude", r.getDouble("latitude"))
					.put("longitude", r.getDouble("longitude")).put("recommend_text", r.optString("recommend_text"))
					.put("is_collect", isFav(user, "restaurant", r.getInt("id")))
					.put("shoucang", favorites("restaurant", r.getInt("id")))
					.put("restaurant_image", store.img(r.getString("image"))));
		}
		return Api.ok(new JSONObject().put("total", found.size()).put("restaurantres", rows), found.size());
	}

	/** A restaurant's distance from the point, in degrees of latitude (a longitude degree shrinks by cos latitude). */
	private static double distance(JSONObject r, double lat, double lon) {
		return Math.hypot(r.optDouble("latitude") - lat,
				(r.optDouble("longitude") - lon) * Math.cos(Math.toRadians(lat)));
	}

	private static boolean hasStyle(JSONArray own, List<String> wanted) throws JSONException {
		for (int i = 0; i < own.length(); i++) {
			if (wanted.contains(own.getString(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a favourite is of the restaurant or ranking (kind "restaurant" or "ranking"); the client's dining_id is a
	 * restaurant id, though its comment names it a dish, so a "dish" favourite counts for the restaurant too.
	 */
	private static boolean of(JSONObject f, String kind, int id) {
		return f.optInt(kind) == id || kind.equals("restaurant") && f.optInt("dish") == id;
	}

	/** How many users keep a restaurant or ranking among their favourites. */
	private int favorites(String kind, int id) throws JSONException {
		int n = 0;
		for (JSONObject f : store.list("favorites")) {
			n += of(f, kind, id) ? 1 : 0;
		}
		return n;
	}

	/** 1 when the user keeps the restaurant or ranking among the favourites, else 0. */
	private int isFav(int user, String kind, int id) throws JSONException {
		for (JSONObject f : store.list("favorites")) {
			if (user > 0 && f.optInt("user") == user && of(f, kind, id)) {
				return 1;
			}
		}
		return 0;
	}

	/** Whether some entity of a kind names the restaurant, in its field or in its array of that name. */
	private boolean names(String kind, String field, int restaurant) throws JSONException {
		for (JSONObject o : store.list(kind)) {
			JSONArray a = o.optJSONArray(field);
			if (a == null ? o.optInt(field) == restaurant : strings(a).contains(String.valueOf(restaurant))) {
				return true;
			}
		}
		return false;
	}

	/** The restaurant's videos and pictures as the detail and ranking screens read them. */
	private JSONObject media(JSONObject r, JSONObject out) throws JSONException {
		JSONArray videos = new JSONArray(), food = new JSONArray();
		JSONArray seeded = r.optJSONArray("videos");
		for (int i = 0; seeded != null && i < seeded.length(); i++) {
			JSONObject v = seeded.getJSONObject(i);
			videos.put(new JSONObject().put("url", v.getString("url")).put("images", store.img(v.getString("image"))));
		}
		JSONArray foods = r.getJSONArray("foods");
		for (int i = 0; i < foods.length(); i++) {
			food.put(store.img(foods.getJSONObject(i).getString("image")));
		}
		return out.put("videos", videos).put("images",
				new JSONObject().put("restaurant", new JSONArray().put(store.img(r.getString("image")))).put("food", food));
	}

	/** The fields a restaurant shows wherever it is listed in full (detail, ranking rows). */
	private JSONObject base(JSONObject r, int user) throws JSONException {
		int id = r.getInt("id");
		JSONObject out = new JSONObject().put("id", id).put("title", r.getString("title"))
				.put("address", r.getString("address")).put("phone", r.getString("phone"))
				.put("share_url", "http://v125.example/share/restaurant/" + id)
				.put("latitude_baidu", r.getDouble("latitude")).put("longitude_baidu", r.getDouble("longitude"))
				.put("consumption_pre", r.optInt("consumption_pre"))
				.put("favorite_total", String.valueOf(favorites("restaurant", id)))
				.put("is_fav", isFav(user, "restaurant", id)).put("recommend_text", r.optString("recommend_text"))
				.put("recommend_text_x", r.optString("recommend_text")).put("is_ranking", names("rankings", "restaurants", id) ? 1 : 0)
				.put("is_groupbuy", names("groupons", "restaurant", id) ? 1 : 0)
				.put("is_coupon", names("coupons", "restaurants", id) ? 1 : 0);
		return media(r, out);
	}

	/** A restaurant's detail: its record, services, coupons, dishes and the restaurants that share a style. */
	private JSONObject detail(JSONObject r, int user) throws JSONException {
		int id = r.getInt("id");
		JSONObject out = base(r, user).put("open_time", r.optInt("open_time")).put("close_time", r.optInt("close_time"))
				.put("summary", r.opt("summary")).put("consumption_min", r.optInt("consumption_min"))
				.put("atmosphere", r.optString("atmosphere")).put("room", r.optString("room"))
				.put("parking", r.optString("parking"));
		JSONArray services = new JSONArray(), coupons = new JSONArray(), others = new JSONArray();
		JSONArray ids = r.getJSONArray("services");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject s = store.get("services", ids.getInt(i));
			services.put(new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name")));
		}
		for (JSONObject c : store.list("coupons")) {
			if (strings(c.getJSONArray("restaurants")).contains(String.valueOf(id))) {
				coupons.put(new JSONObject().put("id", c.getInt("id")).put("title", c.getString("title"))
						.put("description", c.getString("summary")).put("start_date", c.getLong("start_date"))
						.put("end_date", c.getLong("end_date")).put("quantity", c.getInt("quantity")));
			}
		}
		for (JSONObject o : store.list("restaurants")) {
			if (o.getInt("id") != id && hasStyle(o.getJSONArray("styles"), strings(r.getJSONArray("styles")))) {
				others.put(new JSONObject().put("id", o.getInt("id")).put("title", o.getString("title")).put("images",
						new JSONObject().put("restaurant", new JSONArray().put(store.img(o.getString("image"))))));
			}
		}
		return out.put("services", services).put("coupons", coupons).put("recommend_foods", foods(r))
				.put("recommend_restaurant", others);
	}

	private static List<String> strings(JSONArray a) throws JSONException {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getString(i));
		}
		return l;
	}

	/** A restaurant's recommended dishes with their pictures. */
	private JSONArray foods(JSONObject r) throws JSONException {
		JSONArray out = new JSONArray(), foods = r.getJSONArray("foods");
		for (int i = 0; i < foods.length(); i++) {
			JSONObject f = foods.getJSONObject(i);
			out.put(new JSONObject().put("name", f.getString("name")).put("image", store.img(f.getString("image"))));
		}
		return out;
	}

	private JSONObject rankingBase(JSONObject k, int user) throws JSONException {
		return new JSONObject().put("id", k.getInt("id")).put("title", k.getString("title"))
				.put("summary", k.getString("summary")).put("is_fav", isFav(user, "ranking", k.getInt("id")))
				.put("favorite_total", favorites("ranking", k.getInt("id")));
	}

	/** The ranking's restaurants in rank order. */
	private JSONArray rankingDetail(JSONObject k, int user) throws JSONException {
		JSONArray out = new JSONArray(), ids = k.getJSONArray("restaurants");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject r = store.get("restaurants", ids.getInt(i));
			out.put(base(r, user).put("restaurant_id", r.getInt("id")).put("ranking", i + 1).put("is_self", 0)
					.put("distance", ""));
		}
		return out;
	}

	/** Rankings whose title or summary holds the keyword, newest first; one page of them and their count. */
	private JSONObject rankingSearch(String keyword, int page, int limit) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject k : store.list("rankings")) {
			if (k.getString("title").contains(keyword) || k.getString("summary").contains(keyword)) {
				found.add(k);
			}
		}
		Collections.sort(found, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("published"), a.optLong("published"));
			}
		});
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		JSONArray rows = new JSONArray();
		for (JSONObject k : Store.page(found, page, limit)) {
			rows.put(new JSONObject().put("id", k.getInt("id")).put("title", k.getString("title"))
					.put("des", k.getString("summary")).put("reltime", day.format(new Date(k.getLong("published") * 1000)))
					.put("img", store.url(k.getString("image"))));
		}
		return Api.ok(new JSONObject().put("total", found.size()).put("results", rows), found.size());
	}
}
