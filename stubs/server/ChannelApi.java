/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of the channel and the price-guess game, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class ChannelApi implements Api.Area {
	private final Store store;

	ChannelApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
