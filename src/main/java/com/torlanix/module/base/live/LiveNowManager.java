/*
 * Wraps one LiveSessionManager to load lists of live events and to control playback through the
 * host activity's media controller. LiveEvent copies the id, state, title, description and start
 * time out of a media item's description and extras. connectWithListener installs its wrapping
 * listener before the browser connects, because the session manager hands each loaded batch to
 * whatever listener it holds at that moment. The wrapper cuts the ongoing list down to the event
 * with the latest start, and disconnect leaves the listener in place for a later connect.
 */
package com.torlanix.module.base.live;

import android.support.v4.app.FragmentActivity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import io.privobex.android.media.demo.widget.PrivobexPlayerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public final class LiveNowManager {

    public static final class LiveEvent {

        public LiveEvent(MediaBrowserCompat.MediaItem item) {

            // The quoted 'Z' is matched as literal text, and the parsed time uses this formatter's
            // default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            try {
                String startedAt = item.getDescription().getExtras().getString("broadcast_started_at");
                // startedAt stays null when the extra is absent or fails to parse, and a parse
                // failure is only printed.
                if (startedAt != null) {
                    this.startedAt = simpleDateFormat.parse(startedAt);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mediaId = item.getMediaId();
            eventState = item.getDescription().getExtras().getString("eventState");
            title = item.getDescription().getTitle().toString();
            description = item.getDescription().getDescription().toString();

        }

        public String mediaId;
        String eventState;
        public String title;
        public String description;
        /**
         * Null when no usable start time came with the item, which makes the event tie with every
         * other in the ongoing-list comparison.
         */
        Date startedAt;
    }

    public final LiveSessionManager mediaHolder;
    /**
     * 建立LiveNowManager物件
     *
     * @param container 欲置入該manager的容器
     * @param index     未使用
     * @return 建立完成的LiveNowManager
     */
    public static LiveNowManager create(FragmentActivity container, int index) {
        // Each call builds a fresh session manager with its own media core, so separate managers
        // share no connection.
        LiveSessionManager liveHolder = new LiveSessionManager(container);
        return new LiveNowManager(liveHolder);
    }

    /**
     * @param live 直播連線物件
     */
    private LiveNowManager(LiveSessionManager live) {
        this.mediaHolder = live;
    }

    /**
     * 播放所要觀看的直播內容
     */
    public final void playLive(String mediaId) {
        // Without a controller set on the activity the request is dropped silently; otherwise
        // mediaId "42" is played as "live:42".
        if (MediaControllerCompat.getMediaController(mediaHolder.activity) != null) {
            MediaControllerCompat.getMediaController(mediaHolder.activity).getTransportControls()
                    .playFromMediaId("live:" + mediaId, null);
        }
    }

    /**
     * 連線直播伺服器並開始播放，直播列表載入後以callback回傳，
     * 進行中的直播只保留開始時間最晚的一個。
     *
     * @param callback 當該connect後有值的呼叫
     */
    public final void connectWithListener(LiveSessionManager.LiveListCallback callback) {
        LiveSessionManager liveSessionManager = mediaHolder;
        // Replaces any listener set by an earlier call, so only the latest callback receives
        // lists.
        liveSessionManager.listener = new LiveSessionManager.LiveListCallback() {
            @Override
            public final void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> upcomingLives, ArrayList<LiveNowManager.LiveEvent> onGoingLives, ArrayList<LiveNowManager.LiveEvent> endedLives) {
                if (callback != null) {
                    ArrayList<LiveNowManager.LiveEvent> list = new ArrayList<>();
                    LiveNowManager.LiveEvent mostRecent = null;
                    // Collections.max throws on an empty collection, hence the size check; with no
                    // ongoing events the callback gets an empty list.
                    if (onGoingLives.size() > 0) {
                        mostRecent = Collections.max(onGoingLives, new Comparator() {
                            @Override
                            public final int compare(Object o1, Object o2) {
                                LiveNowManager.LiveEvent e1 = (LiveNowManager.LiveEvent) o1;
                                LiveNowManager.LiveEvent e2 = (LiveNowManager.LiveEvent) o2;
                                // An event missing a start time compares equal to every other, so
                                // which event wins then depends on list order; with start times t1
                                // < t2 the t2 event is kept.
                                return e1.startedAt != null && e2.startedAt != null ? e1.startedAt.compareTo(e2.startedAt) : 0;
                            }
                        });
                    }

                    if (mostRecent != null) {
                        list.add(mostRecent);
                    }

                    // Upcoming and ended lists pass through unchanged, while the ongoing list
                    // holds at most one event.
                    callback.onLiveListsLoaded(upcomingLives, list, endedLives);
                }

            }
        };
        // Connecting is asynchronous, and the "lives" subscription starts only in the session
        // manager's onConnected.
        liveSessionManager.core.getMediaBrowser().connect();
        // Runs right after connect, so if no controller is set on the activity yet this play
        // request does nothing.
        liveSessionManager.play();
    }

    /**
     * 斷開與直播api伺服器的連線，並取消訂閱直播列表
     */
    public final void disconnect() {
        LiveSessionManager liveSessionManager = mediaHolder;
        liveSessionManager.core.getMediaBrowser().disconnect();
        liveSessionManager.core.getMediaBrowser().unsubscribe("lives");
    }

    /**
     * 設定影音播放器的UI容器
     *
     * @param mediaPlayerUI 播放器元件
     */
    public final void setPlayerView(PrivobexPlayerView mediaPlayerUI) {
        mediaHolder.core.setUiContainer(mediaPlayerUI);
    }
}
