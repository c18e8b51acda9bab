// Stand-in for the miveto ad SDK's playback session: no session is ever active. See README.
package com.miveto.sdk.session;

public class SessionHelper {
	private static boolean active;

	public static boolean isActive() {
		return active;
	}

	public static void start(PlaybackCallback callback) {
	}

	public static void stop() {
		active = false;
	}
}
