/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the channel and the price-guess game, over the Store.
 * A program airs on its broadcasts; an interaction (one period of the game) has guess terms, numbered by their id, each
 * with the true price; the open interaction is the one being played. A player gives one guess per term a day
 * (guess_feedbacks); guess_receives are a player's wins, with the rewards of their term, until claimed.
 */
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChannelApi implements Api.Area {
	private final Store store;

	ChannelApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		case "programs.broadcast":
			return Api.ok(program(latestProgram(Long.MAX_VALUE), true));
		case "programs.look_back":
			return Api.ok(lookBack(Api.num(p, "transmit")));
		case "programs.detail":
			return Api.ok(programDetail(Api.num(p, "program_id")));
		case "couriers.all":
			return couriers(Api.num(p, "page"), Api.num(p, "limit"));
		case "interactions.show":
			return Api.ok(interactionShow(user(Api.num(p, "user_id"))));
		case "interactions.feedback":
			return Api.ok(feedback(user(Api.num(p, "user_id")), Api.num(p, "term_id"), Api.num(p, "result")));
		case "interactions.all":
			return interactions(Api.num(p, "page"), Api.num(p, "limit"));
		case "interactions.winners":
			return Api.ok(winners(Api.num(p, "interaction_id")));
		case "guess_prices.current":
			return Api.ok(current(user(Api.num(p, "user_id"))));
		case "guess_prices.user_ranks":
			return Api.ok(ranks(Api.num(p, "term_id"), Api.num(p, "limit"), Api.num(p, "user_id")));
		case "guess_prices.receives":
			return receives(user(Api.num(p, "user_id")), Api.num(p, "page"), Api.num(p, "limit"));
		case "guess_prices.rewards":
			return Api.ok(rewards(Api.num(p, "guess_price_term_id")));
		case "guess_prices.receive":
			return Api.ok(claim(user(Api.num(p, "user_id")), Api.num(p, "receive_id"), Api.num(p, "reward_id")));
		default:
			return null;
		}
	}

	private int user(int id) throws Exception {
		if (store.get("users", id) == null) {
			throw new Api.Fail("请先登录");
		}
		return id;
	}

	/** The program whose first broadcast is the latest one starting before the given time (seconds); null if none. */
	private JSONObject latestProgram(long before) throws Exception {
		JSONObject latest = null;
		for (JSONObject o : store.list("programs")) {
			long start = firstBroadcast(o);
			if (start < before && (latest == null || start > firstBroadcast(latest))) {
				latest = o;
			}
		}
		return latest;
	}

	private static long firstBroadcast(JSONObject program) throws Exception {
		return program.getJSONArray("broadcasts").getJSONObject(0).getLong("start_time");
	}

	/** The program being reviewed on a day (its midnight in seconds): the latest one aired by the day's end. */
	private JSONObject lookBack(long day) throws Exception {
		JSONObject o = latestProgram(day + 86400);
		if (o == null) {
			throw new Api.Fail("当天没有节目");
		}
		return new JSONObject().put("id", o.getInt("id")).put("title", o.getString("title"))
				.put("summary", o.getString("summary"));
	}

	/** A program with its video and broadcasts (schedule), or with its rankings and titbits (detail). */
	private JSONObject program(JSONObject o, boolean schedule) throws Exception {
		if (o == null) {
			throw new Api.Fail("没有节目");
		}
		JSONObject video = new JSONObject().put("url", o.getString("video")).put("image", store.url(o.getString("image")))
				.put("images", store.img(o.getString("image")));
		JSONObject out = new JSONObject().put("id", o.getInt("id")).put("title", o.getString("title"))
				.put("summary", o.getString("summary")).put("phase", o.getString("phase"))
				.put("videos", new JSONArray().put(video));
		if (schedule) {
			return out.put("broadcasts", o.getJSONArray("broadcasts")).put("front_covers", store.img(o.getString("image")));
		}
		JSONArray rankings = new JSONArray(), titbits = new JSONArray();
		JSONArray ids = o.getJSONArray("rankings");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject r = store.get("restaurants", ids.getInt(i));
			rankings.put(new JSONObject().put("restaurant_id", r.getInt("id")).put("name", r.getString("title")));
		}
		JSONArray t = o.getJSONArray("titbits");
		for (int i = 0; i < t.length(); i++) {
			titbits.put(new JSONObject().put("url", t.getJSONObject(i).getString("url"))
					.put("images", store.img(t.getJSONObject(i).getString("image"))));
		}
		return out.put("rankings", rankings).put("titbits", titbits);
	}

	private JSONObject programDetail(int id) throws Exception {
		return program(store.get("programs", id), false);
	}

	/** One page (from 1) of a list, or all of it without a limit, with the list's total. */
	private static JSONObject page(List<JSONObject> all, int page, int limit) throws Exception {
		return Api.ok(new JSONArray(Store.page(all, page, limit)), all.size());
	}

	private JSONObject couriers(int page, int limit) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject c : store.list("couriers")) {
			JSONObject o = new JSONObject(c.toString());
			all.add(o.put("avatar", store.url(c.getString("avatar"))).put("bg_img", store.url(c.getString("bg_img"))));
		}
		return page(all, page, limit);
	}

	private JSONObject openInteraction() throws Exception {
		JSONObject o = store.find("interactions", "open", true);
		if (o == null) {
			throw new Api.Fail("本期竞猜尚未开始");
		}
		return o;
	}

	private List<JSONObject> terms(int interaction) throws Exception {
		List<JSONObject> terms = new ArrayList<JSONObject>();
		for (JSONObject t : store.list("guess_terms")) {
			if (t.getInt("interaction") == interaction) {
				terms.add(t);
			}
		}
		return terms;
	}

	private static boolean today(long seconds) {
		Calendar then = Calendar.getInstance(), now = Calendar.getInstance();
		then.setTimeInMillis(seconds * 1000);
		return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
				&& then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
	}

	/** The user's guess at a term today, or null. */
	private JSONObject guessToday(int user, int term) throws Exception {
		for (JSONObject f : store.list("guess_feedbacks")) {
			if (f.getInt("user") == user && f.getInt("term") == term && today(f.getLong("time"))) {
				return f;
			}
		}
		return null;
	}

	/** The open period with its terms (true prices); is_feedback 1 when the user has guessed today. */
	private JSONObject interactionShow(int user) throws Exception {
		JSONObject o = openInteraction();
		JSONArray terms = new JSONArray();
		int played = 0;
		for (JSONObject t : terms(o.getInt("id"))) {
			JSONObject r = store.get("restaurants", t.getInt("restaurant"));
			terms.put(new JSONObject().put("term_id", t.getInt("id")).put("price", t.getInt("price"))
					.put("title", t.getString("title")).put("images", store.img(t.getString("image")))
					.put("restaurant", new JSONObject().put("id", r.getInt("id")).put("address", r.getString("address"))
							.put("title", r.getString("title"))));
			played = guessToday(user, t.getInt("id")) != null ? 1 : played;
		}
		return summary(o).put("is_feedback", played).put("terms", terms);
	}

	private static JSONObject summary(JSONObject o) throws Exception {
		return new JSONObject().put("id", o.getInt("id")).put("caption", o.getString("caption"))
				.put("display", o.getInt("display")).put("name", o.getString("name")).put("period", o.getInt("period"))
				.put("publish_time", o.getLong("publish_time"));
	}

	/** Keeps a guess at a term of the open period, one a user a day. */
	private JSONObject feedback(int user, int term, int price) throws Exception {
		JSONObject t = store.get("guess_terms", term);
		if (t == null || t.getInt("interaction") != openInteraction().getInt("id")) {
			throw new Api.Fail("本期竞猜已经结束");
		}
		if (guessToday(user, term) != null) {
			throw new Api.Fail("您已经参加过今天的活动");
		}
		JSONObject f = store.add("guess_feedbacks", new JSONObject().put("user", user).put("term", term).put("price", price)
				.put("time", System.currentTimeMillis() / 1000));
		return new JSONObject().put("id", f.getInt("id")).put("right", price == t.getInt("price"));
	}

	private JSONObject interactions(int page, int limit) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject o : store.list("interactions")) {
			all.add(summary(o));
		}
		Collections.sort(all, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("publish_time"), a.optLong("publish_time"));
			}
		});
		return page(all, page, limit);
	}

	/** The winners of a period: users with a win on one of its terms. */
	private JSONArray winners(int interaction) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject w : store.list("guess_receives")) {
			if (store.get("guess_terms", w.getInt("term")).getInt("interaction") == interaction) {
				JSONObject u = store.get("users", w.getInt("user"));
				out.put(new JSONObject().put("user_id", u.getInt("id")).put("username", u.getString("username"))
						.put("mobile", u.optString("mobile")).put("email", u.optString("email"))
						.put("address", u.optString("address")));
			}
		}
		return out;
	}

	private List<JSONObject> receivesOf(int user) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject w : store.list("guess_receives")) {
			if (w.getInt("user") == user) {
				out.add(w);
			}
		}
		return out;
	}

	/** The open period's term for the user: its number, end, whether the user has guessed it, unclaimed wins. */
	private JSONObject current(int user) throws Exception {
		JSONObject t = terms(openInteraction().getInt("id")).get(0);
		int unclaimed = 0;
		for (JSONObject w : receivesOf(user)) {
			unclaimed += w.getInt("is_received") == 0 ? 1 : 0;
		}
		boolean joined = false;
		for (JSONObject f : store.list("guess_feedbacks")) {
			joined |= f.getInt("user") == user && f.getInt("term") == t.getInt("id");
		}
		return new JSONObject().put("guess_price_term_id", t.getInt("id")).put("term_number", t.getInt("id"))
				.put("no_receive_rewards", unclaimed).put("guess_price_end_time", t.getLong("end_time"))
				.put("is_joined_guess_price", joined);
	}

	/**
	 * The guesses at a term, closest to the price first (then earliest); with a limit, the first ones and the
	 * user's own below them. second is the time from the period's start to the guess.
	 */
	private JSONArray ranks(int term, int limit, int user) throws Exception {
		final JSONObject t = store.get("guess_terms", term);
		if (t == null) {
			throw new Api.Fail("没有这一期");
		}
		long start = store.get("interactions", t.getInt("interaction")).getLong("publish_time");
		List<JSONObject> guesses = new ArrayList<JSONObject>();
		for (JSONObject f : store.list("guess_feedbacks")) {
			if (f.getInt("term") == term) {
				guesses.add(f);
			}
		}
		Collections.sort(guesses, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				int price = t.optInt("price");
				int d = Integer.compare(Math.abs(a.optInt("price") - price), Math.abs(b.optInt("price") - price));
				return d != 0 ? d : Long.compare(a.optLong("time"), b.optLong("time"));
			}
		});
		JSONArray out = new JSONArray();
		for (int i = 0; i < guesses.size(); i++) {
			JSONObject f = guesses.get(i);
			if (limit <= 0 || i < limit || f.getInt("user") == user) {
				out.put(new JSONObject().put("id", i + 1).put("user_id", f.getInt("user"))
						.put("diff_price", Math.abs(f.getInt("price") - t.getInt("price")))
						.put("guess_price_id", f.getInt("id")).put("rank_number", i + 1)
						.put("second", f.getLong("time") - start));
			}
		}
		return out;
	}

	private JSONObject receives(int user, int page, int limit) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject w : receivesOf(user)) {
			all.add(0, new JSONObject().put("id", w.getInt("id")).put("create_time", w.getLong("create_time"))
					.put("is_received", w.getInt("is_received")).put("term_number", w.getInt("term"))
					.put("user_id", user).put("guess_price_term_id", w.getInt("term")));
		}
		return page(all, page, limit);
	}

	private JSONArray rewards(int term) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject r : store.list("guess_rewards")) {
			if (r.getInt("term") == term) {
				out.put(new JSONObject().put("id", r.getInt("id")).put("title", r.getString("title"))
						.put("value", r.getInt("value")).put("unit", r.getString("unit")).put("prefix", r.getString("prefix")));
			}
		}
		return out;
	}

	/** Claims one reward of the term of a user's win; a win is claimed once. */
	private JSONObject claim(int user, int receive, int reward) throws Exception {
		if (reward == 0) {
			throw new Api.Fail("请先选择奖品");
		}
		JSONObject w = store.get("guess_receives", receive);
		JSONObject r = store.get("guess_rewards", reward);
		if (w == null || w.getInt("user") != user || r == null || r.getInt("term") != w.getInt("term")) {
			throw new Api.Fail("没有这个奖品");
		}
		if (w.getInt("is_received") == 1) {
			throw new Api.Fail("奖品已经领取过了");
		}
		w.put("is_received", 1).put("reward", reward);
		return new JSONObject().put("id", receive).put("title", r.getString("title"));
	}
}
