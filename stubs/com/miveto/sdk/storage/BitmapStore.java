// Stand-in for the miveto ad SDK's bitmap store: keeps nothing (caching is off). See README.
package com.miveto.sdk.storage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class BitmapStore {
	public static String getCachedPath(Context context, String url) {
		return new File(context.getCacheDir(), Integer.toHexString(url.hashCode())).getPath();
	}

	public static void cacheBitmap(Context context, String url, Bitmap bitmap) {
	}
}
