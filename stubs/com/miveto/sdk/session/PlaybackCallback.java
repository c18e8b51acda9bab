// Stand-in for the miveto ad SDK's playback callback (a marker here). See README.
package com.miveto.sdk.session;

public interface PlaybackCallback {
}
