/*
 * Stand-in of the app's backend (stubs/server): the in-memory store, loaded from seed.json. Each kind of entity
 * (restaurants, styles, rankings, coupons, banners, pierce, versions, and later users, favourites, plans ...)
 * is a JSON array of objects with an int "id"; a kind the seed lacks starts empty. Api holds the store's lock
 * while it reads or changes it.
 */
package server;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {
	private final JSONObject data;

	Store(File seed) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8"));
	}

	/** The seed's single objects (info_text ...). */
	JSONObject object(String name) {
		return data.optJSONObject(name);
	}

	JSONArray all(String kind) throws JSONException {
		JSONArray a = data.optJSONArray(kind);
		if (a == null) {
			data.put(kind, a = new JSONArray());
		}
		return a;
	}

	List<JSONObject> list(String kind) throws JSONException {
		JSONArray a = all(kind);
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	/** The first entity of a kind whose field, as text, equals value; null if none. */
	JSONObject find(String kind, String field, Object value) throws JSONException {
		for (JSONObject o : list(kind)) {
			if (String.valueOf(value).equals(o.optString(field, null))) {
				return o;
			}
		}
		return null;
	}

	JSONObject get(String kind, int id) throws JSONException {
		return find(kind, "id", id);
	}

	/** Stores o under the next free id and returns it. */
	JSONObject add(String kind, JSONObject o) throws JSONException {
		int max = 0;
		for (JSONObject e : list(kind)) {
			max = Math.max(max, e.optInt("id"));
		}
		all(kind).put(o.put("id", max + 1));
		return o;
	}

	/** One page (page counts from 1) of a list; a limit of 0 gives the whole list. */
	static <T> List<T> page(List<T> all, int page, int limit) {
		int size = limit > 0 ? limit : Math.max(all.size(), 1), from = (Math.max(page, 1) - 1) * size;
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	/** URL of a picture in images/, which Backend serves. */
	String url(String image) {
		return data.optString("image_base") + image + ".png";
	}

	/** An image object as the app reads it: the same picture at every size. */
	JSONObject img(String image) throws JSONException {
		String u = url(image);
		return new JSONObject().put("big", u).put("medium", u).put("small", u);
	}
}
