/*
 * Serves a browse tree of videos, live broadcasts and playlists that it fetches from a CMS REST
 * API with Retrofit, and hosts the media session that playback controllers use. onGetRoot checks
 * the client's credential, sets the identity, sizes the shared HTTP cache, builds the CMS endpoint
 * and installs the playback callbacks; the load methods then depend on those fields. Loads detach
 * their Result and answer from asynchronous Retrofit callbacks, sending null on any failure and
 * posting a session error event. A parent id is routed by its prefix, and paging state travels
 * inside the parent id as the menu id, a '|' and the next-page URL. The service also manages the
 * media notification, the foreground flag in the session extras and a delayed self-stop.
 */
package io.privobex.android.sdk.media;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.jalderio.android.http.HttpClientFactory;
import com.squareup.moshi.JsonDataException;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint;
import io.privobex.android.sdk.media.notification.MediaNotificationController;
import io.privobex.android.sdk.media.notification.NotificationOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared final, so the lifecycle and browse behaviour below cannot be changed by subclassing.
 */
public final class PrivobexMediaService extends MediaBrowserServiceCompat {

    /**
     * Delay in milliseconds before scheduleStopSelf checks whether to stop, so 3000 means three
     * seconds.
     */
    static final long STOP_SELF_DELAY = 3000;

    static final String ACTION_ATTACH_SURFACE = "ACTION_ATTACH_SURFACE";
    static final String ACTION_DETACH_SURFACE = "ACTION_DETACH_SURFACE";
    /**
     * ACTION_PLAY_CONTENT and ACTION_PLAY_AD also serve as the keys of mVideoPlaybackMap.
     */
    static final String ACTION_PLAY_CONTENT = "ACTION_PLAY_CONTENT";
    static final String ACTION_PLAY_AD = "ACTION_PLAY_AD";
    static final String ACTION_STOP_CONTENT = "ACTION_STOP_CONTENT";
    static final String ACTION_STOP_AD = "ACTION_STOP_AD";
    static final String ACTION_HAS_POSTROLL = "ACTION_HAS_POSTROLL";
    static final String ACTION_ALL_ADS_COMPLETED = "ACTION_ALL_ADS_COMPLETED";
    static final String SURFACE_TAG = "SURFACE_TAG";
    static final String KEY_PLAYLIST_AD_ONCE = "KEY_PLAYLIST_AD_ONCE";
    static final String KEY_PLAYLIST_AD_EVERY = "KEY_PLAYLIST_AD_EVERY";
    /**
     * Root-hint key for the identity JSON; when the string is absent or empty, onGetRoot falls
     * back to Identity.GUEST.
     */
    static final String KEY_IDENTITY = "KEY_IDENTITY";

    static final String KEY_LIVE_CURRENT_RTMP_EDGE_STREAM_URLS_INDEX = "KEY_RTMP_URLS_INDEX";
    static final String KEY_LIVE_EXTRA = "KEY_LIVE_EXTRA";
    static final String KEY_LIVE_MEDIA_ID = "KEY_LIVE_MEDIA_ID";
    static final String KEY_LIVE_RTMP = "KEY_LIVE_RTMP";
    static final String KEY_LIVE_RTMP_EDGE_STREAM_URLS = "KEY_LIVE_RTMP_URLS";

    /**
     * Holds the same string as KEY_IDENTITY.
     */
    static final String COMMAND_SET_IDENTITY = "KEY_IDENTITY";
    static final String PLAYER_SURFACE = "PLAYER_SURFACE";

    /**
     * Used twice in onGetRoot: as the key of a nested Bundle in the root hints, and as the key of
     * the Credential parcelable inside that Bundle.
     */
    static final String KEY_CREDENTIAL = "KEY_CREDENTIAL";
    static final String KEY_CHECKSUM = "KEY_CHECKSUM";

    /**
     * Passed as the owner filter for the live list when the load options have no
     * "owner_member_id".
     */
    static final String DEFAULT_OWNER_MEMBER_ID = "";
    /**
     * The sort values are sent to the CMS as they stand whenever the load options have no "sort"
     * key.
     */
    static final String DEFAULT_SORT_LIVE = "-start_time";
    static final String DEFAULT_SORT_VOD = "-created_at";

    private static final char PAGE_TOKEN_SEPARATOR = '|';

