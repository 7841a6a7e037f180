/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of collections, plans, messages and the Weibo API, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class PlanApi implements Api.Area {
	private final Store store;

	PlanApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
