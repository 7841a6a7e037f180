/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the older pages of the left menu and personal tab, and the router's other screens, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class LegacyApi implements Api.Area {
	private final Store store;

	LegacyApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