    /**
     * Rebuilt by createCmsService on every onGetRoot, so each new root picks up the current
     * identity.
     */
    CmsServiceEndPoint mCmsServiceEndPoint;
    TrackingMediaSession mMediaSession;
    /**
     * Created once, in the first onGetRoot; onDestroy calls onStop on its ACTION_PLAY_CONTENT
     * entry only if it exists.
     */
    SimpleArrayMap<String, PlaybackController> mVideoPlaybackMap;

    Identity mIdentity;
    /**
     * The app label, which is returned as the root id and also acts as a prefix that loadChildren
     * routes to the VOD list.
     */
    private String mClientAppName;
    private MediaNotificationController mPrivobexNotificationManager;
    /**
     * Holds at most one entry, because every writer clears it before putting; a playlist load
     * therefore evicts a cached broadcast list and the other way round.
     */
    SimpleArrayMap<String, List<MediaBrowserCompat.MediaItem>> mMediaMetadataMap;
    int mPlaylistCurrentIndex = C.INDEX_UNSET;  // current playing index of playlist
    boolean mShouldPause = false;
    boolean mShouldPlaylistAutoSkipToNext = true;
    /**
     * Set in onBind and onRebind and cleared in onUnbind; isBound exposes it.
     */
    private boolean mIsBound;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the service, so the
     * delayed stop runs there.
     */
    private Handler mDelaySuicideHandler = new Handler();

    /**
     * Maps an HTTP status to an error reason and forwards the body as the message; 403, 404 and
     * 423 have their own reasons, and any other code, such as 500, becomes "UNKNOWN".
     */
    private void sendHttpError(int code, String body) {
        String errorReason;
        switch (code) {
            case 403:
                errorReason = "MEDIA_PERMISSION_DENIAL";
                break;
            case 404:
                errorReason = "NOT_FOUND";
                break;
            case 423:
                errorReason = "NOT_PUBLIC";
                break;
            default:
                errorReason = "UNKNOWN";
                break;
        }
        sendBrowserError(errorReason, body);
    }

    /**
     * Packs the reason and message into a Bundle and broadcasts it as a session event, so only
     * controllers connected to the session receive the error.
     */
    private void sendBrowserError(@PrivobexMediaCore.ErrorReason.ErrorReasonType String reason,
            String message) {
        Bundle extras = new Bundle();
        extras.putString("KEY_MEDIA_BROWSER_ERROR_REASON", reason);
        extras.putString("KEY_MEDIA_BROWSER_ERROR_MESSAGE", message);
        mMediaSession.sendSessionEvent("EVENT_MEDIA_BROWSER_SERVICE_ERROR", extras);
    }

    /**
     * The order matters: the session activity comes first, then a crash handler, then any old
     * notification controller is stopped before a new one replaces it, and only after that is the
     * foreground flag set. Passing null options skips the session activity but still builds a
     * controller with those options.
     */
    final void setUpNotification(@Nullable NotificationOptions options) {
        // Without a target class name the session keeps whatever activity it had; a name that does
        // not resolve to a class is printed and otherwise skipped.
        if (null != options && !TextUtils.isEmpty(options.getTargetClassName())) {
            try {
                Context context = getApplicationContext();
                // Request code 99 with FLAG_UPDATE_CURRENT makes repeated calls update the same
                // PendingIntent rather than create new ones.
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context,
                        99 /* requestCode */,
                        new Intent(context, Class.forName(options.getTargetClassName())),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                mMediaSession.setSessionActivity(contentIntent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The instanceof check installs the handler only once, so repeated setup does not wrap it
        // again; on a crash it cancels the notification if one exists.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(new CrashReporter.CrashListener() {
                @Override
                public void onCrash() {
                    if (mPrivobexNotificationManager != null) {
                        mPrivobexNotificationManager.cancelNotification();
                    }
                }
            }));
        }

        // Stops the previous controller first, so two controllers never run at once.
        if (null != mPrivobexNotificationManager) {
            mPrivobexNotificationManager.stop();
        }

