/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of coupons, group buying, orders and refunds, over the Store.
 * Coupons: favourites in coupon_favorites {user, coupon} (the coupon's collect count follows them), downloads in
 * coupon_downloads {user, coupon, restaurant, code}, the code "sent" by SMS to the user's bound phone. Deals: favourites
 * in groupon_favorites {user, groupon}. Orders {user, groupon, orderid, quantity, totalprice, mobile, process, buytime,
 * paytime, codes:[{ticketid, number, password, status 0 unused, 1 used, 2 refunding, 3 refunded}], refund}: created
 * unpaid (__CREATE__), paid by tuan.returnstate state 1 (TRADE_FINISHED, one code a piece), refunded by tuan.refund_order.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TuanApi implements Api.Area {
	private final Store store;

	TuanApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		int user = Api.num(p, "user_id");
		switch (invoke) {
		case "coupons.list":
			return couponList(Api.num(p, "type"), Api.num(p, "page"), Api.num(p, "limit"), Api.dbl(p, "lat"),
					Api.dbl(p, "longtude"));
		case "coupons.details":
			return Api.ok(couponDetail(coupon(Api.num(p, "coupons_id")), user));
		case "coupons.details_add":
			return Api.ok(couponFavorite(coupon(Api.num(p, "coupons_id")), user(user), true));
		case "coupons.details_del":
			return Api.ok(couponFavorite(coupon(Api.num(p, "coupons_id")), user(user), false));
		case "coupons.download":
			return Api.ok(download(coupon(Api.num(p, "coupons_id")), user(user), Api.num(p, "restaurant_id")));
		case "tuan.details":
			return Api.ok(grouponDetail(groupon(Api.num(p, "id")), user));
		case "tuan.collection_add":
			return Api.ok(grouponFavorite(groupon(Api.num(p, "tuan_id")), user(user), true));
		case "tuan.collection_del":
			return Api.ok(grouponFavorite(groupon(Api.num(p, "tuan_id")), user(user), false));
		case "tuan.confirmok":
			return Api.ok(confirm(user(user), groupon(Api.num(p, "tuan_id")), Api.num(p, "productnum"),
					String.valueOf(p.get("mobile"))));
		case "tuan.returnstate":
			return Api.ok(returnState(order(p.get("orderid"), user), Api.num(p, "state")));
		case "tuan.form_list":
			return Api.ok(formList(user(user), Api.num(p, "type"), Api.num(p, "page"), Api.num(p, "limit")));
		case "tuan.form_content":
			return Api.ok(formContent(order(p.get("id"), 0)));
		case "tuan.refund":
			return Api.ok(refundInfo(order(p.get("orderid"), user)));
		case "tuan.refund_order":
			return Api.ok(refund(order(p.get("orderid"), user), p.get("demand_reason")));
		case "tuan.refund_details":
			return Api.ok(refundDetail(order(p.get("orderid"), 0)));
		case "tuan.mytuan_list":
			return Api.ok(myTickets(user(user), Api.num(p, "type"), Api.num(p, "page"), Api.num(p, "limit")));
		case "tuan.sms":
			return Api.ok(sendTicket(user(user), Api.num(p, "ticketid"), String.valueOf(p.get("phone"))));
		default:
			return null;
		}
	}

	private JSONObject user(int id) throws Exception {
		JSONObject u = store.get("users", id);
		if (u == null) {
			throw new Api.Fail("请先登录");
		}
		return u;
	}

	private JSONObject coupon(int id) throws Exception {
		JSONObject c = store.get("coupons", id);
		if (c == null) {
			throw new Api.Fail("优惠券不存在");
		}
		return c;
	}

	private JSONObject groupon(int id) throws Exception {
		JSONObject g = store.get("groupons", id);
		if (g == null) {
			throw new Api.Fail("团购不存在");
		}
		return g;
	}

	/** The order of that number; with user > 0 it must be that user's. */
	private JSONObject order(String orderid, int user) throws Exception {
		JSONObject o = store.find("orders", "orderid", orderid);
		if (o == null || user > 0 && o.getInt("user") != user) {
			throw new Api.Fail("订单不存在");
		}
		return o;
	}

	/** The first entity of a kind that belongs to user and points at target under field, or null. */
	private JSONObject owned(String kind, int user, String field, int target) throws JSONException {
		for (JSONObject o : store.list(kind)) {
			if (o.optInt("user") == user && o.optInt(field) == target) {
				return o;
			}
		}
		return null;
	}

	private void remove(String kind, JSONObject o) throws JSONException {
		JSONArray all = store.all(kind);
		for (int i = 0; i < all.length(); i++) {
			if (all.get(i) == o) {
				all.remove(i);
				return;
			}
		}
	}

	private static String date(long seconds, String pattern) {
		return seconds <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Coupons of one section (type 0 the 淘优惠 "coupons", 1 the 最优惠 "sj"), nearest first to the given point
	 * (their first restaurant), one page (from 1) of cards and the section's total.
	 */
	private JSONObject couponList(int type, int page, int limit, final double lat, final double lon) throws Exception {
		List<JSONObject> coupons = new ArrayList<JSONObject>();
		for (JSONObject c : store.list("coupons")) {
			if (c.getString("section").equals(type == 1 ? "sj" : "coupons")) {
				coupons.add(c);
			}
		}
		if (lat != 0 || lon != 0) {
			Collections.sort(coupons, new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
				}
			});
		}
		JSONArray cards = new JSONArray();
		for (JSONObject c : Store.page(coupons, page, limit)) {
			JSONObject r = store.get("restaurants", c.getJSONArray("restaurants").getInt(0));
			cards.put(new JSONObject().put("id", c.getInt("id")).put("cover_image", store.url(c.getString("image")))
					.put("title", c.getString("title")).put("summary", c.getString("summary"))
					.put("collect", c.optInt("collect")).put("consumption_pre", r.optInt("consumption_pre")));
		}
		return Api.ok(cards, coupons.size());
	}

	private double distance(JSONObject coupon, double lat, double lon) {
		try {
			JSONObject r = store.get("restaurants", coupon.getJSONArray("restaurants").getInt(0));
			return Math.hypot(r.getDouble("latitude") - lat, r.getDouble("longitude") - lon);
		} catch (JSONException e) {
			return Double.MAX_VALUE;
		}
	}

	/** A coupon with its validity, whether the user keeps it, and its restaurants. */
	private JSONObject couponDetail(JSONObject c, int user) throws JSONException {
		JSONArray restaurants = new JSONArray();
		JSONArray ids = c.getJSONArray("restaurants");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject r = store.get("restaurants", ids.getInt(i));
			restaurants.put(new JSONObject().put("restaurant_id", r.getInt("id")).put("ct_title", r.getString("title"))
					.put("consumption_pre", r.optInt("consumption_pre")).put("address", r.getString("address"))
					.put("img", store.url(r.getString("image"))));
		}
		return new JSONObject().put("id", c.getInt("id")).put("title", c.getString("title"))
				.put("validity", date(c.getLong("start_date"), "yyyy-MM-dd") + "至" + date(c.getLong("end_date"), "yyyy-MM-dd"))
				.put("description", c.getString("description")).put("favorite_total", c.optInt("collect"))
				.put("is_fav", owned("coupon_favorites", user, "coupon", c.getInt("id")) != null ? 1 : 0)
				.put("restaurant_d", restaurants);
	}

	/** Adds or drops the user's favourite of a coupon; the coupon's collect count follows. */
	private JSONObject couponFavorite(JSONObject c, JSONObject u, boolean add) throws Exception {
		JSONObject f = owned("coupon_favorites", u.getInt("id"), "coupon", c.getInt("id"));
		if (add && f == null) {
			store.add("coupon_favorites", new JSONObject().put("user", u.getInt("id")).put("coupon", c.getInt("id")));
			c.put("collect", c.optInt("collect") + 1);
		} else if (!add && f != null) {
			remove("coupon_favorites", f);
			c.put("collect", Math.max(0, c.optInt("collect") - 1));
		} else {
			throw new Api.Fail(add ? "已经收藏过了" : "没有收藏过");
		}
		return new JSONObject().put("favorite_total", c.getInt("collect"));
	}

	/**
	 * Downloads a coupon once per user: needs a bound phone and coupons left; the coupon's code goes to the phone by
	 * SMS. A second download answers returnCode 10119.
	 */
	private JSONObject download(JSONObject c, JSONObject u, int restaurant) throws Exception {
		String mobile = u.optString("mobile");
		if (mobile.isEmpty()) {
			throw new Api.Fail("请先绑定手机号");
		}
		if (owned("coupon_downloads", u.getInt("id"), "coupon", c.getInt("id")) != null) {
			return new JSONObject().put("returnCode", 10119).put("returnDesc", "已经下载过了");
		}
		if (c.optInt("quantity") <= 0) {
			throw new Api.Fail("优惠券已经领完了");
		}
		String code = String.format("%04d%04d", c.getInt("id"), store.list("coupon_downloads").size() + 1);
		store.add("coupon_downloads", new JSONObject().put("user", u.getInt("id")).put("coupon", c.getInt("id"))
				.put("restaurant", restaurant).put("code", code).put("time", now()));
		c.put("quantity", c.getInt("quantity") - 1);
		Backend.smsSent(mobile, code);
		return new JSONObject().put("code", code);
	}

	/**
	 * A deal with its days left, times, whether it is over (exceed) and whether the user keeps it, its restaurant,
	 * the restaurant's other deals and up to three more of the most bought ones.
	 */
	private JSONObject grouponDetail(JSONObject g, int user) throws JSONException {
		JSONObject r = store.get("restaurants", g.getInt("restaurant"));
		JSONArray others = new JSONArray(), more = new JSONArray();
		List<JSONObject> deals = store.list("groupons");
		Collections.sort(deals, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("renshu") - a.optInt("renshu");
			}
		});
		for (JSONObject d : deals) {
			if (d.getInt("id") == g.getInt("id")) {
				continue;
			} else if (d.getInt("restaurant") == g.getInt("restaurant")) {
				others.put(Api.tuanCard(store, d));
			} else if (more.length() < 3) {
				more.put(Api.tuanCard(store, d));
			}
		}
		long end = g.getLong("end");
		JSONObject out = Api.tuanCard(store, g);
		return out.put("tianshu", (end - now()) / 86400).put("begintime", g.getString("begintime"))
				.put("overtime", g.getString("overtime")).put("perioddate", date(end, "yyyy-MM-dd"))
				.put("exceed", end < now() ? 1 : 0).put("soldout", g.optInt("soldout"))
				.put("collect", owned("groupon_favorites", user, "groupon", g.getInt("id")) != null ? 1 : 0)
				.put("buymax", g.optInt("buymax")).put("content", g.getString("content")).put("cue", g.getString("cue"))
				.put("restaurant", new JSONArray().put(new JSONObject().put("uid", r.getInt("id"))
						.put("title", r.getString("title")).put("address", r.getString("address"))
						.put("phone", r.getString("phone")).put("latitude", r.getDouble("latitude"))
						.put("longitude", r.getDouble("longitude"))))
				.put("other_tuan", others).put("user_tuan", more);
	}

	private JSONObject grouponFavorite(JSONObject g, JSONObject u, boolean add) throws Exception {
		JSONObject f = owned("groupon_favorites", u.getInt("id"), "groupon", g.getInt("id"));
		if (add && f == null) {
			store.add("groupon_favorites", new JSONObject().put("user", u.getInt("id")).put("groupon", g.getInt("id")));
		} else if (!add && f != null) {
			remove("groupon_favorites", f);
		} else {
			throw new Api.Fail(add ? "已经收藏过了" : "没有收藏过");
		}
		return new JSONObject().put("collect", add ? 1 : 0);
	}

	/**
	 * Creates an unpaid order: the deal must be on sale, the quantity within 1..buymax (0 = any), the phone the
	 * user's bound one; the total is the deal's price times the quantity. Answers the order number and the
	 * address the payment reports to.
	 */
	private JSONObject confirm(JSONObject u, JSONObject g, int quantity, String mobile) throws Exception {
		if (u.optString("mobile").isEmpty() || !u.optString("mobile").equals(mobile)) {
			throw new Api.Fail("请先绑定手机号");
		}
		if (g.getLong("end") < now() || g.optInt("soldout") == 1) {
			throw new Api.Fail("该团购已结束");
		}
		if (quantity < 1 || g.optInt("buymax") > 0 && quantity > g.optInt("buymax")) {
			throw new Api.Fail("购买数量不正确");
		}
		JSONObject o = store.add("orders", new JSONObject().put("user", u.getInt("id")).put("groupon", g.getInt("id"))
				.put("quantity", quantity).put("totalprice", Math.round(g.getDouble("nowprice") * quantity * 100) / 100.0)
				.put("mobile", mobile).put("process", "__CREATE__").put("buytime", now()).put("paytime", 0)
				.put("codes", new JSONArray()));
		o.put("orderid", "YX" + (100000 + o.getInt("id")));
		return new JSONObject().put("orderid", o.getString("orderid")).put("url", notifyUrl(o));
	}

	private static String notifyUrl(JSONObject o) throws JSONException {
		return "http://api.service.example/notify/" + o.getString("orderid");
	}

	/**
	 * The payment's outcome: state 1 pays an unpaid order (one code for each piece bought, the deal's buyers
	 * counted); any other state leaves the order as it is.
	 */
	private JSONObject returnState(JSONObject o, int state) throws Exception {
		boolean unpaid = isUnpaid(o);
		if (state == 1 && unpaid) {
			int next = 0;
			for (JSONObject e : store.list("orders")) {
				JSONArray codes = e.getJSONArray("codes");
				for (int i = 0; i < codes.length(); i++) {
					next = Math.max(next, codes.getJSONObject(i).getInt("ticketid"));
				}
			}
			JSONArray codes = o.getJSONArray("codes");
			for (int i = 0; i < o.getInt("quantity"); i++) {
				next++;
				codes.put(new JSONObject().put("ticketid", next)
						.put("number", String.format("33%02d %04d %04d", o.getInt("groupon"), o.getInt("id"), i + 1))
						.put("password", String.format("%06d", (next * 7919 + o.getInt("id") * 104729) % 1000000))
						.put("status", 0));
			}
			o.put("process", "TRADE_FINISHED").put("paytime", now());
			JSONObject g = store.get("groupons", o.getInt("groupon"));
			g.put("renshu", g.getInt("renshu") + o.getInt("quantity"));
		}
		return new JSONObject().put("orderid", o.getString("orderid")).put("process", o.getString("process"));
	}

	private static boolean isUnpaid(JSONObject o) {
		String process = o.optString("process");
		return process.equals("__CREATE__") || process.equals("WAIT_BUYER_PAY") || process.equals("_TimeLimit_");
	}

	/** The user's orders, newest first: type 0 the unpaid ones, 1 the paid ones; one page (from 1). */
	private JSONObject formList(JSONObject u, int type, int page, int limit) throws JSONException {
		List<JSONObject> orders = new ArrayList<JSONObject>();
		for (JSONObject o : store.list("orders")) {
			if (o.getInt("user") == u.getInt("id") && isUnpaid(o) == (type == 0)) {
				orders.add(o);
			}
		}
		Collections.sort(orders, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("buytime"), a.optLong("buytime"));
			}
		});
		JSONArray rows = new JSONArray();
		for (JSONObject o : Store.page(orders, page, limit)) {
			JSONObject g = store.get("groupons", o.getInt("groupon"));
			boolean unused = false;
			JSONArray codes = o.getJSONArray("codes");
			for (int c = 0; c < codes.length(); c++) {
				unused |= codes.getJSONObject(c).getInt("status") == 0;
			}
			rows.put(new JSONObject().put("id", o.getInt("id")).put("orderid", o.getString("orderid"))
					.put("name", g.getString("name")).put("img", store.url(g.getString("img")))
					.put("totalprice", o.getDouble("totalprice")).put("productnum", o.getInt("quantity"))
					.put("process", o.getString("process"))
					.put("status", o.getString("process").equals("TRADE_FINISHED") && unused ? 0 : 1)
					.put("soldout", g.optInt("soldout")).put("tuan_id", g.getInt("id")).put("price", g.getDouble("price"))
					.put("nowprice", g.getDouble("nowprice")).put("flag", g.getString("flag"))
					.put("buymax", g.optInt("buymax")).put("url", notifyUrl(o)));
		}
		return new JSONObject().put("tuan", rows).put("total", orders.size());
	}

	/** An order with its deal, times and codes. */
	private JSONObject formContent(JSONObject o) throws JSONException {
		JSONObject g = store.get("groupons", o.getInt("groupon"));
		JSONArray tickets = new JSONArray();
		JSONArray codes = o.getJSONArray("codes");
		for (int i = 0; i < codes.length(); i++) {
			JSONObject c = codes.getJSONObject(i);
			tickets.put(new JSONObject().put("number", c.getString("number")).put("password", c.getString("password"))
					.put("status", c.getInt("status")));
		}
		return new JSONObject().put("orderid", o.getString("orderid")).put("productid", g.getInt("id"))
				.put("name", g.getString("name")).put("img", store.url(g.getString("img")))
				.put("productnum", o.getInt("quantity")).put("totalprice", o.getDouble("totalprice"))
				.put("process", o.getString("process")).put("buytime", date(o.getLong("buytime"), "yyyy-MM-dd HH:mm"))
				.put("paytime", date(o.optLong("paytime"), "yyyy-MM-dd HH:mm"))
				.put("perioddate", date(g.getLong("end"), "yyyy-MM-dd")).put("ticket", tickets);
	}

	/** The codes of a paid order that can still be refunded: unused and within their validity. */
	private List<JSONObject> refundable(JSONObject o) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray codes = o.getJSONArray("codes");
		for (int i = 0; i < codes.length() && o.getString("process").equals("TRADE_FINISHED"); i++) {
			if (codes.getJSONObject(i).getInt("status") == 0) {
				out.add(codes.getJSONObject(i));
			}
		}
		return out;
	}

	private JSONObject refundInfo(JSONObject o) throws Exception {
		JSONObject g = store.get("groupons", o.getInt("groupon"));
		return new JSONObject().put("name", g.getString("name")).put("number", refundable(o).size())
				.put("nowprice", g.getDouble("nowprice"));
	}

	/** Applies for the refund of the order's unused codes with a reason: they become refunding, the order too. */
	private JSONObject refund(JSONObject o, String reason) throws Exception {
		if (reason == null || reason.isEmpty() || reason.equals("null")) {
			throw new Api.Fail("请选择退款原因");
		}
		List<JSONObject> codes = refundable(o);
		if (codes.isEmpty()) {
			throw new Api.Fail("没有可退款的团购券");
		}
		for (JSONObject c : codes) {
			c.put("status", 2);
		}
		o.put("process", "__refund__").put("refund", new JSONObject().put("reason", reason).put("dateline", now())
				.put("process", 1).put("op_dateline", 0).put("op_reason", ""));
		return new JSONObject().put("orderid", o.getString("orderid"));
	}

	/** The refund of an order: its codes, where it stands (1 applied, 2 approved, 3 refused) and when. */
	private JSONObject refundDetail(JSONObject o) throws Exception {
		JSONObject r = o.optJSONObject("refund");
		if (r == null) {
			throw new Api.Fail("该订单没有退款");
		}
		JSONArray numbers = new JSONArray();
		JSONArray codes = o.getJSONArray("codes");
		for (int i = 0; i < codes.length(); i++) {
			if (codes.getJSONObject(i).getInt("status") >= 2) {
				numbers.put(new JSONObject().put("number", codes.getJSONObject(i).getString("number")));
			}
		}
		return new JSONObject().put("tuan", numbers).put("process", r.getInt("process"))
				.put("dateline", date(r.getLong("dateline"), "yyyy-MM-dd HH:mm"))
				.put("op_dateline", date(r.optLong("op_dateline"), "yyyy-MM-dd HH:mm"))
				.put("op_reason", r.optString("op_reason"));
	}

	/**
	 * The user's codes of paid orders, newest order first, filtered by the menu's index: 0 all, 1 unused and valid,
	 * 2 used, 3 unused and expired; one page (from 1), nested as the screen reads it.
	 */
	private JSONObject myTickets(JSONObject u, int type, int page, int limit) throws JSONException {
		List<JSONObject> orders = store.list("orders");
		Collections.reverse(orders);
		List<JSONObject> tickets = new ArrayList<JSONObject>();
		for (JSONObject o : orders) {
			if (o.getInt("user") != u.getInt("id")) {
				continue;
			}
			JSONObject g = store.get("groupons", o.getInt("groupon"));
			long end = g.getLong("end");
			int exceed = end < now() ? 1 : 0;
			JSONArray codes = o.getJSONArray("codes");
			for (int i = 0; i < codes.length(); i++) {
				JSONObject c = codes.getJSONObject(i);
				int status = c.getInt("status");
				if (type == 1 && (status != 0 || exceed == 1) || type == 2 && status != 1
						|| type == 3 && (status != 0 || exceed == 0)) {
					continue;
				}
				tickets.add(new JSONObject().put("id", g.getInt("id")).put("ticketid", c.getInt("ticketid"))
						.put("name", g.getString("name")).put("number", c.getString("number"))
						.put("password", c.getString("password")).put("status", status)
						.put("perioddate", date(end, "yyyy-MM-dd")).put("exceed", exceed)
						.put("remainingtime", Math.max(0, (end - now()) / 86400) + "天")
						.put("usetime", date(c.optLong("usetime"), "yyyy-MM-dd HH:mm")));
			}
		}
		JSONArray rows = new JSONArray();
		for (JSONObject t : Store.page(tickets, page, limit)) {
			rows.put(t);
		}
		return Api.ok(rows, tickets.size());
	}

	/** Texts an unused code of the user's to a phone number (11 digits from 1). */
	private JSONObject sendTicket(JSONObject u, int ticketid, String phone) throws Exception {
		if (!phone.matches("1\\d{10}")) {
			return new JSONObject().put("returnCode", 1).put("returnDesc", "手机号错误");
		}
		for (JSONObject o : store.list("orders")) {
			JSONArray codes = o.getJSONArray("codes");
			for (int i = 0; i < codes.length() && o.getInt("user") == u.getInt("id"); i++) {
				JSONObject c = codes.getJSONObject(i);
				if (c.getInt("ticketid") == ticketid && c.getInt("status") == 0) {
					Backend.smsSent(phone, c.getString("number"));
					return new JSONObject().put("ticketid", ticketid);
				}
			}
		}
		throw new Api.Fail("团购券不存在");
	}
}
