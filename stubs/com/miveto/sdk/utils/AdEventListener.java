// Stand-in for the miveto ad SDK's ad event callbacks (see SdkUtils.trackEvent). See README.
package com.miveto.sdk.utils;

public interface AdEventListener {
	void onAdFetchStarted();

	void onAdOpened();

	void onAdFailed();

	void onAdClosed();

	void onAdClicked();
}
