/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of accounts: sign-in with other platforms, register, passwords, phone, profile, over the Store.
 * A code "sent" by SMS or e-mail is made per request, kept per phone or address (Backend.smsSent, which a test reads
 * with Backend.lastSmsCode), and only that code passes. A social binding is kept on the user under "sina" (type 1)
 * or "qq" (type 2): the platform's unique code.
 */
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

final class AccountApi implements Api.Area {
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private final Store store;
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();

	AccountApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		String phone = p.containsKey("phone") ? p.get("phone").trim() : "";
		switch (invoke) {
		case "user.reg_getcode":
			return Api.ok(regGetcode(phone, Api.num(p, "type")));
		case "user.reg":
			return Api.ok(reg(phone, p.get("password"), p.get("code")));
		case "user.getcode":
			return Api.ok(getcode(phone));
		case "user.pwconfirm":
			return Api.ok(code(phone, p.get("code"), 10114, 10112));
		case "user.uppd":
			return Api.ok(uppd(phone, p.get("code"), p.get("password")));
		case "user.editpw":
			return Api.ok(editpw(Api.num(p, "user_id"), p.get("password_old"), p.get("password_new")));
		case "user.phone_binding":
			return Api.ok(phoneBinding(Api.num(p, "user_id"), phone, p.get("code")));
		case "user.info_edit":
			return Api.ok(infoEdit(Api.num(p, "user_id"), p));
		case "user.socket":
			return Api.ok(socket(p.get("unique_code"), Api.num(p, "type")));
		case "user.platforms":
			return Api.ok(platforms(p));
		case "user.socket_binding":
			return Api.ok(socketBinding(p));
		default:
			return null;
		}
	}

	private static JSONObject result(int code, String desc) throws Exception {
		return new JSONObject().put("returnCode", code).put("returnDesc", desc);
	}

	/** Makes a new code for a phone or address and "sends" it. */
	private JSONObject send(String to) throws Exception {
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(to, code);
		Backend.smsSent(to, code);
		return result(0, "");
	}

	/** Register (type 0) or bind (type 1) code: a phone not yet on an account. */
	private JSONObject regGetcode(String phone, int type) throws Exception {
		if (!PHONE.matcher(phone).matches()) {
			return result(10100, "手机号格式错误");
		}
		if (store.find("users", "mobile", phone) != null) {
			return result(10030, type == 0 ? "用户已经存在" : "该手机号已被其他账户绑定");
		}
		return send(phone);
	}

	/** A new account with the phone as its name, when the phone's last code is given; the code is then used up. */
	private JSONObject reg(String phone, String password, String code) throws Exception {
		if (phone.isEmpty() || password == null || code == null) {
			return result(10010, "参数错误");
		}
		if (!PHONE.matcher(phone).matches() || password.length() < 6 || password.length() > 16) {
			return result(10017, "数据格式错误");
		}
		if (store.find("users", "mobile", phone) != null || store.find("users", "username", phone) != null) {
			return result(10031, "账户已经存在");
		}
		if (!code.equals(codes.get(phone))) {
			return result(10032, "验证码错误");
		}
		codes.remove(phone);
		JSONObject u = store.add("users", new JSONObject().put("username", phone).put("password", password)
				.put("email", "").put("mobile", phone).put("sex", "").put("birthday", "").put("address", "")
				.put("integral", "0").put("avatar", "grey").put("pic_url", "grey"));
		return result(0, "注册成功").put("user_id", u.getInt("id"));
	}

	/** The user whose phone or e-mail this is, or null. */
	private JSONObject byPhoneOrEmail(String to) throws Exception {
		if (to.isEmpty()) {
			return null;
		}
		JSONObject u = store.find("users", "mobile", to);
		return u != null ? u : store.find("users", "email", to);
	}

	/** Password reset code, to an account's phone or e-mail. */
	private JSONObject getcode(String to) throws Exception {
		if (!PHONE.matcher(to).matches() && !EMAIL.matcher(to).matches()) {
			return result(10100, "手机号或邮箱格式错误");
		}
		if (byPhoneOrEmail(to) == null) {
			return result(10102, "不存在绑定当前手机号或邮箱的用户");
		}
		return send(to);
	}

	/** Whether the code is the last one sent to the phone or address: 0, or the given codes for missing and wrong. */
	private JSONObject code(String to, String code, int missing, int wrong) throws Exception {
		if (to.isEmpty() || code == null || code.isEmpty()) {
			return result(missing, "参数错误");
		}
		return code.equals(codes.get(to)) ? result(0, "") : result(wrong, "验证码错误");
	}

	/** Sets a new password with the reset code, which is then used up. */
	private JSONObject uppd(String to, String code, String password) throws Exception {
		JSONObject check = code(to, code, 10010, 10108);
		if (check.getInt("returnCode") != 0) {
			return check;
		}
		JSONObject u = byPhoneOrEmail(to);
		if (u == null) {
			return result(10102, "用户不存在");
		}
		if (password == null || password.length() < 6 || password.length() > 16) {
			return result(10017, "密码长度为6到16位");
		}
		codes.remove(to);
		u.put("password", password);
		return result(0, "重设密码成功");
	}

	private JSONObject user(int id) throws Exception {
		JSONObject u = store.get("users", id);
		if (u == null) {
			throw new Api.Fail("用户不存在");
		}
		return u;
	}

	private JSONObject editpw(int id, String old, String password) throws Exception {
		JSONObject u = user(id);
		if (old == null || !old.equals(u.optString("password"))) {
			return result(10111, "原密码错误");
		}
		if (password == null || password.length() < 6 || password.length() > 16) {
			return result(10017, "密码长度为6到16位");
		}
		u.put("password", password);
		return result(0, "");
	}

	/** Binds the phone to the user when its last code is given; the code is then used up. */
	private JSONObject phoneBinding(int id, String phone, String code) throws Exception {
		JSONObject u = user(id);
		JSONObject owner = store.find("users", "mobile", phone);
		if (owner != null && owner != u) {
			return result(10030, "该手机号已被其他账户绑定");
		}
		JSONObject check = code(phone, code, 10010, 10032);
		if (check.getInt("returnCode") != 0) {
			return check;
		}
		codes.remove(phone);
		u.put("mobile", phone);
		return result(0, "");
	}

	/** Changes one of nickname, sex and birthday; a nickname another user has is refused. */
	private JSONObject infoEdit(int id, Map<String, String> p) throws Exception {
		JSONObject u = user(id);
		if (p.containsKey("username")) {
			String name = p.get("username").trim();
			JSONObject other = store.find("users", "username", name);
			if (name.isEmpty() || other != null && other != u) {
				return result(10031, "昵称已被使用");
			}
			u.put("username", name);
		}
		for (String key : new String[] { "sex", "birthday" }) {
			if (p.containsKey(key)) {
				u.put(key, p.get(key));
			}
		}
		return result(0, "");
	}

	private static String platform(int type) throws Api.Fail {
		if (type != 1 && type != 2) {
			throw new Api.Fail("平台类型错误");
		}
		return type == 1 ? "sina" : "qq";
	}

	/** The user this platform id is bound to, or user_id 0. */
	private JSONObject socket(String code, int type) throws Exception {
		JSONObject u = code == null || code.isEmpty() ? null : store.find("users", platform(type), code);
		return new JSONObject().put("returnCode", "0").put("user_id", u == null ? 0 : u.getInt("id"));
	}

	/**
	 * A new account for a platform id (or the one it is bound to already), named by the platform's nickname
	 * (numbered when taken); a picture given as one of the stand-in's image URLs is kept by its name.
	 */
	private JSONObject platforms(Map<String, String> p) throws Exception {
		String code = String.valueOf(p.get("unique_code")), key = platform(Api.num(p, "type"));
		JSONObject u = store.find("users", key, code);
		if (u == null) {
			String nick = String.valueOf(p.get("unique_name")).trim(), name = nick;
			for (int n = 2; name.isEmpty() || store.find("users", "username", name) != null; n++) {
				name = nick + n;
			}
			String sex = String.valueOf(p.get("sex"));
			u = store.add("users", new JSONObject().put("username", name).put("password", "").put("email", "")
					.put("mobile", "").put("sex", sex.equals("男") || sex.equals("女") ? sex : "").put("birthday", "")
					.put("address", "").put("integral", "0").put("avatar", image(p.get("avatar")))
					.put("pic_url", image(p.get("pic_url"))).put(key, code));
		}
		return new JSONObject().put("returnCode", "0").put("user_id", u.getInt("id"));
	}

	private String image(String url) {
		String base = store.url("");
		base = base.substring(0, base.length() - 4);
		return url != null && url.startsWith(base) && url.endsWith(".png")
				? url.substring(base.length(), url.length() - 4) : "grey";
	}

	/** Binds a platform id to the account that the name (user name, phone or e-mail) and password open. */
	private JSONObject socketBinding(Map<String, String> p) throws Exception {
		String name = String.valueOf(p.get("username")), password = String.valueOf(p.get("password"));
		String key = platform(Api.num(p, "type"));
		for (JSONObject u : store.list("users")) {
			if (!name.isEmpty() && (name.equals(u.optString("username")) || name.equals(u.optString("mobile"))
					|| name.equals(u.optString("email"))) && !password.isEmpty()
					&& password.equals(u.optString("password"))) {
				for (JSONObject other = store.find("users", key, p.get("unique_code")); other != null; other = store
						.find("users", key, p.get("unique_code"))) {
					other.remove(key);
				}
				u.put(key, String.valueOf(p.get("unique_code")));
				return new JSONObject().put("returnCode", "0").put("returnDesc", "绑定成功").put("user_id", u.getInt("id"));
			}
		}
		throw new Api.Fail("用户名或密码错误");
	}
}
