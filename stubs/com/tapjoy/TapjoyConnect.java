// Stand-in for the Tapjoy SDK: one instance per process that opens and ends a session; no network. See README.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static TapjoyConnect instance;
	private boolean connected;

	private TapjoyConnect() {
	}

	public static synchronized TapjoyConnect getTapjoyConnectInstance(Context context) {
		if (instance == null)
			instance = new TapjoyConnect();
		instance.connected = true;
		return instance;
	}

	// Called directly by the game to end the session (not left to the garbage collector).
	@Override
	@SuppressWarnings("deprecation")
	public void finalize() {
		connected = false;
	}
}
