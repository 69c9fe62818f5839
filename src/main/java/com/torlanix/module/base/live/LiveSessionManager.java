/*
 * Creates a guest media core whose browser, once connected, subscribes to the "lives" feed and
 * sorts each delivered batch of media items into upcoming, ongoing and ended lists by their
 * "eventState" extra. Each non-empty batch yields three fresh lists for the listener field, which
 * LiveNowManager sets while also reaching core directly. play forwards a play command to the
 * activity's media controller when one exists.
 */
package com.torlanix.module.base.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.media.PrivobexMediaCore;

import java.util.ArrayList;
import java.util.List;

public final class LiveSessionManager {

    public final FragmentActivity activity;

    public LiveSessionManager(FragmentActivity container) {
        activity = container;
        // The callback reads core only once the browser connects, after this assignment has
        // completed.
        core = new PrivobexMediaCore(Identity.GUEST, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public final void onConnected() {
                Bundle bundle = new Bundle();
                // The id "lives" must match the one LiveNowManager.disconnect unsubscribes.
                core.getMediaBrowser().subscribe("lives", bundle, new MediaBrowserCompat.SubscriptionCallback() {
                    @Override
                    public final void onChildrenLoaded(@NonNull String id, @NonNull List<MediaBrowserCompat.MediaItem> children, @NonNull Bundle options) {
                        super.onChildrenLoaded(id, children, options);
                        // An empty batch never reaches the listener, so the listener keeps
                        // whatever lists it last received.
                        if (children.size() > 0) {
                            ArrayList<LiveNowManager.LiveEvent> upComingLives = new ArrayList<>();
                            ArrayList<LiveNowManager.LiveEvent> onGoingLives = new ArrayList<>();
                            ArrayList<LiveNowManager.LiveEvent> endedLives = new ArrayList<>();

                            // Example: states "READY", "Started" and "paused" give one upcoming
                            // event, one ongoing event and no entry for the third.
                            for (int i = 0; i < children.size(); ++i) {
                                MediaBrowserCompat.MediaItem item = children.get(i);
                                String state = item.getDescription().getExtras().getString("eventState");
                                // State matching ignores case. Ready, started and ended items are
                                // collected, and any other state is dropped.
                                if (state.equalsIgnoreCase("ready")) {
                                    upComingLives.add(new LiveNowManager.LiveEvent(item));
                                } else if (state.equalsIgnoreCase("started")) {
                                    onGoingLives.add(new LiveNowManager.LiveEvent(item));
                                } else if (state.equalsIgnoreCase("ended")) {
                                    endedLives.add(new LiveNowManager.LiveEvent(item));
                                }
                            }

                            // The listener is read at delivery time, so one set after connecting
                            // still receives later batches.
                            if (listener != null) {
                                listener.onLiveListsLoaded(upComingLives, onGoingLives, endedLives);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Does nothing when the activity has no media controller set.
     */
    public final void play() {
        if (MediaControllerCompat.getMediaController(activity) != null) {
            MediaControllerCompat.getMediaController(activity).getTransportControls().play();
        }
    }

    PrivobexMediaCore core;
    /**
     * Null until connectWithListener sets it, and any batch that arrives earlier is dropped.
     */
    LiveSessionManager.LiveListCallback listener;

    public interface LiveListCallback {

        void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> upComingLives, ArrayList<LiveNowManager.LiveEvent> onGoingLives, ArrayList<LiveNowManager.LiveEvent> endedLives);
    }
}
