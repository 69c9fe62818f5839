/*
 * Drives a media session for on-demand videos, playlists and live broadcasts on top of the
 * inherited playback controller. It turns session commands into metadata requests against the CMS
 * endpoint, and their results into prepareMedia calls. A play request first resets state, then
 * splits the media id: an id holding "|" takes the playlist path, which builds the session queue
 * and plays one queue item, while a "live:" id fetches broadcast detail and opens a websocket.
 * That websocket's events are posted to a Handler, which also refreshes the playback state once a
 * second. Session extras act as shared state between these paths and the UI, carrying broadcast
 * state, counters, ad tags and render type.
 */
package io.privobex.android.sdk.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.jalderio.android.http.HttpClientFactory;
import com.jalderio.android.util.JsonUtils;
import com.squareup.moshi.JsonDataException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.LiveVideo;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.PlaylistDetail;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.PlaylistItemInfo;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.StreamUrls;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.SyncStatusUrlAnatomy;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint.Video;
import io.privobex.android.sdk.media.notification.NotificationOptions;
import io.privobex.android.sdk.media.datasource.RtmpDataSource;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every overridden callback here is final, so the behaviour set in this class cannot be changed by
 * a further subclass.
 */
final class MediaSessionPlaybackCallback extends PlaybackController {

    /**
     * What-codes for updateHandler. The socket listener posts codes 2 to 4 so their work runs on
     * the Handler's looper, while code 1 reposts itself every second.
     */
    private static final int MESSAGE_STATE_REPORTER = 1;
    private static final int MESSAGE_LIVE_EVENT = 2;
    private static final int MESSAGE_CCU = 3;
    private static final int MESSAGE_HIT_COUNT = 4;

    /**
     * Receives load, start, seek, pause, end and reset notifications at the matching points in the
     * playback lifecycle.
     */
    private final PlaybackReporter tracker;

    /**
     * Pending requests are kept so that release can cancel them; each of the first three is set
     * back to null when its callback finishes.
     */
    private Call<Video> videoDetailCall;
    private Call<PlaylistItemInfo[]> playlistItemsCall;
    private Call<LiveVideo> liveDetailCall;
    private Call<StreamUrls> rtmpEdgeStreamCall;

    /**
     * Non-null only between connectSocket and disconnectSocket; the connect listener reads it
     * again, so it skips the join once the socket has been dropped.
     */
    private Socket socket;
    /**
     * Built from the HLS manifest on each timeline change and passed, with the current position,
     * to Utils.mapTimeToOffset. Stays null until an HLS manifest parses.
     */
    private SimpleArrayMap<Long, Long> programDateTimeMap;

