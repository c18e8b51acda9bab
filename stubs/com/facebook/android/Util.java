// Stand-in for the Facebook Android SDK's Util: parses Graph responses; see README.
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
	private Util() {
	}

	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		if (response.equals("false"))
			throw new FacebookError("request failed");
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			JSONObject e = json.getJSONObject("error");
			throw new FacebookError(e.optString("message"), e.optString("type"), 0);
		}
		return json;
	}
}