        try {
            mPrivobexNotificationManager = new MediaNotificationController(this, options);
            mPrivobexNotificationManager.start();

            // The flag is written only when it is not already true, which avoids a redundant
            // setExtras. If a RemoteException escapes this block it is ignored and the flag keeps
            // its old value.
            Bundle bundle = mMediaSession.getController().getExtras();
            if (!bundle.getBoolean("EXTRA_FG_IS_ENABLED", false)) {
                bundle.putBoolean("EXTRA_FG_IS_ENABLED", true);
                mMediaSession.setExtras(bundle);
            }
        } catch (RemoteException ignored) {
        }
    }

    public final boolean isBound() {
        return mIsBound;
    }

    /**
     * Must run after mIdentity is set, because the identity is passed to the Retrofit factory.
     */
    final void createCmsService() {
        // Provide interceptor to add credential into http header
        mCmsServiceEndPoint = io.privobex.android.sdk.base.internal.Utils.createMemberRetrofit(
                "https://app.privobex.net",
                mIdentity,
                new Interceptor[]{new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The header value is read from Credential.getKey() on every request, not
                        // when the endpoint is built, so a changed key applies to later calls.
                        Request.Builder builder = chain.request().newBuilder();
                        builder.addHeader("X-App-Token", Credential.getKey());
                        return chain.proceed(builder.build());
                    }
                }}
        )
                .create(CmsServiceEndPoint.class);
    }

    /**
     * Clearing the handler first leaves at most one pending stop; each call restarts the
     * three-second wait.
     */
    final void scheduleStopSelf() {
        mDelaySuicideHandler.removeCallbacksAndMessages(null);
        mDelaySuicideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops only when a playback state exists and is not playing; with a null state
                // the service stays alive, and playback that resumes within the delay cancels the
                // stop.
                PlaybackStateCompat playbackState = mMediaSession.getController().getPlaybackState();
                if (playbackState != null && playbackState.getState() != PlaybackStateCompat.STATE_PLAYING) {
                    stopSelf();
                }
            }
        }, STOP_SELF_DELAY);
    }

    /**
     * Removes every pending message on the handler, which includes the delayed stop.
     */
    final void cancelScheduledStop() {
        mDelaySuicideHandler.removeCallbacksAndMessages(null);
    }

    // Stops the notification and clears the foreground flag in the session extras.
    final void stopForegroundMode() {
        if (mPrivobexNotificationManager != null) {
            mPrivobexNotificationManager.stop();

            Bundle bundle = mMediaSession.getController().getExtras();
            // The default of true makes a missing flag count as set, so it is written as false.
            // The controller field stays non-null afterwards, so isNotificationActive then depends
            // on isRegistered.
            if (bundle.getBoolean("EXTRA_FG_IS_ENABLED", true)) {
                bundle.putBoolean("EXTRA_FG_IS_ENABLED", false);
                mMediaSession.setExtras(bundle);
            }
        }
    }

    /**
     * True only when a controller exists and reports itself registered.
     */
    final boolean isNotificationActive() {
        return mPrivobexNotificationManager != null && mPrivobexNotificationManager.isRegistered();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        mIsBound = true;
        return super.onBind(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        mMediaSession = new TrackingMediaSession(this, PrivobexMediaService.class.getSimpleName(),
                new ComponentName(getPackageName(), MediaButtonReceiver.class.getName()),
                null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only the content callback is stopped; the map exists only if some client passed
        // onGetRoot.
        if (mVideoPlaybackMap != null) {
            mVideoPlaybackMap.get(ACTION_PLAY_CONTENT).onStop();
        }

        if (mPrivobexNotificationManager != null) {
            mPrivobexNotificationManager.stop();
        }

        // Drops any pending delayed stop so it cannot run on a destroyed service.
        mDelaySuicideHandler.removeCallbacksAndMessages(null);

        // Detaching the callback before release keeps late session calls from reaching the
        // playback controller.
        mMediaSession.setCallback(null);
        mMediaSession.release();
    }

    /**
     * Returns null, which refuses the connection, when the hints are missing, the credential
     * Bundle is missing or Credential reports it is not authorized; otherwise it prepares the
     * service and returns a root whose id is the app label.
     */
    @Override
    @Nullable
    public final BrowserRoot onGetRoot(@NonNull String clientPackageName,
            int clientUid,
            @Nullable Bundle rootHints) {
        if (rootHints == null) return null;
        Bundle bundle = rootHints.getBundle(KEY_CREDENTIAL);
        if (bundle == null) return null;
        // The class loader must be set before unparceling, or the Credential class cannot be
        // found. The value returned by getParcelable is not kept; the check that follows reads
        // Credential's static isAuthorized().
        bundle.setClassLoader(Credential.class.getClassLoader());
        bundle.getParcelable(KEY_CREDENTIAL);
        if (!Credential.isAuthorized()) return null;

        Credential.setContext(this);

        // The identity is replaced on every root call, so the most recent client decides the
        // identity used by the endpoint built below.
        String json = rootHints.getString(KEY_IDENTITY);
        if (TextUtils.isEmpty(json)) {
            mIdentity = Identity.GUEST;
        } else {
            mIdentity = new Identity(json);
        }

        // Put the HttpClient cache in the cache dir with more free space, using half of it
        long internalFreeSize = HttpClientFactory.getStorageSize(getCacheDir()) >> 1;
        long externalFreeSize = HttpClientFactory.getStorageSize(getExternalCacheDir()) >> 1;
        File cacheDir;
        long cacheMaxSize;
        if (externalFreeSize > internalFreeSize) {
            cacheDir = new File(getExternalCacheDir(), PrivobexMediaService.class.getSimpleName());
            cacheMaxSize = externalFreeSize;
        } else {
            cacheDir = new File(getCacheDir(), PrivobexMediaService.class.getSimpleName());
            cacheMaxSize = internalFreeSize;
        }
        // The max size is restricted in 500M bytes.
        if (cacheMaxSize >= 500 * 1024 * 1024) cacheMaxSize = 500 * 1024 * 1024;
        // Replaces the shared client with one that uses this cache; the endpoint built next uses
        // the identity set above.
        HttpClientFactory.initClient(HttpClientFactory.withCache(
                HttpClientFactory.getClient().newBuilder(),
                cacheDir,
                cacheMaxSize));

        createCmsService();

        // Guarded so that later roots reuse the same callbacks; the ACTION_PLAY_CONTENT callback
        // becomes the session callback.
        if (mVideoPlaybackMap == null) {
            mVideoPlaybackMap = new SimpleArrayMap<>();
            mVideoPlaybackMap.put(ACTION_PLAY_CONTENT, new MediaSessionPlaybackCallback(this));
            mVideoPlaybackMap.put(ACTION_PLAY_AD, new ContentPlaybackCallback(this));
            mMediaSession.setCallback(mVideoPlaybackMap.get(ACTION_PLAY_CONTENT));
        }

        mClientAppName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        return new BrowserRoot(mClientAppName, null /* extras */);
    }

    /**
     * Routes on the parent id: the app-label prefix or "vods" gives the VOD list, "live:" gives
     * one broadcast's videos, "lives" gives the live list, and any other id is treated as a
     * playlist id. Every path sends exactly one result: null on failure or empty data, or a list.
     */
    private void loadChildren(final String parentId,
            final Result<List<MediaBrowserCompat.MediaItem>> result, @Nullable Bundle options) {
        // Detach result here then we can call `result.sendResult` asynchronously.
        result.detach();

        // top menu
        if (parentId.startsWith(mClientAppName) ||
                TextUtils.equals(parentId, "vods")) {
            Callback<CmsServiceEndPoint.Video[]> callback = new Callback<CmsServiceEndPoint.Video[]>() {
                @Override
                public void onFailure(Call<CmsServiceEndPoint.Video[]> call, Throwable t) {
                    // A JsonDataException means the body could not be parsed; any other throwable
                    // is reported as a network error. The null result is sent before the error
                    // event.
                    String errorReason = t instanceof JsonDataException ?
                            "DATA_DESERIALIZE_ERROR" :
                            "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(errorReason, Utils.message(t));
                }

                @Override
                public void onResponse(Call<CmsServiceEndPoint.Video[]> call, Response<CmsServiceEndPoint.Video[]> response) {
                    if (response.isSuccessful()) {
                        // An empty array answers null rather than an empty list.
                        if (response.body().length <= 0) {
                            result.sendResult(null);
                        } else {
                            List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
                            for (CmsServiceEndPoint.Video videoInfo : response.body()) {
                                MediaMetadataCompat metadataCompat = Utils.videoInfoMediaMetadataHelper(videoInfo);
                                MediaBrowserCompat.MediaItem mediaItem = Utils.toMediaItem(metadataCompat);
                                list.add(mediaItem);
                            }
                            // Header link is needed for pagination.
                            String next = Utils.nextFromPaginationHeaderLinks(response);

                            // Keep the scheme of the original request for the next page.
                            if (!TextUtils.isEmpty(next)) {
                                HttpUrl nextHttpUrl = HttpUrl.parse(next);
                                String pagingTokenScheme = nextHttpUrl.scheme();
                                String orgScheme = response.raw().request().url().scheme();
                                if (!TextUtils.equals(orgScheme, pagingTokenScheme)) {
                                        next = nextHttpUrl.newBuilder()
                                                .scheme(orgScheme)
                                                .build().toString();
                                }

                                String pageToken;

                                // A first page such as "vods" gives "vods|next". A later page such
                                // as "vods|urlA" keeps everything up to and including the last '|'
                                // and appends the new link, giving "vods|urlB", so the token never
                                // grows.
                                if (parentId.contains(String.valueOf(PAGE_TOKEN_SEPARATOR))) {
                                    pageToken = parentId.substring(0, parentId.lastIndexOf(PAGE_TOKEN_SEPARATOR) + 1) + next;
                                } else {
                                    pageToken = parentId + PAGE_TOKEN_SEPARATOR + next;
                                }

                                // Only the last item carries the token, so a client that reaches
                                // the end of the list finds there the parent id to load for the
                                // next page.
                                list.get(list.size() - 1).getDescription().getExtras()
                                        .putString("KEY_PAGE_TOKEN", pageToken);

                            }
                            result.sendResult(list);
                        }
                    } else {
                        // On an HTTP error the error body becomes the message; if it cannot be
                        // read, the exception message is used, and sendHttpError maps the status
                        // code.
                        result.sendResult(null);
                        String detail;
                        try {
                            detail = response.errorBody().string();
                        } catch (IOException e) {
                            detail = Utils.message(e);
                        }
                        sendHttpError(response.code(), detail);
                    }
                }
            };
            // split parent id to header part and page token part, and take page token part here.
            // ex: parentId = "TopMenuItemId|pageToken"
            // if parentId doesn't contain PAGE_TOKEN_SEPARATOR, current item is top menu item.
            // otherwise it's a page token item
            if (!parentId.contains(String.valueOf(PAGE_TOKEN_SEPARATOR))) {
                // A first page uses the sort from the options, or DEFAULT_SORT_VOD when the key is
                // absent or the overload without options was called.
                String sort = options != null && options.containsKey("sort") ?
                        options.getString("sort") : DEFAULT_SORT_VOD;
                mCmsServiceEndPoint.getVideoInfo(sort)
                        .enqueue(callback);
            } else {
                String url = parentId.substring(parentId.indexOf(PAGE_TOKEN_SEPARATOR) + 1);
                if (TextUtils.isEmpty(url)) {
                    result.sendResult(null);
                } else {
                    mCmsServiceEndPoint.getVideoInfoPaging(url)
                            .enqueue(callback);
                }
            }
        } else if (parentId.startsWith("live:")) {
            // A list that onLoadItem stored under this same "live:" id is returned at once, with
            // no network call.
            if (mMediaMetadataMap != null && mMediaMetadataMap.containsKey(parentId)) {
                result.sendResult(mMediaMetadataMap.get(parentId));
                return;
            }
            // Drops the five characters of "live:", e.g. "live:abc" becomes "abc".
            String id = parentId.substring(5);
            mCmsServiceEndPoint.getLiveVideoDetailInBrowsing(id)
                    .enqueue(new Callback<CmsServiceEndPoint.LiveVideo>() {
                        @Override
                        public void onFailure(Call<CmsServiceEndPoint.LiveVideo> call, Throwable t) {
                            String errorReason = t instanceof JsonDataException ?
                                    "DATA_DESERIALIZE_ERROR" :
                                    "NETWORK_ERROR";
                            result.sendResult(null);
                            sendBrowserError(errorReason, Utils.message(t));
                        }

                        @Override
                        public void onResponse(Call<CmsServiceEndPoint.LiveVideo> call, Response<CmsServiceEndPoint.LiveVideo> response) {
                            // Any error body counts as failure, whatever the status code.
                            if (response.errorBody() != null) {
                                result.sendResult(null);
                                String detail;
                                try {
                                    detail = response.errorBody().string();
                                } catch (IOException e) {
                                    detail = Utils.message(e);
                                }
                                sendHttpError(response.code(), detail);
                                return;
                            }

                            response.body().id = "live:" + response.body().id;
                            boolean ended = TextUtils.equals(response.body().status, "ended");

                            // Only an ended broadcast lists its videos.
                            List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
                            // A broadcast that is not ended, or has no videos, gets an empty list,
                            // not null, unlike the failure paths.
                            if (ended && response.body().videos != null && response.body().videos.length > 0) {
                                for (CmsServiceEndPoint.Video videoInfo : response.body().videos) {
                                    MediaMetadataCompat metadata = Utils.videoInfoMediaMetadataHelper(videoInfo);
                                    list.add(Utils.toMediaItem(metadata));
                                }
                            }
                            result.sendResult(list);
                        }
                    });
        } else if (parentId.startsWith("lives")) {
            Callback<CmsServiceEndPoint.LiveVideo[]> callback = new Callback<CmsServiceEndPoint.LiveVideo[]>() {
                @Override
                public void onFailure(Call<CmsServiceEndPoint.LiveVideo[]> call, Throwable t) {
                    String errorReason = t instanceof JsonDataException ?
                            "DATA_DESERIALIZE_ERROR" :
                            "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(errorReason, Utils.message(t));
                }

                @Override
                public void onResponse(Call<CmsServiceEndPoint.LiveVideo[]> call, Response<CmsServiceEndPoint.LiveVideo[]> response) {
                    if (response.isSuccessful()) {
                        // Unlike the VOD branch, the empty case returns early before any paging
                        // work.
                        if (response.body().length <= 0) {
                            result.sendResult(null);
                            return;
                        }
                        List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
                        for (CmsServiceEndPoint.LiveVideo broadcast : response.body()) {
                            MediaMetadataCompat metadataCompat = Utils.fromBroadcastInfo(broadcast);
                            MediaBrowserCompat.MediaItem mediaItem = Utils.toMediaItem(metadataCompat);
                            list.add(mediaItem);
                        }
                        // Header link is needed for pagination.
                        String next = Utils.nextFromPaginationHeaderLinks(response);

                        // Keep the scheme of the original request for the next page.
                        if (!TextUtils.isEmpty(next)) {
                            HttpUrl nextHttpUrl = HttpUrl.parse(next);
                            String pagingTokenScheme = nextHttpUrl.scheme();
                            String orgScheme = response.raw().request().url().scheme();
                            if (!TextUtils.equals(orgScheme, pagingTokenScheme)) {
                                    next = nextHttpUrl.newBuilder()
                                            .scheme(orgScheme)
                                            .build().toString();
                            }

                            String pageToken;

                            if (parentId.contains(String.valueOf(PAGE_TOKEN_SEPARATOR))) {
                                pageToken = parentId.substring(0, parentId.lastIndexOf(PAGE_TOKEN_SEPARATOR) + 1) + next;
                            } else {
                                pageToken = parentId + PAGE_TOKEN_SEPARATOR + next;
                            }

                            list.get(list.size() - 1).getDescription().getExtras()
                                    .putString("KEY_PAGE_TOKEN", pageToken);
                        }
                        result.sendResult(list);
                    } else {
                        result.sendResult(null);
                        String detail;
                        try {
                            detail = response.errorBody().string();
                        } catch (IOException e) {
                            detail = Utils.message(e);
                        }
                        sendHttpError(response.code(), detail);
                    }
                }
            };
            if (!parentId.contains(String.valueOf(PAGE_TOKEN_SEPARATOR))) {
                String sort = options != null && options.containsKey("sort") ?
                        options.getString("sort") : DEFAULT_SORT_LIVE;
                // The owner filter is read only for a first page; later pages take their filters
                // from the stored URL.
                String ownerMemberId = options != null && options.containsKey("owner_member_id") ?
                        options.getString("owner_member_id") : DEFAULT_OWNER_MEMBER_ID;
                mCmsServiceEndPoint.getLiveVideoInfo(sort, ownerMemberId)
                        .enqueue(callback);
            } else {
                String url = parentId.substring(parentId.indexOf(PAGE_TOKEN_SEPARATOR) + 1);
                if (TextUtils.isEmpty(url)) {
                    result.sendResult(null);
                } else {
                    mCmsServiceEndPoint.getLiveVideoInfoPaging(url)
                            .enqueue(callback);
                }
            }
        } else {
            // items of a playlist
            mCmsServiceEndPoint.getPlaylistItemInfo(parentId)
                    .enqueue(new Callback<CmsServiceEndPoint.PlaylistItemInfo[]>() {
                        @Override
                        public void onFailure(Call<CmsServiceEndPoint.PlaylistItemInfo[]> call, Throwable t) {
                            String errorReason = t instanceof JsonDataException ?
                                    "DATA_DESERIALIZE_ERROR" :
                                    "NETWORK_ERROR";
                            result.sendResult(null);
                            sendBrowserError(errorReason, Utils.message(t));
                        }

                        @Override
                        public void onResponse(Call<CmsServiceEndPoint.PlaylistItemInfo[]> call, Response<CmsServiceEndPoint.PlaylistItemInfo[]> response) {
                            if (response.isSuccessful()) {
                                if (response.body().length <= 0) {
                                    result.sendResult(null);
                                } else {
                                    List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
                                    for (CmsServiceEndPoint.PlaylistItemInfo video : response.body()) {
                                        // Each video id becomes "playlistId|videoId", so the
                                        // item's media id carries the playlist it came from.
                                        video.video.id = video.playlist_id + "|" + video.video.id;
                                        MediaMetadataCompat metadataCompat = Utils.fromVideoContainer(video);
                                        MediaBrowserCompat.MediaItem mediaItem = Utils.toMediaItem(metadataCompat);
                                        list.add(mediaItem);
                                    }

                                    // Keep the item list of this parent id.
                                    if (mMediaMetadataMap == null) mMediaMetadataMap = new SimpleArrayMap<>();
                                    else mMediaMetadataMap.clear();
                                    mMediaMetadataMap.put(parentId, list);
                                    result.sendResult(list);
                                }
                            } else {
                                result.sendResult(null);
                                // Unlike the other branches, the message here is the parent id,
                                // not the error body.
                                sendHttpError(response.code(), parentId);
                            }
                        }
                    });
        }
    }

    /**
     * The options are null, so the defaults for sort and owner apply.
     */
    @Override
    public final void onLoadChildren(@NonNull String parentId,
            @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        loadChildren(parentId, result, null);
    }

    @Override
    public final void onLoadChildren(@NonNull String parentId,
            @NonNull Result<List<MediaBrowserCompat.MediaItem>> result, @NonNull Bundle options) {
        loadChildren(parentId, result, options);
    }

    /**
     * Routes on the media id: "plist:" fetches a playlist as a browsable item, "live:" fetches a
     * broadcast, and any other id is fetched as a single video. Detaching lets the Retrofit
     * callbacks send the single result later.
     */
    @Override
    public final void onLoadItem(final String mediaId, final Result<MediaBrowserCompat.MediaItem> result) {
        result.detach();
        if (mediaId.startsWith("plist:")) {
            // Drops the six characters of "plist:", e.g. "plist:42" becomes "42".
            String id = mediaId.substring(6);
            mCmsServiceEndPoint.getPlaylist(id).enqueue(new Callback<CmsServiceEndPoint.PlaylistDetail>() {
                @Override
                public void onFailure(Call<CmsServiceEndPoint.PlaylistDetail> call, Throwable t) {
                    String errorReason = t instanceof JsonDataException ?
                            "DATA_DESERIALIZE_ERROR" :
                            "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(errorReason, Utils.message(t));
                }

                @Override
                public void onResponse(Call<CmsServiceEndPoint.PlaylistDetail> call, Response<CmsServiceEndPoint.PlaylistDetail> response) {
                    if (response.isSuccessful()) {
                        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                                .setDescription(response.body().synopsis)
                                .setTitle(response.body().title)
                                .setMediaId(response.body().id)
                                .setIconUri(Uri.parse(response.body().poster_url))
                                .build();
                        // The playlist is marked browsable only, so clients load its children with
                        // loadChildren rather than play it directly.
                        MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(description,
                                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
                        result.sendResult(item);
                    } else {
                        result.sendResult(null);
                        String detail;
                        try {
                            detail = response.errorBody().string();
                        } catch (IOException e) {
                            detail = Utils.message(e);
                        }
                        sendHttpError(response.code(), detail);
                    }
                }
            });
        } else if (mediaId.startsWith("live:")) {
            String id = mediaId.substring(5);
            mCmsServiceEndPoint.getLiveVideoDetailInBrowsing(id)
                    .enqueue(new Callback<CmsServiceEndPoint.LiveVideo>() {
                        @Override
                        public void onFailure(Call<CmsServiceEndPoint.LiveVideo> call, Throwable t) {
                            String errorReason = (t instanceof JsonDataException) ?
                                    "DATA_DESERIALIZE_ERROR" :
                                    "NETWORK_ERROR";
                            result.sendResult(null);
                            sendBrowserError(errorReason, Utils.message(t));
                        }

                        @Override
                        public void onResponse(Call<CmsServiceEndPoint.LiveVideo> call, Response<CmsServiceEndPoint.LiveVideo> response) {
                            if (response.errorBody() != null) {
                                String detail;
                                result.sendResult(null);
                                try {
                                    detail = response.errorBody().string();
                                } catch (IOException e) {
                                    detail = Utils.message(e);
                                }
                                sendHttpError(response.code(), detail);
                                return;
                            }

                            // Prefix the broadcast id with "live:".
                            response.body().id = "live:" + response.body().id;

                            MediaMetadataCompat metadataCompat = Utils.fromBroadcastInfo(response.body());
                            MediaBrowserCompat.MediaItem mediaItem = Utils.toMediaItem(metadataCompat);

                            // Keep the videos of a browsable broadcast for loadChildren.
                            if (mediaItem.isBrowsable()) {
                                // Only a non-empty video array is cached; otherwise a later
                                // loadChildren on this id fetches again and lists videos only for
                                // an ended broadcast.
                                if (response.body().videos != null && response.body().videos.length > 0) {
                                    List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
                                    for (CmsServiceEndPoint.Video v : response.body().videos) {
                                        MediaMetadataCompat metadata = Utils.videoInfoMediaMetadataHelper(v); //broadcast video is in videoInfo format
                                        MediaBrowserCompat.MediaItem item = Utils.toMediaItem(metadata);
                                        list.add(item);
                                    }

                                    // The list is stored under mediaId, which already has the
                                    // "live:" prefix, so loadChildren with the same id finds it;
                                    // clearing first keeps the map to this one entry.
                                    if (mMediaMetadataMap == null) mMediaMetadataMap = new SimpleArrayMap<>();
                                    else mMediaMetadataMap.clear();
                                    mMediaMetadataMap.put(mediaId, list);
                                }
                            }

                            result.sendResult(mediaItem);
                        }
                    });
        } else {
            // single video
            mCmsServiceEndPoint.getVideoDetail(mediaId).enqueue(new Callback<CmsServiceEndPoint.Video>() {
                @Override
                public void onFailure(Call<CmsServiceEndPoint.Video> call, Throwable t) {
                    String errorReason = t instanceof JsonDataException ?
                            "DATA_DESERIALIZE_ERROR" :
                            "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(errorReason, Utils.message(t));
                }

                @Override
                public void onResponse(Call<CmsServiceEndPoint.Video> call, Response<CmsServiceEndPoint.Video> response) {

                    if (response.isSuccessful()) {
                        // A successful response with no body answers null without an error event.
                        if (response.body() == null) {
                            result.sendResult(null);
                        } else {
                            MediaMetadataCompat metadataCompat = Utils.videoInfoMediaMetadataHelper(response.body());
                            result.sendResult(Utils.toMediaItem(metadataCompat));
                        }
                    } else {
                        result.sendResult(null);
                        String detail;
                        try {
                            detail = response.errorBody().string();
                        } catch (IOException e) {
                            detail = Utils.message(e);
                        }
                        sendHttpError(response.code(), detail);
                    }
                }
            });
        }
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        // Marks the service bound again after a rebind.
        mIsBound = true;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Hands media button intents to the session; other intents pass through to the base class.
        MediaButtonReceiver.handleIntent(mMediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clears the notification and foreground flag, then stops the service whether or not
        // playback is running.
        stopForegroundMode();
        stopSelf();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        mIsBound = false;
        // The value from the base class decides whether a later bind arrives through onRebind.
        return super.onUnbind(intent);
    }
}