    /**
     * Last live date-time that was published; together with the buffered position it decides
     * whether a new state needs sending.
     */
    private long lastLiveDateTime = 0;
    /**
     * Created with the looper of the thread that builds this object, so every message below is
     * handled on that thread.
     */
    private final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_REPORTER:
                    // The reporter loop stops on its own once the player is gone, because nothing
                    // is reposted while player is null; prepareMedia starts it again.
                    if (player != null) {
                        final PlaybackStateCompat lastState = stateBuilder.build();
                        final long currentDateTime = currentLiveDateTime();
                        // Publishes only when the buffered position or the mapped live time
                        // changed, keeping the last state at speed 1 but with a fresh position.
                        // Example: buffered 12000 against a last value of 12000, with the same
                        // live time, sends nothing and only reposts.
                        if (player.getBufferedPosition() != lastState.getBufferedPosition() || currentDateTime != lastLiveDateTime) {
                            service.mMediaSession.updatePlaybackState(MediaSessionPlaybackCallback.this,
                                    stateBuilder
                                            .setBufferedPosition(player.getBufferedPosition())
                                            .setState(lastState.getState(), player.getCurrentPosition(), 1)
                                            .setExtras(buildExtras())
                                            .build());
                            // Recorded only after publishing, so an unchanged value is never sent
                            // twice.
                            lastLiveDateTime = currentDateTime;
                        }
                        // Repeats every second while a player exists; release removes the pending
                        // message.
                        sendEmptyMessageDelayed(MESSAGE_STATE_REPORTER, 1000);
                    }
                    break;
                case MESSAGE_LIVE_EVENT:
                    // obj is the JSON payload from the socket, and the live metadata travels in
                    // the message data under "live:".
                    final JSONObject event = (JSONObject) msg.obj;
                    final MediaMetadataCompat metadataCompat = msg.getData().getParcelable("live:");
                    try {
                        handleLiveEvent(event, metadataCompat);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_CCU:
                    // arg1 holds the counter value that the socket listener parsed from the
                    // live_stat payload.
                    sendStatistic(msg.arg1, "ccu");
                    break;
                case MESSAGE_HIT_COUNT:
                    sendStatistic(msg.arg1, "hit_count");
                    break;
            }
        }

        // Same map and position as buildExtras, but passes true as the last argument, while
        // buildExtras passes false.
        private long currentLiveDateTime() {
            return Utils.mapTimeToOffset(programDateTimeMap, player.getCurrentPosition(), true);
        }

        // Writes the counter into the session extras and emits a session event named after the
        // key, but only when it differs from the stored value. A missing key reads as 0, so a
        // first value of 0 is not sent.
        private void sendStatistic(int value, String key) {
            // The extras Bundle is edited here and then handed back through setExtras; editing
            // alone does not publish anything.
            final Bundle extras = service.mMediaSession.getController().getExtras();
            final int oldValue = extras.getInt(key);
            if (oldValue != value) {
                extras.putInt(key, value);
                service.mMediaSession.setExtras(extras);
                // send data to UI.
                final Bundle eventStatExtras = new Bundle();
                eventStatExtras.putInt(key, value);
                service.mMediaSession.sendSessionEvent(key, eventStatExtras);
            }
        }

        // A mapped value of 0 is treated as no live time, so the key is left out, for example when
        // no program date-time map has been parsed yet.
        private Bundle buildExtras() {
            final Bundle extras = new Bundle();
            long value = Utils.mapTimeToOffset(programDateTimeMap, player.getCurrentPosition(), false);
            if (value != 0) {
                extras.putLong("live_date_time", value);
            }
            return extras;
        }
    };

    /**
     * The active queue item starts at 0 before any queue exists; resetPlayback later sets it to
     * INDEX_UNSET.
     */
    MediaSessionPlaybackCallback(PrivobexMediaService service) {
        super(service);

        stateBuilder.setActiveQueueItemId(0);

        tracker = new PlaybackReporter();
    }

    /**
     * Releases every entry of the service's playback map before checking bounds, so an
     * out-of-range index stops the current playback yet loads nothing. With a queue of 3, index 3
     * or -1 returns right after the release, while index 1 becomes the current index and its media
     * id is loaded.
     */
    private void playQueueItem(int index) {
        for (int i = 0; i < service.mVideoPlaybackMap.size(); i++) {
            service.mVideoPlaybackMap.valueAt(i).release();
        }

        final List<MediaSessionCompat.QueueItem> queue = service.mMediaSession.getController().getQueue();
        if (queue == null || index < 0 || queue.size() <= index) return;
        service.mPlaylistCurrentIndex = index;
        // Clearing the pause flag lets prepareMedia start the tracker for the new item.
        service.mShouldPause = false;

        final MediaDescriptionCompat mediaDesc = queue.get(index).getDescription();
        final Bundle extras = new Bundle();
        // Only the checksum is copied from the queue item's description. loadVideo puts it into
        // the metadata, and setCurrentMetadata removes it again before publishing.
        if (mediaDesc.getExtras().containsKey("KEY_CHECKSUM")) {
            extras.putString("KEY_CHECKSUM", mediaDesc.getExtras().getString("KEY_CHECKSUM"));
        }
        // For playlist items the media id is the composite "playlist|video" form, which loadVideo
        // splits again.
        loadVideo(mediaDesc.getMediaId(), extras);
    }

    /**
     * Maps an HTTP status to a session error at position 0: 404 is NOT_FOUND, 423 is NOT_PUBLIC,
     * 403 is MEDIA_PERMISSION_DENIAL, and anything else, including 0, is UNKNOWN. A non-empty
     * message rides in the extras under EVENT_PLAYER_ERROR_MESSAGE; otherwise the builder keeps
     * the extras it already had.
     */
    private void reportError(int responseCode, @Nullable String message) {
        playbackState = PlaybackStateCompat.STATE_ERROR;
        switch (responseCode) {
            case 404:
                stateBuilder.setState(playbackState, 0, 1)
                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_ACTION_ABORTED, "NOT_FOUND");
                break;
            case 423:
                stateBuilder.setState(playbackState, 0, 1)
                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_ACTION_ABORTED, "NOT_PUBLIC");
                break;
            // Guests get the premium-account-required code so the UI can tell them apart from
            // signed-in users who are denied.
            case 403:
                stateBuilder.setState(playbackState, 0, 1)
                        .setErrorMessage(service.mIdentity.isGuest() ?
                                        PlaybackStateCompat.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED :
                                        PlaybackStateCompat.ERROR_CODE_ACTION_ABORTED,
                                "MEDIA_PERMISSION_DENIAL");
                break;
            default:
                stateBuilder.setState(playbackState, 0, 1)
                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, "UNKNOWN");
                break;
        }
        if (!TextUtils.isEmpty(message)) {
            final Bundle extras = new Bundle();
            extras.putString("EVENT_PLAYER_ERROR_MESSAGE", message);
            stateBuilder.setExtras(extras);
        }

        service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
    }

    /**
     * Asks the CMS for edge stream URLs for the live id stored in the metadata. On success with
     * URLs, the first URL becomes the media URI, and the original URI, the full list and index 0
     * are saved so failoverRtmpUrl can step through the list and fall back. An empty list also
     * plays the given metadata unchanged.
     */
    private void loadLiveRtmpStream(final MediaMetadataCompat metadata) {
        // Drops the five-character "live:" prefix: a stored "live:42" becomes "42".
        final String liveId = metadata.getBundle().getString("KEY_LIVE_MEDIA_ID").substring(5);
        rtmpEdgeStreamCall = service.mCmsServiceEndPoint.getLiveVideoRtmpEdgeStream(liveId);
        rtmpEdgeStreamCall.enqueue(new Callback<StreamUrls>() {
            @Override
            public void onResponse(Call<StreamUrls> call, Response<StreamUrls> response) {
                // An error response falls back to the given metadata, like onFailure.
                if (response.errorBody() != null) {
                    prepareMedia(metadata, null, isAudioDisabled());
                    setCurrentMetadata(metadata);
                    return;
                }
                final String[] urls = response.body().urls;
                if (urls != null && urls.length > 0) {
                    // Writes urls[0] into the incoming metadata's bundle, then builds a copy whose
                    // URI is that URL. In the copy, KEY_LIVE_RTMP is then overwritten with the
                    // original URI. Example: URLs [A, B] and URI U give a copy with URI A,
                    // KEY_LIVE_RTMP U and index 0.
                    metadata
                            .getBundle()
                            .putString("KEY_LIVE_RTMP", urls[0]);

                    // Captured before the copy is built so the original address can be restored by
                    // onLoadError or used as the last fallback.
                    final String mediaUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
                    final MediaMetadataCompat rtmpMetadata = new MediaMetadataCompat
                            .Builder(metadata)
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, metadata.getBundle().getString("KEY_LIVE_RTMP")).build();
                    rtmpMetadata.getBundle().putString("KEY_LIVE_RTMP", mediaUrl);
                    rtmpMetadata.getBundle().putStringArray("KEY_LIVE_RTMP_URLS", urls);
                    rtmpMetadata.getBundle().putInt("KEY_RTMP_URLS_INDEX", 0);
                    prepareMedia(rtmpMetadata, null, isAudioDisabled());
                    setCurrentMetadata(rtmpMetadata);
                } else {
                    prepareMedia(metadata, null, isAudioDisabled());
                    setCurrentMetadata(metadata);
                }
            }

            @Override
            public void onFailure(Call<StreamUrls> call, Throwable t) {
                prepareMedia(metadata, null, isAudioDisabled());
                setCurrentMetadata(metadata);
            }
        });
    }

    /**
     * Opens a new websocket-only Socket.IO connection to the host, path and query from the
     * anatomy, using the same client for HTTP calls and websockets. A randomization factor of 0
     * makes reconnection delays fixed, and forceNew avoids reusing an existing manager. The "data"
     * and "stat" events share one listener, which tells them apart by their first argument.
     * IO.socket throws URISyntaxException for a bad host.
     */
    private void connectSocket(SyncStatusUrlAnatomy anatomy, Emitter.Listener listener)
            throws URISyntaxException {
        IO.Options options = new IO.Options();
        options.randomizationFactor = 0.0;
        options.rememberUpgrade = true;
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.path = anatomy.path;
        options.query = anatomy.query;
        options.callFactory = HttpClientFactory.getClient();
        options.webSocketFactory = HttpClientFactory.getClient();

        socket = IO.socket(anatomy.host, options);
        // Emits "join" on every connect event, so a reconnect joins again as well.
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (socket != null) {
                    socket.emit("join");
                }
            }
        });
        socket.on("data", listener);
        socket.on("stat", listener);
        socket.connect();
    }

    /**
     * Splits at the last "|": "pl1|v9" gives playlist "pl1" and id "v9", while "live:42" has no
     * bar and no playlist. With a leading bar such as "|v9" the playlist part is empty, so the
     * plain path loads "v9".
     */
    private void playMedia(String mediaId, Bundle extras) {
        final String playlistId;
        String id = mediaId;
        if (mediaId.contains("|")) {
            final int separator = mediaId.lastIndexOf("|");
            playlistId = mediaId.substring(0, separator);
            id = mediaId.substring(separator + 1, mediaId.length());
        } else {
            playlistId = null;
        }

        // A playlist receives the full composite id so it can find the matching item in the queue.
        if (!TextUtils.isEmpty(playlistId)) {
            loadPlaylist(mediaId, extras, playlistId);
        } else {
            // Single media has no queue, so any earlier queue and title are cleared before
            // CONNECTING is published with the error cleared.
            service.mMediaSession.setQueue(null);
            service.mMediaSession.setQueueTitle(null);
            playbackState = PlaybackStateCompat.STATE_CONNECTING;
            service.mMediaSession.updatePlaybackState(MediaSessionPlaybackCallback.this,
                    stateBuilder
                            .setState(playbackState, 0, 1)
                            .setErrorMessage(0, null)
                            .build());
            // Without a bar, id equals mediaId, so loadLiveDetail receives the "live:" prefix and
            // strips it itself.
            if (mediaId.startsWith("live:")) {
                loadLiveDetail(id, extras);
            } else {
                loadVideo(id, extras);
            }
            if (!service.mMediaSession.isActive()) {
                service.mMediaSession.setActive(true);
            }
        }
    }

    /**
     * Publishes CONNECTING, then fetches the playlist detail for its title and ad settings. The
     * queue comes from media items cached under playlistId in mMediaMetadataMap when present,
     * otherwise from a second request. Each queue item's id is its position, so queue-item ids
     * match indices.
     */
    private void loadPlaylist(final String mediaId, Bundle extras, final String playlistId) {
        playbackState = PlaybackStateCompat.STATE_CONNECTING;
        service.mMediaSession.updatePlaybackState(MediaSessionPlaybackCallback.this,
                stateBuilder
                        .setState(playbackState, 0, 1)
                        .setErrorMessage(0, null)
                        .build());

        service.mCmsServiceEndPoint
                .getPlaylist(playlistId)
                .enqueue(new Callback<PlaylistDetail>() {
                    @Override
                    public void onResponse(Call<PlaylistDetail> call, Response<PlaylistDetail> response) {
                        // A non-successful playlist response is reported as a session error.
                        if (!response.isSuccessful()) {
                            reportError(response.code(), null);
                            return;
                        }

                        final PlaylistDetail detail = response.body();
                        service.mMediaSession.setQueueTitle(detail.title);

                        // An ad tag is stored only with a non-empty URL. The mode "every" goes
                        // under KEY_PLAYLIST_AD_EVERY, and any other mode, including "once", under
                        // KEY_PLAYLIST_AD_ONCE; loadVideo reads these keys to choose each item's
                        // AD_TAG.
                        if (detail.ad_tag != null && !TextUtils.isEmpty(detail.ad_tag.url)) {
                            final Bundle extras = service.mMediaSession.getController().getExtras();
                            switch (detail.ad_play_mode) {
                                case "once":
                                default:
                                    extras.putString("KEY_PLAYLIST_AD_ONCE", detail.ad_tag.url);
                                    break;
                                case "every":
                                    extras.putString("KEY_PLAYLIST_AD_EVERY", detail.ad_tag.url);
                                    break;
                            }
                            service.mMediaSession.setExtras(extras);
                        }

                        // From the cache, currentIndex keeps the last match, or 0 when no cached
                        // item carries mediaId. Example: items [a, b, c] with mediaId b get queue
                        // ids 0, 1, 2 and play index 1.
                        if (service.mMediaMetadataMap != null && service.mMediaMetadataMap.containsKey(playlistId)) {
                            int currentIndex = 0;
                            final List<MediaBrowserCompat.MediaItem> mediaItems = service.mMediaMetadataMap.get(playlistId);
                            final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>(mediaItems.size());
                            for (final MediaBrowserCompat.MediaItem mediaItem : mediaItems) {
                                if (TextUtils.equals(mediaId, mediaItem.getMediaId())) {
                                    currentIndex = queue.size();
                                }
                                queue.add(new MediaSessionCompat.QueueItem(mediaItem.getDescription(), queue.size()));
                            }
                            service.mMediaSession.setQueue(queue);
                            playQueueItem(currentIndex);

                            // The cache is emptied once its queue is built, so a later request for
                            // any playlist goes to the network.
                            service.mMediaMetadataMap.clear();
                        } else {
                            // Stored so that release can cancel it.
                            playlistItemsCall = service.mCmsServiceEndPoint.getPlaylistItemInfo(playlistId);
                            playlistItemsCall.enqueue(new Callback<PlaylistItemInfo[]>() {
                                @Override
                                public void onResponse(Call<PlaylistItemInfo[]> call,
                                                       Response<PlaylistItemInfo[]> response) {
                                    if (!response.isSuccessful()) {
                                        String message;
                                        try {
                                            // The error body's text becomes the message; if
                                            // reading it fails, the exception's message is used
                                            // instead.
                                            message = response.errorBody().string();
                                        } catch (IOException error) {
                                            message = Utils.message(error);
                                        }
                                        reportError(response.code(), message);
                                        return;
                                    }

                                    // An empty list ends here, leaving the state at CONNECTING
                                    // with no queue set.
                                    if (response.body().length <= 0) {
                                        return;
                                    }

                                    final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>(response.body().length);
                                    for (final PlaylistItemInfo item : response.body()) {
                                        // Rewrites each item's video id to the composite
                                        // "playlist|video" form before converting, so queue media
                                        // ids and the comparison with mediaId both use that form.
                                        // mPlaylistCurrentIndex changes only on a match; otherwise
                                        // it keeps the INDEX_UNSET set by resetPlayback, and
                                        // playQueueItem then loads nothing.
                                        item.video.id = item.playlist_id + "|" + item.video.id;
                                        final MediaMetadataCompat metadata = Utils.fromVideoContainer(item);
                                        final MediaBrowserCompat.MediaItem mediaItem = Utils.toMediaItem(metadata);
                                        if (TextUtils.equals(mediaId, item.video.id)) {
                                            service.mPlaylistCurrentIndex = queue.size();
                                        }
                                        queue.add(new MediaSessionCompat.QueueItem(mediaItem.getDescription(), queue.size()));
                                    }

                                    service.mMediaSession.setQueue(queue);
                                    playQueueItem(service.mPlaylistCurrentIndex);
                                }

                                @Override
                                public void onFailure(Call<PlaylistItemInfo[]> call, Throwable t) {
                                    // The reference is dropped before the error is reported.
                                    playlistItemsCall = null;
                                    handleRequestError(call, t);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<PlaylistDetail> call, Throwable t) {
                        handleRequestError(call, t);
                    }
                });
    }

    /**
     * Interprets a live_events payload by its shape. An eventState of "ended" closes the socket
     * and marks the extras ended, and any other single-key object is ignored. An empty object
     * marks the broadcast ready, while a two-key object carries broadcastStartTime and
     * broadcastingState and may start playback.
     */
    private void handleLiveEvent(final JSONObject event, final MediaMetadataCompat metadata)
            throws JSONException {
        if (event.has("eventState")) {
            final String eventState = event.getString("eventState");
            switch (eventState) {
                case "ended":
                    disconnectSocket();
                    final Bundle eventStateExtras = service.mMediaSession.getController().getExtras();
                    eventStateExtras.putString("eventState", "ended");
                    // Removing the broadcast keys makes onPlayerError and onPlayerStateChanged
                    // treat this live id as not broadcasting.
                    clearBroadcastExtras(eventStateExtras);
                    ensureStatsDefaults(eventStateExtras);
                    service.mMediaSession.setExtras(eventStateExtras);
                    // Only a session still CONNECTING gets the metadata and a NONE state that
                    // allows play-from-media-id; a session that is already playing keeps its
                    // state.
                    if (playbackState == PlaybackStateCompat.STATE_CONNECTING) {
                        setCurrentMetadata(metadata);
                        playbackState = PlaybackStateCompat.STATE_NONE;
                        service.mMediaSession.setPlaybackState(stateBuilder
                                .setState(playbackState, 0, 1)
                                .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                                .setErrorMessage(0, null)
                                .build());
                    }
                    return;
            }
        }
        if (event.length() == 1) {
            return;
        }
        if (event.length() == 0) {
            final Bundle extras = service.mMediaSession.getController().getExtras();
            clearBroadcastExtras(extras);
            ensureStatsDefaults(extras);
            extras.putString("eventState", "ready");
            service.mMediaSession.setExtras(extras);

            // KEY_LIVE_RTMP is written into the metadata bundle by loadLiveRtmpStream; with such
            // an address and a live player, a ready event stops playback instead of changing
            // state.
            if (hasRtmpUrl(metadata) && player != null) {
                stopPlayback();
                return;
            }
            if (playbackState == PlaybackStateCompat.STATE_CONNECTING) {
                setCurrentMetadata(metadata);
                playbackState = PlaybackStateCompat.STATE_NONE;
                service.mMediaSession.setPlaybackState(stateBuilder
                        .setState(playbackState, 0, 1)
                        .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                        .setErrorMessage(0, null)
                        .build());
            }
            return;
        }
        // Only two-key objects go past this point; larger objects are dropped.
        if (event.length() != 2) return;

        // getLong and getString throw JSONException when the two keys have other names, and the
        // Handler catches and prints it.
        final long broadcastStartTime = event.getLong("broadcastStartTime");
        final String broadcastingState = event.getString("broadcastingState");
        final Bundle extras = service.mMediaSession.getController().getExtras();
        ensureStatsDefaults(extras);
        // Acts when the start time or state differs from the stored values, or when the session is
        // not PLAYING, so the same status repeated during playback does nothing. On the first
        // event the stored values read as 0 and null, so it always acts.
        if (extras.getLong("broadcastStartTime") != broadcastStartTime ||
                !TextUtils.equals(extras.getString("broadcastingState"), broadcastingState) ||
                playbackState != PlaybackStateCompat.STATE_PLAYING) {

            extras.putLong("broadcastStartTime", broadcastStartTime);
            extras.putString("broadcastingState", broadcastingState);
            extras.putString("eventState", "started");
            service.mMediaSession.setExtras(extras);

            switch (broadcastingState) {
                case "live":
                    // The LOW_LATENCY flag inside KEY_LIVE_EXTRA, which holds the extras from the
                    // play request, routes playback to the RTMP edge stream.
                    if (metadata.containsKey("KEY_LIVE_EXTRA") &&
                            metadata.getBundle().getBundle("KEY_LIVE_EXTRA").getBoolean("LOW_LATENCY", false)) {
                        loadLiveRtmpStream(metadata);
                        return;
                    }
                    prepareMedia(metadata, null, isAudioDisabled());
                    setCurrentMetadata(metadata);
                    break;
                // While waiting for the stream, only the metadata is published and no player is
                // prepared.
                case "waitingForStream":
                    setCurrentMetadata(metadata);
                    if (playbackState == PlaybackStateCompat.STATE_CONNECTING) {
                        playbackState = PlaybackStateCompat.STATE_NONE;
                        service.mMediaSession.setPlaybackState(stateBuilder
                                .setState(playbackState, 0, 1)
                                .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                                .setErrorMessage(0, null)
                                .build());
                    }
                    break;
            }
        }
    }

    /**
     * A call cancelled by release reports nothing. Otherwise a Moshi JsonDataException is reported
     * as DATA_DESERIALIZE_ERROR and anything else as NETWORK_ERROR, with the throwable's message
     * in the extras and the position reset to 0.
     */
    private void handleRequestError(Call<?> call, Throwable t) {
        if (call != null && call.isCanceled()) return;

        final String code = t instanceof JsonDataException ? "DATA_DESERIALIZE_ERROR" : "NETWORK_ERROR";

        // videoDetailCall is cleared whichever request failed.
        videoDetailCall = null;

        playbackState = PlaybackStateCompat.STATE_ERROR;
        final Bundle extras = new Bundle();
        extras.putString("EVENT_PLAYER_ERROR_MESSAGE", Utils.message(t));
        service.mMediaSession.updatePlaybackState(MediaSessionPlaybackCallback.this,
                stateBuilder.setState(playbackState, 0, 1)
                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, code)
                        .setExtras(extras)
                        .build());
    }

    private boolean hasRtmpUrl(MediaMetadataCompat metadata) {
        return metadata != null && metadata.containsKey("KEY_LIVE_RTMP");
    }

    /**
     * Removes both broadcast keys; when neither is present the Bundle is left untouched.
     */
    private void clearBroadcastExtras(Bundle extras) {
        if (!extras.containsKey("broadcastingState") &&
                !extras.containsKey("broadcastStartTime")) {
            return;
        }
        extras.remove("broadcastStartTime");
        extras.remove("broadcastingState");
    }

    /**
     * Seeds ccu and hit_count with 1 when absent and announces each seeded value as a session
     * event, so the UI shows a count before the first live_stat arrives. Existing values are kept,
     * and the caller must still call setExtras. After seeding, a live_stat value of 1 is not sent
     * again by sendStatistic.
     */
    private void ensureStatsDefaults(Bundle extras) {
        Bundle eventStatExtras;
        if (!extras.containsKey("ccu")) {
            extras.putInt("ccu", 1);
            eventStatExtras = new Bundle();
            eventStatExtras.putInt("ccu", 1);
            service.mMediaSession.sendSessionEvent("ccu", eventStatExtras);
        }
        if (!extras.containsKey("hit_count")) {
            extras.putInt("hit_count", 1);
            eventStatExtras = new Bundle();
            eventStatExtras.putInt("hit_count", 1);
            service.mMediaSession.sendSessionEvent("hit_count", eventStatExtras);
        }
    }

    /**
     * Fetches broadcast detail for the id after its "live:" prefix, then prefixes the returned id
     * again so onPlayerError and onPlayerStateChanged recognise it as live. An ended broadcast is
     * shown with a NONE state and gets no socket; otherwise the sync-status socket is opened and
     * its events are posted to updateHandler.
     */
    private void loadLiveDetail(final String mediaId, final Bundle liveExtra) {
        final String liveId = mediaId.substring(5);
        liveDetailCall = service.mCmsServiceEndPoint.getLiveVideoDetailInPlayback(liveId);
        liveDetailCall.enqueue(new Callback<LiveVideo>() {
            @Override
            public void onResponse(final Call<LiveVideo> call, Response<LiveVideo> response) {
                liveDetailCall = null;

                // Retrofit gives a non-null error body for a non-2xx response.
                if (response.errorBody() != null) {
                    String message;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException error) {
                        message = Utils.message(error);
                    }
                    reportError(response.code(), message);
                    return;
                }

                final LiveVideo liveVideo = response.body();
                // Restores the "live:" prefix on the metadata's media id.
                liveVideo.id = "live:" + liveVideo.id;
                final MediaMetadataCompat metadataCompat = Utils.fromBroadcastInfo(liveVideo);
                tracker.onMediaLoaded(metadataCompat);
                if (TextUtils.equals(liveVideo.status, "ended")) {
                    final Bundle extras = service.mMediaSession.getController().getExtras();
                    extras.putString("eventState", "ended");
                    service.mMediaSession.setExtras(extras);
                    setCurrentMetadata(metadataCompat);
                    playbackState = PlaybackStateCompat.STATE_NONE;
                    service.mMediaSession.setPlaybackState(stateBuilder
                            .setState(playbackState, 0, 1)
                            .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                            .setErrorMessage(0, null)
                            .build());
                    return;
                }
                try {
                    connectSocket(liveVideo.sync_status_url_anatomy, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // A socket event must arrive as three arguments, the first being the
                            // string event name and the third the payload; anything else, or a
                            // null payload, is ignored.
                            if (!(args[0] instanceof String && args.length == 3)) return;
                            if (args[2] == null) return;

                            switch ((String) args[0]) {
                                case "live_events": {
                                    // Posted to the Handler so that handleLiveEvent runs on its
                                    // looper rather than on the socket's thread.
                                    final Message message = Message.obtain(updateHandler);
                                    message.what = MESSAGE_LIVE_EVENT;
                                    message.obj = args[2];
                                    final Bundle data = new Bundle();
                                    // The live id and the request extras are attached to the
                                    // shared metadata before each post; handleLiveEvent and
                                    // loadLiveRtmpStream read them from there.
                                    metadataCompat.getBundle().putString("KEY_LIVE_MEDIA_ID", mediaId);
                                    if (liveExtra != null) {
                                        metadataCompat.getBundle().putBundle("KEY_LIVE_EXTRA", liveExtra);
                                    }
                                    data.putParcelable("live:", metadataCompat);
                                    message.setData(data);
                                    updateHandler.sendMessage(message);
                                    break;
                                }
                                case "live_stat": {
                                    final JSONObject stat = (JSONObject) args[2];
                                    // A missing type gives "" and a missing value gives 0. For an
                                    // unknown type, what stays 0, so the message is sent but
                                    // matches no case in the Handler.
                                    final String type = JsonUtils.getJsonStringOrDefault(stat, "type", "", false);
                                    final int value = JsonUtils.getJsonIntOrZero(stat, "value");
                                    final Message message = Message.obtain(updateHandler);
                                    switch (type) {
                                        case "ccu":
                                            message.what = MESSAGE_CCU;
                                            break;
                                        case "hit_count":
                                            message.what = MESSAGE_HIT_COUNT;
                                            break;
                                    }
                                    message.arg1 = value;
                                    updateHandler.sendMessage(message);
                                    break;
                                }
                            }
                        }
                    });
                } catch (URISyntaxException error) {
                    // A bad socket address is reported with code 0, which reportError maps to
                    // UNKNOWN.
                    reportError(0, Utils.message(error));
                }
            }

            @Override
            public void onFailure(Call<LiveVideo> call, Throwable t) {
                liveDetailCall = null;
                handleRequestError(call, t);
            }
        });
    }

    /**
     * Removes KEY_CHECKSUM through the metadata's bundle before publishing the metadata to the
     * session.
     */
    private void setCurrentMetadata(MediaMetadataCompat metadataCompat) {
        if (metadataCompat.containsKey("KEY_CHECKSUM")) {
            metadataCompat.getBundle().remove("KEY_CHECKSUM");
        }
        service.mMediaSession.setMetadata(metadataCompat);
    }

    /**
     * Splits a composite id such as "pl1|v9" to request detail for "v9", while the metadata keeps
     * "pl1|v9" as its media id so queue navigation and repeat-one reload the composite form. For
     * playlist items, an every-item ad tag wins over everything. A once tag applies only at index
     * 0 and is removed at other indices.
     */
    private void loadVideo(final String mediaId, final Bundle extras) {
        // for composite id.
        final String playlistId;
        final String videoId;
        if (mediaId.contains("|")) {
            final int separator = mediaId.lastIndexOf("|");
            playlistId = mediaId.substring(0, separator);
            videoId = mediaId.substring(separator + 1, mediaId.length());
        } else {
            playlistId = null;
            videoId = mediaId;
        }
        videoDetailCall = service.mCmsServiceEndPoint.getVideoDetail(videoId);
        videoDetailCall.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(final Call<Video> call, final Response<Video> response) {
                // A successful response with no body counts as NOT_FOUND.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        playbackState = PlaybackStateCompat.STATE_ERROR;
                        service.mMediaSession.updatePlaybackState(MediaSessionPlaybackCallback.this,
                                stateBuilder.setState(playbackState, 0, 1)
                                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_ACTION_ABORTED, "NOT_FOUND")
                                        .build());
                        return;
                    } else {
                        final MediaMetadataCompat metadataCompat = Utils.videoInfoMediaMetadataHelper(response.body());
                        tracker.onMediaLoaded(metadataCompat);
                        if (!TextUtils.isEmpty(playlistId)) {
                            metadataCompat.getBundle().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId);
                            final Bundle sessionExtras = service.mMediaSession.getController().getExtras();
                            final String adOnce = sessionExtras.getString("KEY_PLAYLIST_AD_ONCE");
                            final String adEvery = sessionExtras.getString("KEY_PLAYLIST_AD_EVERY");
                            if (!TextUtils.isEmpty(adEvery)) {
                                metadataCompat.getBundle().putString("AD_TAG", adEvery);
                            } else if (!TextUtils.isEmpty(adOnce)) {
                                if (service.mPlaylistCurrentIndex == 0) {
                                    metadataCompat.getBundle().putString("AD_TAG", adOnce);
                                } else {
                                    metadataCompat.getBundle().remove("AD_TAG");
                                }
                            }
                        }
                        // The checksum goes into the metadata, and prepareMedia receives both the
                        // metadata and the request extras.
                        if (extras != null && extras.containsKey("KEY_CHECKSUM")) {
                            metadataCompat.getBundle().putString("KEY_CHECKSUM", extras.getString("KEY_CHECKSUM"));
                        }
                        prepareMedia(metadataCompat, extras, isAudioDisabled());

                        setCurrentMetadata(metadataCompat);
                    }
                } else if (response.errorBody() != null) {
                    String message;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException error) {
                        message = Utils.message(error);
                    }
                    reportError(response.code(), message);
                }

                // Cleared after either a successful or an error response.
                videoDetailCall = null;
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                videoDetailCall = null;
                handleRequestError(call, t);
            }
        });
    }

    /**
     * Returns the service to an idle state with no queue before a new request. It calls
     * scheduleStopSelf, clears the pause flag, sets the playlist index and active queue item to
     * INDEX_UNSET, releases every playback entry and closes the socket. Session extras are wiped
     * except for the foreground flag and DISABLE_AUDIO.
     */
    private void resetPlayback() {
        service.scheduleStopSelf();
        service.mShouldPause = false;
        service.mPlaylistCurrentIndex = C.INDEX_UNSET;
        stateBuilder.setActiveQueueItemId(service.mPlaylistCurrentIndex);
        service.mMediaSession.setQueue(null);

        for (int i = 0; i < service.mVideoPlaybackMap.size(); i++) {
            service.mVideoPlaybackMap.valueAt(i).release();
        }

        disconnectSocket();
        final Bundle extras = service.mMediaSession.getController().getExtras();
        // Read before the clear so that the audio-disabled setting survives the reset.
        final boolean isAudioDisabled = isAudioDisabled(extras);
        extras.clear();
        extras.putBoolean("EXTRA_FG_IS_ENABLED", service.isNotificationActive());
        extras.putBoolean("DISABLE_AUDIO", isAudioDisabled);
        service.mMediaSession.setExtras(extras);
    }

    private void disconnectSocket() {
        if (socket == null) return;
        // Removes all listeners before disconnecting, so no later event reaches the Handler.
        socket.off();
        socket.disconnect();
        socket = null;
    }

    /**
     * Ends the current item for the tracker and the parent, then releases and drops the player.
     * Calling super.onPlayerStateChanged skips this class's override, so no queue advance or
     * repeat follows. The noisy receiver is unregistered only when abandonAudioFocus returns true.
     */
    private void stopPlayback() {
        tracker.onEnded();
        super.onPlayerStateChanged(false, Player.STATE_ENDED);
        player.release();
        player = null;
        if (abandonAudioFocus()) {
            unregisterNoisyReceiver();
        }
    }

    /**
     * Moves to the next edge URL in KEY_LIVE_RTMP_URLS; after the last one it uses the original
     * URI saved under KEY_LIVE_RTMP and leaves the index unchanged. Example: [A, B] at index 0
     * gives 0+1=1, picks B and stores 1. On the next failure, 2 is at least 2, so the original URI
     * is used.
     */
    private void failoverRtmpUrl() {
        final MediaMetadataCompat metadataCompat = service.mMediaSession.getController().getMetadata();
        if (metadataCompat == null || !metadataCompat.containsKey("KEY_LIVE_RTMP")) return;

        final String[] urls = metadataCompat.getBundle().getStringArray("KEY_LIVE_RTMP_URLS");
        String newUrl;
        int index = metadataCompat.getBundle().getInt("KEY_RTMP_URLS_INDEX");
        index += 1;
        if (index >= urls.length) {
            newUrl = metadataCompat.getBundle().getString("KEY_LIVE_RTMP");
        } else {
            newUrl = urls[index];
            metadataCompat.getBundle().putInt("KEY_RTMP_URLS_INDEX", index);
        }
        MediaMetadataCompat failoverMetadata = new MediaMetadataCompat
                .Builder(metadataCompat)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, newUrl).build();
        prepareMedia(failoverMetadata, null, isAudioDisabled());
        setCurrentMetadata(failoverMetadata);
    }

    /*
     * Prepares the given media unless it is not public, then publishes the
     * video render type and the ad tag in the session extras.
     */
    @Override
    protected final void prepareMedia(MediaMetadataCompat mediaMetadata, Bundle extras, boolean isAudioDisabled) {
        if (service.mPlaylistCurrentIndex != C.INDEX_UNSET) {
            stateBuilder.setActiveQueueItemId(service.mPlaylistCurrentIndex);
        }
        if (mediaMetadata != null) {
            // Existing playback entries are released only while a player exists.
            if (player != null) {
                for (int i = 0; i < service.mVideoPlaybackMap.size(); i++) {
                    service.mVideoPlaybackMap.valueAt(i).release();
                }
            }
            // Metadata without IS_PUBLIC counts as public; false ends through code 423 before the
            // parent prepares anything.
            if (!mediaMetadata.getBundle().getBoolean("IS_PUBLIC", true)) {
                // report the media as not public.
                reportError(423, null);
                return;
            }
        }
        super.prepareMedia(mediaMetadata, extras, isAudioDisabled);
        tracker.onMediaLoaded(mediaMetadata);
        // Render type comes first from the request extras, then from the metadata, then defaults
        // to plain. Example: extras without the key and metadata holding 2 give 2.
        final int videoRenderType;
        if (extras != null && extras.containsKey("KEY_VIDEO_RENDER_TYPE")) {
            videoRenderType = extras.getInt("KEY_VIDEO_RENDER_TYPE");
        } else if (mediaMetadata != null && mediaMetadata.containsKey("KEY_VIDEO_RENDER_TYPE")) {
            videoRenderType = mediaMetadata.getBundle().getInt("KEY_VIDEO_RENDER_TYPE");
        } else {
            videoRenderType = PrivobexMediaCore.VIDEO_RENDER_TYPE_PLAIN;
        }
        final Bundle sessionExtras = service.mMediaSession.getController().getExtras();
        sessionExtras.putInt("KEY_VIDEO_RENDER_TYPE", videoRenderType);
        // An empty or absent AD_TAG removes any earlier tag from the session, so one item's tag
        // does not carry over to the next.
        final String adTag = mediaMetadata != null && mediaMetadata.getBundle().containsKey("AD_TAG") ?
                mediaMetadata.getBundle().getString("AD_TAG") : null;
        if (TextUtils.isEmpty(adTag)) {
            sessionExtras.remove("AD_TAG");
        } else {
            sessionExtras.putString("AD_TAG", adTag);
        }
        service.mMediaSession.setExtras(sessionExtras);
        // Starts the Handler's one-second state reporter.
        updateHandler.sendEmptyMessageDelayed(MESSAGE_STATE_REPORTER, 1000);
        // The tracker starts unless the service's mShouldPause flag is set.
        if (!service.mShouldPause) {
            tracker.start();
        }
    }

    @Override
    protected final void pausePlayback() {
        super.pausePlayback();
    }

    /**
     * Cancels pending detail, playlist-item and live-detail requests; their callbacks then see
     * isCanceled and report nothing. It also resets the tracker, turns playlist auto-advance back
     * on, removes every queued Handler message and drops the size and render-type keys from the
     * session extras.
     */
    @Override
    public final void release() {
        super.release();
        if (videoDetailCall != null) {
            videoDetailCall.cancel();
            videoDetailCall = null;
        }
        if (playlistItemsCall != null) {
            playlistItemsCall.cancel();
            playlistItemsCall = null;
        }
        if (liveDetailCall != null) {
            liveDetailCall.cancel();
            liveDetailCall = null;
        }
        tracker.reset();
        service.mShouldPlaylistAutoSkipToNext = true;
        // Also stops the reporter loop and drops any live events still waiting.
        updateHandler.removeCallbacksAndMessages(null);
        final Bundle extras = service.mMediaSession.getController().getExtras();
        extras.remove("KEY_VIDEO_RENDER_TYPE");
        extras.remove("KEY_VOD_VIDEO_HEIGHT");
        extras.remove("KEY_VOD_VIDEO_WIDTH");
        extras.remove("KEY_AD_VIDEO_HEIGHT");
        extras.remove("KEY_AD_VIDEO_WIDTH");
        service.mMediaSession.setExtras(extras);
    }

    /**
     * The parent handles the action first. COMMAND_FOREGROUND turns audio back on and sets up the
     * notification from the NotificationOptions parcelable, and COMMAND_STOP_FOREGROUND leaves
     * foreground mode.
     */
    @Override
    public final void onCustomAction(String action, Bundle extras) {
        super.onCustomAction(action, extras);
        switch (action) {
            case "COMMAND_FOREGROUND":
                setAudioDisabled(false);
                // The class loader must be set so unparcelling can find the NotificationOptions
                // class.
                extras.setClassLoader(NotificationOptions.class.getClassLoader());
                final NotificationOptions option = extras.getParcelable("KEY_NOTIFICATION_OPTIONS");
                service.setUpNotification(option);
                break;
            case "COMMAND_STOP_FOREGROUND":
                service.stopForegroundMode();
                break;
        }
    }

    /**
     * Handles RTMP firewall and edge-stream errors. If playback had moved past 0, the original URI
     * saved under KEY_LIVE_RTMP is restored and a fresh edge list is requested. If it failed
     * before any progress, the next URL in the list is tried.
     */
    @Override
    public final void onLoadError(IOException error) {
        super.onLoadError(error);
        if (error instanceof RtmpDataSource.FirewallException ||
                error instanceof RtmpDataSource.RtmpEdgeStreamException) {
            if (player.getCurrentPosition() > 0) {
                MediaMetadataCompat metadataCompat = service.mMediaSession.getController().getMetadata();
                String mediaUrl = metadataCompat.getBundle().getString("KEY_LIVE_RTMP");
                metadataCompat.getBundle().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUrl);
                loadLiveRtmpStream(metadataCompat);
            } else {
                failoverRtmpUrl();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        // Activates the session if it is not active yet, after the parent has started playback.
        if (!service.mMediaSession.isActive()) {
            service.mMediaSession.setActive(true);
        }
    }

    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        // Resetting first keeps the old queue, socket and extras from leaking into the new media.
        resetPlayback();
        playMedia(mediaId, extras);
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle extras) {
        resetPlayback();
        // Empty metadata is published first, so no details of the previous item remain while the
        // parent plays the URI.
        setCurrentMetadata(new MediaMetadataCompat.Builder().build());

        super.onPlayFromUri(uri, extras);

        if (!service.mMediaSession.isActive()) {
            service.mMediaSession.setActive(true);
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {

        // A live media whose broadcast has not started yet may answer with an HTTP
        // error status; such source errors are ignored.
        if (error.type == ExoPlaybackException.TYPE_SOURCE &&
                error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
            final MediaMetadataCompat metadata = service.mMediaSession.getController().getMetadata();
            // Ignored only for "live:" ids while the extras hold no broadcastingState, that is
            // before a two-key status event arrives or after an ended or ready event cleared it;
            // every other error goes to the parent.
            if (metadata != null &&
                    !TextUtils.isEmpty(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) &&
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).startsWith("live:") &&
                    !service.mMediaSession.getController().getExtras().containsKey("broadcastingState")) {
                return;
            }
        }
        super.onPlayerError(error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The parameter shadows the inherited playbackState field, which is read below as
        // this.playbackState.
        super.onPlayerStateChanged(playWhenReady, playbackState);
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                final MediaMetadataCompat metadata = service.mMediaSession.getController().getMetadata();
                // Buffering on a live id without broadcastingState stops the player completely
                // instead of waiting.
                if (!(metadata == null || TextUtils.isEmpty(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) &&
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).startsWith("live:") &&
                        !service.mMediaSession.getController().getExtras().containsKey("broadcastingState")) {
                    stopPlayback();
                    return;
                }
                tracker.pauseReporting();
                break;
            case Player.STATE_READY:
                // Reporting follows the session state: PLAYING starts it and PAUSED pauses it.
                if (this.playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    tracker.startReporting();
                } else if (this.playbackState == PlaybackStateCompat.STATE_PAUSED) {
                    tracker.pauseReporting();
                }

                final MediaMetadataCompat metadataCompat = service.mMediaSession.getController().getMetadata();
                // Replaces the metadata duration with the player's duration whenever the two
                // differ.
                if (metadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != player.getDuration()) {
                    service.mMediaSession.setMetadata(new MediaMetadataCompat.Builder(metadataCompat)
                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration()).build());
                    return;
                }
                break;
            case Player.STATE_ENDED:
                tracker.onEnded();
                // With auto-advance turned off, the end of an item stops here with no advance or
                // repeat.
                if (!service.mShouldPlaylistAutoSkipToNext) return;

                final List<MediaSessionCompat.QueueItem> queue = service.mMediaSession.getController().getQueue();
                // Advances while not on the last queue item: with a queue of 3, index 1 plays 2,
                // while at index 2 the repeat mode decides. Without a queue the repeat mode also
                // decides.
                if (queue != null && service.mPlaylistCurrentIndex != queue.size() - 1) {
                    playQueueItem(service.mPlaylistCurrentIndex + 1);
                } else {
                    switch (service.mMediaSession.getController().getRepeatMode()) {
                        case PlaybackStateCompat.REPEAT_MODE_NONE:
                            break;
                        // Reloads the current media id, which is the composite form for playlist
                        // items.
                        case PlaybackStateCompat.REPEAT_MODE_ONE:
                            service.mShouldPause = false;
                            loadVideo(service.mMediaSession.getController().getMetadata()
                                    .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), null);
                            break;
                        // Restarts the queue at index 0, or reloads the single video when there is
                        // no queue.
                        case PlaybackStateCompat.REPEAT_MODE_ALL:
                            service.mShouldPause = false;
                            service.mPlaylistCurrentIndex = 0;
                            if (queue == null) {
                                loadVideo(service.mMediaSession.getController().getMetadata()
                                        .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), null);
                            } else {
                                playQueueItem(service.mPlaylistCurrentIndex);
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle extras) {
        resetPlayback();
        // Same reset and dispatch as onPlayFromMediaId, with the parent's prepare hook in between.
        super.onPrepareFromMediaId(mediaId, extras);

        playMedia(mediaId, extras);
    }

    @Override
    public final void onSeekTo(long pos) {
        // The tracker is told about the seek before the parent performs it.
        tracker.onSeek(pos);
        super.onSeekTo(pos);
    }

    @Override
    public final void onSkipToNext() {
        // playQueueItem handles out-of-range indices: stepping past the end stops the current
        // playback and loads nothing.
        playQueueItem(service.mPlaylistCurrentIndex + 1);
    }

    @Override
    public final void onSkipToPrevious() {
        // At index 0 this passes -1, which playQueueItem rejects after releasing playback.
        playQueueItem(service.mPlaylistCurrentIndex - 1);
    }

    @Override
    public final void onSkipToQueueItem(long id) {
        // Queue item ids equal their positions, so the cast maps an id straight to an index.
        playQueueItem((int) id);
    }

    @Override
    public final void onStop() {
        // Resets, deactivates the session and stops the service, in that order.
        resetPlayback();
        service.mMediaSession.setActive(false);
        service.stopSelf();
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        if (manifest instanceof HlsManifest) {
            try {
                // A parse failure keeps the previous map, and a manifest that is not HLS leaves it
                // unchanged.
                programDateTimeMap = Utils.parseProgramDateTimes(((HlsManifest) manifest));
            } catch (ParserException ignored) {
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Publishes the video size keys, which release removes again.
        final Bundle extras = service.mMediaSession.getController().getExtras();
        extras.putInt("KEY_VOD_VIDEO_HEIGHT", height);
        extras.putInt("KEY_VOD_VIDEO_WIDTH", width);
        service.mMediaSession.setExtras(extras);
    }
}
