// Stand-in for the Facebook Android SDK: signs in at once and answers Graph requests from
// the system properties facebook.user ("ID:Name") and facebook.friends ("ID:Name,ID:Name"); see README.
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);
		void onCancel();
		void onError(DialogError e);
		void onFacebookError(FacebookError e);
	}

	private final String appId;
	private volatile boolean sessionValid = false;
	private int posts = 0;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * The SDK opens single sign-on or a login dialog and reports later; this stub ignores the
	 * activity and permissions and calls onComplete at once with an empty Bundle.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		sessionValid = true;
		listener.onComplete(new Bundle());
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public String request(String graphPath) throws MalformedURLException, IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public synchronized String request(String graphPath, Bundle params, String httpMethod)
			throws FileNotFoundException, MalformedURLException, IOException {
		if (!sessionValid)
			return error("No active session: sign in first");
		String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
		// The SDK sends this request to the Graph API; this stub answers from the facebook.user
		// and facebook.friends system properties instead.
		String[] user = person(System.getProperty("facebook.user", "1000:Player"));
		String[] friends = System.getProperty("facebook.friends", "").split(",");
		try {
			if ("POST".equalsIgnoreCase(httpMethod)) {
				if (path.equals("me/feed"))
					return new JSONObject().put("id", user[0] + "_" + (++posts)).toString();
				return error("Unsupported post request: " + graphPath);
			}
			if (path.equals("me"))
				return object(user).toString();
			if (path.equals("me/friends")) {
				JSONArray data = new JSONArray();
				for (String f : friends)
					if (f.trim().length() > 0)
						data.put(object(person(f)));
				return new JSONObject().put("data", data).toString();
			}
			if (path.equals(user[0]))
				return object(user).toString();
			for (String f : friends) {
				String[] p = person(f);
				if (f.trim().length() > 0 && path.equals(p[0]))
					return object(p).toString();
			}
			return error("Unknown object or path: " + graphPath);
		} catch (JSONException e) {
			throw new IOException(e.toString());
		}
	}

	// "ID:Name" -> {id, name}; without a colon the id doubles as the name.
	private static String[] person(String s) {
		s = s.trim();
		int c = s.indexOf(':');
		if (c < 0)
			return new String[] { s, s };
		return new String[] { s.substring(0, c).trim(), s.substring(c + 1).trim() };
	}

	private static JSONObject object(String[] p) throws JSONException {
		return new JSONObject().put("id", p[0]).put("name", p[1]);
	}

	private static String error(String message) {
		try {
			JSONObject e = new JSONObject().put("type", "OAuthException").put("message", message);
			return new JSONObject().put("error", e).toString();
		} catch (JSONException x) {
			return "false";
		}
	}
}
