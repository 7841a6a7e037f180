/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of coupons, group buying, orders and refunds, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class TuanApi implements Api.Area {
	private final Store store;

	TuanApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
