// Stand-in for the Tapjoy SDK's log switch: records the flag only. See README.
package com.tapjoy;

public class TapjoyLog {
	private static boolean logging;

	public static void enableLogging(boolean enable) {
		logging = enable;
	}
}
