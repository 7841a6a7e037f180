/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the home, rankings, category and personal tabs, login, favourites and uploads, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class HomeApi implements Api.Area {
	private final Store store;

	HomeApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
