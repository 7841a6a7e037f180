/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of search, restaurant results, rankings and restaurant detail, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class SearchApi implements Api.Area {
	private final Store store;

	SearchApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
