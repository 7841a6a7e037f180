/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the older pages of the left menu and personal tab, and the router's other screens, over the Store.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LegacyApi implements Api.Area {
	private final Store store;

	LegacyApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		case "systems.questions_answers":
			return Api.ok(question(Api.num(p, "user_id"), Api.num(p, "type")));
		case "users.answer":
			return Api.ok(answer(user(p), Api.num(p, "questions_answer_id"), p.get("answers"), p.get("answer_other")));
		case "questions_answers.answers":
			return Api.ok(answered(Api.num(p, "user_id")));
		case "questions_answers.investigate":
			return Api.ok(investigations(user(p)));
		case "users.attitude":
			return Api.ok(attitude(user(p), p.get("content")));
		case "users.recommend":
			return Api.ok(recommend(user(p), p));
		case "systems.send_sms":
			return Api.ok(sendSms(user(p), String.valueOf(p.get("telphone"))));
		case "systems.check_sms_verify":
			return Api.ok(checkSms(user(p), String.valueOf(p.get("security"))));
		case "users.update":
			return Api.ok(update(user(p), p));
		case "services.listdata":
			return page(store.all("services"), Api.num(p, "page"), Api.num(p, "limit"));
		case "business_circles.district_all":
			return Api.ok(districts());
		case "users.customize_set":
			return Api.ok(customize(user(p), p));
		case "users.customize_get":
			return Api.ok(customization(user(p)));
		case "restaurants.coupon_detail":
			return Api.ok(couponDetail(Api.num(p, "coupon_id")));
		case "rankings.search":
			return rankingSearch(Api.num(p, "user_id"), p.get("keyword"), p.get("styles"), Api.num(p, "page"),
					Api.num(p, "limit"));
		case "users.register":
			return Api.ok(register(p));
		case "systems.save_token":
			return Api.ok(saveToken(user(p), String.valueOf(p.get("token"))));
		default:
			return null;
		}
	}

	/** The user a request names; a failure when there is none. */
	private JSONObject user(Map<String, String> p) throws Exception {
		JSONObject u = store.get("users", Api.num(p, "user_id"));
		if (u == null) {
			throw new Api.Fail("请先登录");
		}
		return u;
	}

	/** The questions of a type (1 quiz, 2 survey), newest first. */
	private List<JSONObject> questions(int type) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject q : store.list("questions")) {
			if (q.getInt("type") == type) {
				l.add(q);
			}
		}
		Collections.sort(l, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("published"), a.optLong("published"));
			}
		});
		return l;
	}

	/** A user's answer to a question, or null. */
	private JSONObject answerOf(int user, int question) throws JSONException {
		for (JSONObject a : store.list("answers")) {
			if (a.getInt("user") == user && a.getInt("question") == question) {
				return a;
			}
		}
		return null;
	}

	/** The text of a quiz question's right option (its key). */
	private static String key(JSONObject q) throws JSONException {
		return q.getJSONArray("options").getString(q.getInt("key") - 1);
	}

	/** The users whose answer is the key, or a note that nobody got it. */
	private String winners(JSONObject q) throws JSONException {
		StringBuilder names = new StringBuilder();
		for (JSONObject a : store.list("answers")) {
			JSONObject u = store.get("users", a.getInt("user"));
			if (a.getInt("question") == q.getInt("id") && a.getString("answers").equals(key(q)) && u != null) {
				names.append(names.length() > 0 ? "、" : "").append(u.getString("username"));
			}
		}
		return names.length() > 0 ? names.toString() : "无人答对";
	}

	/**
	 * The current question of a type with its options keyed 1..n, whether the user has answered it, and for the
	 * quiz the question before it with its right answer and who got it.
	 */
	private JSONObject question(int user, int type) throws Exception {
		List<JSONObject> l = questions(type);
		if (l.isEmpty()) {
			throw new Api.Fail("暂无问题");
		}
		JSONObject q = l.get(0), content = new JSONObject();
		JSONArray options = q.getJSONArray("options");
		for (int i = 0; i < options.length(); i++) {
			content.put(String.valueOf(i + 1), options.getString(i));
		}
		JSONObject out = new JSONObject().put("id", q.getInt("id")).put("title", q.getString("title"))
				.put("maturity", q.getString("maturity")).put("published", q.getLong("published"))
				.put("explanation", q.getString("explanation")).put("is_answer", answerOf(user, q.getInt("id")) != null ? 1 : 0)
				.put("content", content);
		if (type == 1 && l.size() > 1) {
			JSONObject f = l.get(1);
			out.put("former", new JSONObject().put("id", f.getInt("id")).put("title", f.getString("title"))
					.put("answer", key(f)).put("victorious", winners(f)));
		}
		return out;
	}

	/** Keeps a user's answer (option texts, comma-joined for a survey) to a question, once. */
	private JSONObject answer(JSONObject user, int id, String answers, String other) throws Exception {
		JSONObject q = store.get("questions", id);
		if (q == null) {
			throw new Api.Fail("没有这个问题");
		}
		if (answerOf(user.getInt("id"), id) != null) {
			throw new Api.Fail("已经回答过了");
		}
		List<String> options = new ArrayList<String>();
		for (int i = 0; i < q.getJSONArray("options").length(); i++) {
			options.add(q.getJSONArray("options").getString(i));
		}
		for (String a : String.valueOf(answers).split(",")) {
			if (!options.contains(a) && !(q.getInt("type") == 2 && a.equals("其他"))) {
				throw new Api.Fail("没有这个选项");
			}
		}
		return new JSONObject().put("id", store.add("answers", new JSONObject().put("user", user.getInt("id"))
				.put("question", id).put("answers", answers).put("answer_other", other == null ? "" : other)
				.put("time", System.currentTimeMillis() / 1000)).getInt("id"));
	}

	/** The quiz questions a user has answered, newest first, each with its right answer and who got it. */
	private JSONArray answered(int user) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject q : questions(1)) {
			if (answerOf(user, q.getInt("id")) != null) {
				out.put(new JSONObject().put("id", q.getInt("id")).put("title", q.getString("title"))
						.put("maturity", q.getString("maturity")).put("answer", key(q)).put("phase", q.getInt("phase"))
						.put("victorious", winners(q)).put("published", q.getLong("published")));
			}
		}
		return out;
	}

	/** The surveys, newest first, with whether the user took each and whether it is closed. */
	private JSONArray investigations(JSONObject user) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject q : questions(2)) {
			out.put(new JSONObject().put("title", q.getString("title")).put("maturity", q.getString("maturity"))
					.put("phase", q.getInt("phase")).put("published", q.getLong("published"))
					.put("is_answer", answerOf(user.getInt("id"), q.getInt("id")) != null ? 1 : 0)
					.put("overdue", q.optInt("overdue")));
		}
		return out;
	}

	/** Keeps a user's feedback. */
	private JSONObject attitude(JSONObject user, String content) throws Exception {
		if (content == null || content.trim().isEmpty()) {
			throw new Api.Fail("意见不能为空");
		}
		return new JSONObject().put("id", store.add("feedback", new JSONObject().put("user", user.getInt("id"))
				.put("content", content).put("time", System.currentTimeMillis() / 1000)).getInt("id"));
	}

	/** Keeps a user's restaurant recommendation: name, place, reason, and phone, video URL and photo if given. */
	private JSONObject recommend(JSONObject user, Map<String, String> p) throws Exception {
		JSONObject r = new JSONObject().put("user", user.getInt("id"));
		for (String k : new String[] { "restaurant", "address", "reason", "longitude", "latitude" }) {
			if (p.get(k) == null || p.get(k).trim().isEmpty()) {
				throw new Api.Fail("请填写" + k);
			}
			r.put(k, p.get(k));
		}
		for (String k : new String[] { "phone", "video", "pic" }) {
			r.put(k, p.containsKey(k) ? p.get(k) : "");
		}
		return new JSONObject().put("id", store.add("recommends", r).getInt("id"));
	}

	private final Random random = new Random();

	/** Makes a six-digit code for a phone and "sends" it; the code is kept for the user who asked. */
	private JSONObject sendSms(JSONObject user, String phone) throws Exception {
		if (!phone.matches("1\\d{10}")) {
			throw new Api.Fail("手机号格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		store.add("sms_codes", new JSONObject().put("user", user.getInt("id")).put("phone", phone).put("code", code)
				.put("verified", false));
		Backend.smsSent(phone, code);
		return new JSONObject().put("success", true);
	}

	/** The user's latest code, or null. */
	private JSONObject lastCode(JSONObject user) throws JSONException {
		JSONObject last = null;
		for (JSONObject c : store.list("sms_codes")) {
			last = c.getInt("user") == user.getInt("id") ? c : last;
		}
		return last;
	}

	/** Success 1 when the code is the user's latest one, which then verifies its phone; else 0. */
	private JSONObject checkSms(JSONObject user, String code) throws JSONException {
		JSONObject last = lastCode(user);
		boolean ok = last != null && last.getString("code").equals(code);
		if (ok) {
			last.put("verified", true);
		}
		return new JSONObject().put("success", ok ? 1 : 0);
	}

	/**
	 * Changes a user's sex, address, phone (a new one only once its SMS code was checked) and, with a file part, avatar;
	 * the reply is the profile as it now stands.
	 */
	private JSONObject update(JSONObject user, Map<String, String> p) throws Exception {
		String sex = String.valueOf(p.get("sex")), mobile = p.containsKey("mobile") ? p.get("mobile") : "";
		if (!sex.equals("男") && !sex.equals("女")) {
			throw new Api.Fail("性别不正确");
		}
		JSONObject last = lastCode(user);
		if (!mobile.isEmpty() && !mobile.equals(user.optString("mobile"))
				&& (last == null || !last.getBoolean("verified") || !last.getString("phone").equals(mobile))) {
			throw new Api.Fail("手机号未验证");
		}
		user.put("sex", sex).put("mobile", mobile);
		if (p.containsKey("address")) {
			user.put("address", p.get("address"));
		}
		if (p.containsKey("pic")) {
			user.put("avatar", p.get("pic"));
		}
		String avatar = store.url(user.getString("avatar"));
		return new JSONObject().put("id", user.getInt("id")).put("username", user.getString("username"))
				.put("sex", sex).put("email", user.optString("email")).put("mobile", mobile)
				.put("address", user.optString("address")).put("integral", user.optString("integral", "0"))
				.put("avatar_url", avatar).put("avatar_path", avatar);
	}

	/** One page (counting from 1) of a list, with the list's whole size as the total. */
	private static JSONObject page(JSONArray all, int page, int limit) throws JSONException {
		JSONArray out = new JSONArray();
		int size = limit > 0 ? limit : all.length(), from = (Math.max(page, 1) - 1) * size;
		for (int i = from; i < all.length() && i < from + size; i++) {
			out.put(all.get(i));
		}
		return Api.ok(out, all.length());
	}

	/** The districts, each with its business circles. */
	private JSONArray districts() throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject d : store.list("districts")) {
			JSONArray circles = new JSONArray();
			for (JSONObject c : store.list("business_circles")) {
				if (c.getInt("district") == d.getInt("id")) {
					circles.put(new JSONObject().put("id", c.getInt("id")).put("name", c.getString("name"))
							.put("latitude", c.getDouble("latitude")).put("longitude", c.getDouble("longitude"))
							.put("district", d.getString("name")).put("district_id", d.getInt("id")));
				}
			}
			out.put(new JSONObject().put("id", d.getInt("id")).put("name", d.getString("name")).put("circles", circles));
		}
		return out;
	}

	/** Whether every comma-separated id names an entity (or, for styles, a style group's child). */
	private boolean known(String ids, String kind) throws JSONException {
		for (String id : String.valueOf(ids).split(",")) {
			boolean found = false;
			for (JSONObject o : store.list(kind)) {
				JSONArray childs = o.optJSONArray("childs");
				for (int i = 0; childs != null && i < childs.length(); i++) {
					found |= String.valueOf(childs.getJSONObject(i).getInt("id")).equals(id.trim());
				}
				found |= kind.equals("services") && String.valueOf(o.getInt("id")).equals(id.trim());
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps a user's customisation (replacing the one before): off, or the chosen styles, services, business circle,
	 * programme reminder and push rate.
	 */
	private JSONObject customize(JSONObject user, Map<String, String> p) throws Exception {
		JSONObject c = store.find("customizations", "user", user.getInt("id"));
		if (c == null) {
			c = store.add("customizations", new JSONObject().put("user", user.getInt("id")));
		}
		c.put("is_customized", Api.num(p, "is_customized"));
		if (Api.num(p, "is_customized") == 1) {
			if (!known(p.get("styles"), "styles") || !known(p.get("services"), "services")
					|| store.get("business_circles", Api.num(p, "business_circle_id")) == null) {
				throw new Api.Fail("定制内容不正确");
			}
			c.put("styles", p.get("styles")).put("services", p.get("services"))
					.put("business_circle_id", Api.num(p, "business_circle_id"))
					.put("program_remind", Api.num(p, "program_remind")).put("push_rate", p.get("push_rate"));
		}
		return new JSONObject().put("id", c.getInt("id"));
	}

	/** A user's kept customisation, its circle with the circle's district; a failure when the user never saved one. */
	private JSONObject customization(JSONObject user) throws Exception {
		JSONObject c = store.find("customizations", "user", user.getInt("id"));
		if (c == null) {
			throw new Api.Fail("尚未定制");
		}
		JSONObject circle = store.get("business_circles", c.optInt("business_circle_id"));
		return new JSONObject().put("is_customized", c.getInt("is_customized"))
				.put("program_remind", c.optInt("program_remind")).put("push_rate", c.optString("push_rate"))
				.put("styles", c.optString("styles")).put("services", c.optString("services"))
				.put("business_circle", new JSONObject().put("district_id", circle == null ? 0 : circle.getInt("district"))
						.put("business_circle_id", c.optInt("business_circle_id")));
	}

	/** A coupon's text (as plain text: the old screen shows it as it comes), dates and how many are left. */
	private JSONObject couponDetail(int id) throws Exception {
		JSONObject c = store.get("coupons", id);
		if (c == null) {
			throw new Api.Fail("没有这张优惠券");
		}
		return new JSONObject().put("id", id).put("title", c.getString("title")).put("description", c.getString("description").replaceAll("<[^>]+>", ""))
				.put("start_date", c.getLong("start_date")).put("end_date", c.getLong("end_date"))
				.put("remain", c.optInt("quantity"));
	}

	/**
	 * One page of the rankings, newest first, whose title or summary holds the keyword and, with styles, that list a
	 * restaurant of one of those styles; is_fav says whether the user keeps the ranking.
	 */
	private JSONObject rankingSearch(int user, String keyword, String styles, int page, int limit) throws JSONException {
		List<JSONObject> ranks = store.list("rankings");
		Collections.sort(ranks, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("published"), a.optLong("published"));
			}
		});
		JSONArray found = new JSONArray();
		for (JSONObject r : ranks) {
			boolean styled = styles == null || styles.isEmpty();
			for (int i = 0; !styled && i < r.getJSONArray("restaurants").length(); i++) {
				JSONArray own = store.get("restaurants", r.getJSONArray("restaurants").getInt(i)).getJSONArray("styles");
				for (int j = 0; j < own.length(); j++) {
					styled |= ("," + styles + ",").contains("," + own.getInt(j) + ",");
				}
			}
			if (styled && (keyword == null || r.getString("title").contains(keyword) || r.getString("summary").contains(keyword))) {
				boolean fav = false;
				for (JSONObject f : store.list("favorites")) {
					fav |= user != 0 && f.optInt("user") == user && f.optInt("ranking") == r.getInt("id");
				}
				found.put(new JSONObject().put("id", r.getInt("id")).put("title", r.getString("title"))
						.put("summary", r.getString("summary")).put("image", store.img(r.getString("image")))
						.put("is_fav", fav ? 1 : 0).put("published", r.getLong("published")));
			}
		}
		return page(found, page, limit);
	}

	/** Makes an account from a name, password, e-mail and sex; name and e-mail must be new. */
	private JSONObject register(Map<String, String> p) throws Exception {
		String name = String.valueOf(p.get("username")), email = String.valueOf(p.get("email"));
		if (name.trim().isEmpty() || String.valueOf(p.get("password")).length() < 6 || !email.contains("@")) {
			throw new Api.Fail("注册信息不完整");
		}
		if (store.find("users", "username", name) != null || store.find("users", "email", email) != null) {
			throw new Api.Fail("用户名或邮箱已被注册");
		}
		JSONObject u = store.add("users", new JSONObject().put("username", name).put("password", p.get("password"))
				.put("email", email).put("sex", String.valueOf(p.get("sex"))).put("mobile", "").put("address", "")
				.put("birthday", "").put("integral", "0").put("avatar", "grey").put("pic_url", "grey"));
		return new JSONObject().put("id", u.getInt("id")).put("username", name).put("password", u.getString("password"))
				.put("email", email).put("sex", u.getString("sex"));
	}

	/** Keeps a user's push token. */
	private JSONObject saveToken(JSONObject user, String token) throws JSONException {
		JSONObject t = store.find("tokens", "user", user.getInt("id"));
		(t != null ? t : store.add("tokens", new JSONObject().put("user", user.getInt("id")))).put("token", token);
		return new JSONObject().put("success", true);
	}
}
