// Stand-in for the miveto ad SDK's screen on/off receiver: the screen is taken as on. See README.
package com.miveto.sdk.utils;

public class ASVScreenReceiver {
	public static boolean screenActive = true;
	public static boolean wasScreenOn = true;
}
