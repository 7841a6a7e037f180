/*
 * Stand-in of the app's backend (stubs/server): the invoke methods, each built from the Store. A reply is
 * {"results":..,"total":n}, object results also carry returnCode 0 and returnDesc ""; an error is
 * {"failure":{"message":..}} (never containing the word the legacy client looks for). sign is not checked.
 */
package server;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api {
	/** Ends a method with a failure reply carrying its message. */
	static final class Fail extends Exception {
		Fail(String message) {
			super(message);
		}
	}

	/** The invoke methods of one area of the app, each area in its own class. */
	interface Area {
		/** The reply to an invoke of this area, or null for an invoke the area does not have. */
		JSONObject call(String invoke, Map<String, String> p) throws Exception;
	}

	private final Store store;
	private final List<Area> areas;

	Api(Store store) {
		this.store = store;
		areas = Arrays.<Area>asList(new HomeApi(store), new SearchApi(store), new TuanApi(store), new AccountApi(store),
				new PlanApi(store), new ChannelApi(store), new LegacyApi(store));
	}

	String call(Map<String, String> p) {
		try {
			synchronized (store) {
				return dispatch(String.valueOf(p.get("invoke")), p).toString();
			}
		} catch (Exception e) {
			String m = e instanceof Fail ? e.getMessage() : "server error: " + e;
			return "{\"failure\":{\"message\":" + JSONObject.quote(m) + "}}";
		}
	}

	private JSONObject dispatch(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		case "index":
			return ok(index());
		case "systems.info_text":
			return ok(infoText());
		case "systems.pierce":
			return ok(pierce());
		case "systems.pierce_click":
			return ok(pierceClick(num(p, p.containsKey("pierceId") ? "pierceId" : "pierce_id")));
		case "systems.app_version":
			return ok(appVersion(p.containsKey("type") ? p.get("type") : "android"));
		case "tuan.lists":
			return ok(tuanLists(num(p, "type"), num(p, "page"), num(p, "limit"), dbl(p, "latitude"), dbl(p, "longitude")));
		default:
			for (Area area : areas) {
				JSONObject reply = area.call(invoke, p);
				if (reply != null) {
					return reply;
				}
			}
			throw new Fail("unknown invoke");
		}
	}

	/** Paths of the ad mediation's own requests, which carry no invoke. */
	private static final List<String> AD_PATHS = Arrays.asList("/ad.mh", "/GetIP.ashx", "/Event.mh", "/Audiance.ashx",
			"/InstalledApp.ashx", "/crashlog");

	/**
	 * Whether a path is one the ad mediation calls at its hosts (cfg./clk./imp. + adsmogo/himogo, api.adsmogo.net):
	 * the config (/cf/...), the API network's ad request, the address echo and the reports.
	 */
	static boolean isAdPath(String path) {
		return path.startsWith("/cf/") || path.startsWith("/stat/") || path.startsWith("/clk/") || AD_PATHS.contains(path);
	}

	/**
	 * Answers an ad mediation request; path is already URL-decoded. /cf/appid/adType/countryCode/timestamp gives the
	 * seeded ad_config of that app id ({"extra":..,"rations":[..]}, its networks), or {"rts":timestamp} when the
	 * caller already holds that version; /ad.mh (the API network) never has an ad ({}); /GetIP.ashx echoes the
	 * caller's address; every other path is a report (impression, click, API event, audience, installed app, crash
	 * log) kept in the store under ad_reports. Null (answered 404) for an app id without config.
	 */
	String ad(String path, Map<String, String> p, String remote) {
		try {
			synchronized (store) {
				if (path.startsWith("/cf/")) {
					return adConfig(path.substring(4).split("/", -1));
				} else if (path.equals("/ad.mh")) {
					return "{}";
				} else if (path.equals("/GetIP.ashx")) {
					return remote;
				}
				return ok(adReport(path, p)).toString();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private String adConfig(String[] parts) throws JSONException {
		JSONObject config = store.object("ad_config");
		if (config == null || !config.optString("appid").equals(parts[0])) {
			return null;
		}
		JSONObject extra = config.getJSONObject("extra");
		String timestamp = extra.optString("timestamp");
		if (parts.length > 3 && !timestamp.isEmpty() && timestamp.equals(parts[3])) {
			return new JSONObject().put("rts", timestamp).toString();
		}
		return new JSONObject().put("extra", extra).put("rations", config.getJSONArray("rations")).toString();
	}

	/** Keeps a report: its kind (from the path), path, parameters and time. */
	private JSONObject adReport(String path, Map<String, String> p) throws JSONException {
		String kind = path.startsWith("/stat/") ? "impression" : path.startsWith("/clk/") ? "click"
				: path.equals("/Event.mh") ? "event" : path.equals("/Audiance.ashx") ? "audience"
						: path.equals("/InstalledApp.ashx") ? "installed_app" : "crash";
		return store.add("ad_reports", new JSONObject().put("kind", kind).put("path", path)
				.put("params", new JSONObject(p)).put("time", System.currentTimeMillis() / 1000));
	}

	static JSONObject ok(Object results) throws JSONException {
		return ok(results, results instanceof JSONArray ? ((JSONArray) results).length() : 1);
	}

	static JSONObject ok(Object results, int total) throws JSONException {
		if (results instanceof JSONObject && !((JSONObject) results).has("returnCode")) {
			((JSONObject) results).put("returnCode", 0).put("returnDesc", "");
		}
		return new JSONObject().put("results", results).put("total", total);
	}

	/** An int parameter; absent or not a number gives 0. */
	static int num(Map<String, String> p, String key) {
		try {
			return (int) Double.parseDouble(p.get(key).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** A number parameter; absent or not a number gives 0. */
	static double dbl(Map<String, String> p, String key) {
		try {
			return Double.parseDouble(p.get(key).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Group-buy tab: deals of type 0 newest first, 1 most bought first, 2 nearest to the given point first; one
	 * page of cards (page counts from 1), the total, and the tab's two banners.
	 */
	private JSONObject tuanLists(final int type, int page, int limit, final double lat, final double lon)
			throws JSONException {
		List<JSONObject> deals = store.list("groupons");
		final Map<Integer, Double> distance = new HashMap<Integer, Double>();
		for (JSONObject d : deals) {
			JSONObject r = store.get("restaurants", d.getInt("restaurant"));
			distance.put(d.getInt("id"), Math.hypot(r.getDouble("latitude") - lat, r.getDouble("longitude") - lon));
		}
		Collections.sort(deals, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				if (type == 2) {
					return Double.compare(distance.get(a.optInt("id")), distance.get(b.optInt("id")));
				}
				String key = type == 1 ? "renshu" : "created";
				return Long.compare(b.optLong(key), a.optLong(key));
			}
		});
		JSONArray tuan = new JSONArray(), banner = new JSONArray();
		for (JSONObject d : Store.page(deals, page, limit)) {
			tuan.put(tuanCard(store, d));
		}
		for (JSONObject b : store.list("groupon_banners")) {
			banner.put(new JSONObject().put("images", store.url(b.getString("image"))).put("type", b.getString("type"))
					.put("restaurant", b.getInt("target")).put("url", b.getString("url")));
		}
		return new JSONObject().put("tuan", tuan).put("total", deals.size()).put("banner", banner);
	}

	/** A deal as the lists show it, placed at its restaurant. */
	static JSONObject tuanCard(Store store, JSONObject d) throws JSONException {
		JSONObject r = store.get("restaurants", d.getInt("restaurant"));
		return new JSONObject().put("id", d.getInt("id")).put("img", store.url(d.getString("img")))
				.put("name", d.getString("name")).put("flag", d.getString("flag")).put("price", d.getDouble("price"))
				.put("nowprice", d.getDouble("nowprice")).put("renshu", d.getInt("renshu"))
				.put("latitude", r.getDouble("latitude")).put("longitude", r.getDouble("longitude"));
	}

	/** Home page: banners, the first four dining themes, rankings (newest first), and the two coupon rows. */
	private JSONObject index() throws JSONException {
		JSONArray banner = new JSONArray(), theme = new JSONArray(), rankings = new JSONArray();
		for (JSONObject b : store.list("banners")) {
			banner.put(new JSONObject().put("image", store.url(b.getString("image"))).put("type", b.getString("type"))
					.put("restaurant", b.getInt("target")).put("url", b.getString("url")));
		}
		JSONObject themes = store.find("styles", "name", "就餐主题");
		JSONArray childs = themes == null ? new JSONArray() : themes.getJSONArray("childs");
		for (int i = 0; i < childs.length() && i < 4; i++) {
			theme.put(new JSONObject().put("id", childs.getJSONObject(i).getInt("id"))
					.put("title", childs.getJSONObject(i).getString("name")));
		}
		List<JSONObject> ranks = store.list("rankings");
		Collections.sort(ranks, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("published"), a.optLong("published"));
			}
		});
		for (JSONObject r : ranks) {
			rankings.put(new JSONObject().put("id", r.getInt("id")).put("title", r.getString("title"))
					.put("cover_image", store.url(r.getString("image"))));
		}
		JSONObject out = new JSONObject().put("banner", banner).put("theme", theme).put("rankings", rankings)
				.put("coupons", new JSONArray()).put("sj", new JSONArray());
		for (JSONObject c : store.list("coupons")) {
			out.getJSONArray(c.getString("section")).put(couponCard(c));
		}
		return out;
	}

	/** A coupon card; the average spend is its first restaurant's. */
	private JSONObject couponCard(JSONObject c) throws JSONException {
		JSONObject r = store.get("restaurants", c.getJSONArray("restaurants").getInt(0));
		return new JSONObject().put("id", c.getInt("id")).put("cover_image", store.url(c.getString("image")))
				.put("title", c.getString("title")).put("summary", c.getString("summary"))
				.put("collect", c.optInt("collect")).put("consumption_pre", r == null ? 0 : r.optInt("consumption_pre"));
	}

	/** The seeded texts with the party pictures as URLs; pierced tells whether a splash ad is running. */
	private JSONObject infoText() throws JSONException {
		JSONObject t = new JSONObject(store.object("info_text").toString());
		for (String k : new String[] { "group_party", "shard_party" }) {
			t.getJSONObject(k).put("pic_url", store.url(t.getJSONObject(k).getString("pic_url")));
		}
		return t.put("pierced", currentPierce() != null);
	}

	private JSONObject currentPierce() throws JSONException {
		for (JSONObject o : store.list("pierce")) {
			if (o.optInt("type") != 0) {
				return o;
			}
		}
		return null;
	}

	/** The running splash ad, or type 0 when none runs. */
	private JSONObject pierce() throws JSONException {
		JSONObject o = currentPierce();
		if (o == null) {
			return new JSONObject().put("type", 0);
		}
		return new JSONObject().put("type", o.getInt("type")).put("id", o.getInt("id"))
				.put("restaurant", o.optInt("restaurant")).put("url", o.optString("url"))
				.put("images", store.img(o.getString("image")));
	}

	/** Counts a click on a splash ad. */
	private JSONObject pierceClick(int id) throws Exception {
		JSONObject o = store.get("pierce", id);
		if (o == null) {
			throw new Fail("no such pierce");
		}
		o.put("clicks", o.optInt("clicks") + 1);
		return new JSONObject().put("id", id).put("clicks", o.getInt("clicks"));
	}

	/** The version record of a platform. */
	private JSONObject appVersion(String type) throws Exception {
		JSONObject v = store.find("versions", "type", type);
		if (v == null) {
			throw new Fail("no version for " + type);
		}
		return new JSONObject().put("version", v.getString("version")).put("url", v.getString("url"))
				.put("content", v.optString("content"));
	}
}
