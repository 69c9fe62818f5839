// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (see
// YouTubeBaseActivity): why a player could not be initialized.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The only value here; the real enum has others, such as SUCCESS.
     */
    SERVICE_MISSING
}
