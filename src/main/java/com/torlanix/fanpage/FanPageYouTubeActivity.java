/*
 * Plays one YouTube video, whose id arrives in the "videoName" extra, in a YouTubePlayerView. The
 * view is initialized with a key read from string resources; on success the video is loaded and
 * the player is set to default style without a fullscreen button. Playback callbacks only write
 * log lines, and the player is released when the activity is destroyed.
 */
package com.torlanix.fanpage;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torlanix.AppResources;
import com.torlanix.webutil.Logger;

public class FanPageYouTubeActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {
    private static final String PLAYER_TAG = FanPageYouTubeActivity.class.getName();
    private String apiKey;
    private String videoName;
    private YouTubePlayer youTubePlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.youtube_layout);

        // The key used to initialize the player comes from the map_api_key string resource.
        apiKey = getString(AppResources.AppStringIds.map_api_key);
        Intent intent = getIntent();
        videoName = intent.getStringExtra("videoName");
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(AppResources.IdResource.youtubeplayerview);

        // Initialization is asynchronous; the result arrives in onInitializationSuccess or
        // onInitializationFailure.
        youTubePlayerView.initialize(apiKey, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initialization never succeeded, so release runs only for a player that exists.
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
    }

    @Override
    public void onInitializationFailure(
            YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A failed initialization is only logged, and the screen stays open without a player.
        Logger.log("onInitializationFailure():" + youTubeInitializationResult.name());
    }

    @Override
    public void onInitializationSuccess(
            YouTubePlayer.Provider provider,
            YouTubePlayer player,
            boolean restored) {
        youTubePlayer = player;

        // A restored player keeps its own video and position, so the video is loaded only on a
        // fresh start.
        if (!restored) {
            player.loadVideo(videoName);
        }
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        player.setShowFullscreenButton(false);
        player.setPlaybackEventListener(this);
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        Logger.log("onBuffering()");
    }

    @Override
    public void onPaused() {
        Logger.log("onPaused()");
    }

    @Override
    public void onPlaying() {
        Logger.log("onPlaying()");
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        Logger.log("onSeekTo()");
    }

    @Override
    public void onStopped() {
        Logger.log("onStopped()");
    }
}
