/*
 * Stand-in of the app's backend (stubs/server): the invoke methods of accounts: sign-in with other platforms, register, passwords, phone, profile, over the Store.
 */
package server;

import java.util.Map;

import org.json.JSONObject;

final class AccountApi implements Api.Area {
	private final Store store;

	AccountApi(Store store) {
		this.store = store;
	}

	public JSONObject call(String invoke, Map<String, String> p) throws Exception {
		switch (invoke) {
		default:
			return null;
		}
	}
}
