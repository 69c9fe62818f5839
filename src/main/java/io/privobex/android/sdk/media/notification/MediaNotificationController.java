/*
 * Mirrors a media session as one notification posted for the service. The controller callback
 * feeds metadata and playback changes into refreshNotification, which builds a MediaStyle
 * notification with transport buttons. The service is then either promoted to foreground, when the
 * play/pause action marked the notification ongoing, or the notification is posted normally.
 * Button taps are sent as media-button broadcasts to the app's own package, while the clear action
 * is a broadcast this receiver handles itself. start registers the callback and receiver and then
 * refreshes; stop unregisters them and removes the notification.
 */
package io.privobex.android.sdk.media.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import io.privobex.android.sdk.media.R;
import io.privobex.android.sdk.media.PrivobexMediaService;

/**
 * Keeps one media notification for a PrivoBex media service in step with its session: it listens to
 * the session controller, rebuilds the notification on metadata and playback changes, and moves
 * the service in and out of foreground depending on whether playback is ongoing.
 */
public class MediaNotificationController extends BroadcastReceiver {
    /**
     * Shared by the startForeground, notify and cancel calls, so the foreground notification and
     * every later update or removal address the same entry.
     */
    private static int NOTIFICATION_ID = 33; // any ID you want

    /**
     * Holds a back-reference that is set only while registered, so session events arriving after
     * unregistration are dropped.
     */
    private final ControllerCallback mCallback;

    /**
     * Each is a broadcast carrying a media-button KeyEvent, and its request code is the key code,
     * so the four PendingIntents stay distinct instead of replacing one another.
     */
    private final PendingIntent mPauseIntent;
    private final PendingIntent mPlayIntent;
    private final PendingIntent mPreviousIntent;
    private final PendingIntent mNextIntent;

    /**
     * Used both for the clear button and as the delete intent, so clearing and swiping away the
     * notification reach onReceive the same way.
     */
    private final PendingIntent mClearIntent;

    private PrivobexMediaService mService;
    private MediaSessionCompat.Token mSessionToken;
    private NotificationManagerCompat mNotificationManager;
    private MediaControllerCompat mController;
    private MediaControllerCompat.TransportControls mTransportControls;

    private MediaMetadataCompat mMetadata;
    private PlaybackStateCompat mPlaybackState;

    private NotificationOptions mOptions;

    /**
     * True between startForeground and stopForeground; it also decides whether a new session gets
     * listeners and whether an async icon load may repost.
     */
    private boolean mForeground = false;
    private boolean mRegistered = false;
    /**
     * Set by the clear broadcast so that the playback change caused by the pause or stop is
     * skipped once, instead of rebuilding the notification that was just cancelled.
     */
    private boolean mStoppedByClear;
    /**
     * Bound to the looper of the constructing thread; it is used only for the delayed idle check.
     */
    private Handler mHandler = new Handler();

    public MediaNotificationController(PrivobexMediaService service,
                                       @Nullable NotificationOptions options)
            throws RemoteException {
        mService = service;

        // With no options, builder defaults are used, so mOptions is never null afterwards.
        mOptions = (options == null) ? new NotificationOptions.Builder().build() : options;

        // Runs before mCallback is assigned; at this point mForeground is false, so it only
        // creates the controller and does not register the still-null callback.
        updateSession();
        mNotificationManager = NotificationManagerCompat.from(service);
        mCallback = new ControllerCallback();

        String pkg = mService.getPackageName();
        mPauseIntent = buildMediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        mPlayIntent = buildMediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY);
        mPreviousIntent = buildMediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        mNextIntent = buildMediaButtonIntent(KeyEvent.KEYCODE_MEDIA_NEXT);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code and
        // intent, so the new one is the live one.
        mClearIntent = PendingIntent.getBroadcast(mService,
                                                  100,
                                                  new Intent("io.privobex.android.sdk.media.clear")
                                                          .setPackage(pkg),
                                                  PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Treats 0 as an unset resource ID. For example, valueOrDefault(0, pauseIcon) returns
     * pauseIcon, while valueOrDefault(5, pauseIcon) returns 5.
     */
    private int valueOrDefault(int value, int def) {
        return (value == 0) ? def : value;
    }

    private PendingIntent buildMediaButtonIntent(int keyCode) {
        // Only an ACTION_DOWN event is sent; FLAG_CANCEL_CURRENT makes sure the KeyEvent extra on
        // an existing PendingIntent is replaced.
        return PendingIntent.getBroadcast(mService,
                                          keyCode,
                                          new Intent(Intent.ACTION_MEDIA_BUTTON)
                                                  .putExtra(Intent.EXTRA_KEY_EVENT,
                                                            new KeyEvent(KeyEvent.ACTION_DOWN,
                                                                         keyCode))
                                                  .setPackage(mService.getPackageName()),
                                          PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void startForegroundNotification(Notification notification) {
        mService.startForeground(NOTIFICATION_ID, notification);
        mForeground = true;
    }

    private void addPlayPauseAction(NotificationCompat.Builder builder) {
        String playPauseLabel;
        int playPauseIcon;
        PendingIntent playPauseIntent;
        boolean ongoing;

        // Any state other than PAUSED counts as playing; for example, BUFFERING shows Pause and
        // sets ongoing. refreshNotification later reads that ongoing flag back to choose
        // foreground mode.
        if (mPlaybackState.getState() != PlaybackStateCompat.STATE_PAUSED) {
            playPauseLabel = mService.getString(R.string.label_pause);
            playPauseIcon = valueOrDefault(mOptions.getPauseDrawableResId(), R.drawable.ic_pause_white_24dp);
            playPauseIntent = mPauseIntent;
            ongoing = true;
        } else {
            playPauseLabel = mService.getString(R.string.label_play);
            playPauseIcon = valueOrDefault(mOptions.getPlayDrawableResId(), R.drawable.ic_play_arrow_white_24dp);
            playPauseIntent = mPlayIntent;
            ongoing = false;
        }

        builder.addAction(playPauseIcon, playPauseLabel, playPauseIntent)
                .setOngoing(ongoing);
    }

    /**
     * Unknown action names add no button, so the compact-view indices taken from the options count
     * only the buttons actually added.
     */
    private void addCustomAction(NotificationCompat.Builder builder, String action) {
        String label;
        int icon;
        PendingIntent pendingIntent;
        switch (action) {
            case "io.privobex.android.sdk.media.playback":
                addPlayPauseAction(builder);
                return;
            case "io.privobex.android.sdk.media.next":
                icon = valueOrDefault(mOptions.getSkipNextDrawableResId(), R.drawable.ic_skip_next_white_24dp);
                label = mService.getString(R.string.label_next);
                pendingIntent = mNextIntent;
                break;
            case "io.privobex.android.sdk.media.prev":
                icon = valueOrDefault(mOptions.getSkipPrevDrawableResId(), R.drawable.ic_skip_previous_white_24dp);
                label = mService.getString(R.string.label_previous);
                pendingIntent = mPreviousIntent;
                break;
            case "io.privobex.android.sdk.media.clear":
                icon = valueOrDefault(mOptions.getClearDrawableResId(), R.drawable.ic_clear_white_24dp);
                label = mService.getString(R.string.label_clear);
                pendingIntent = mClearIntent;
                break;
            default:
                return;
        }
        builder.addAction(icon, label, pendingIntent);
    }

    /**
     * Re-reads metadata and state from the controller, so the values the callback stored are
     * replaced by the controller's current ones. A null, stopped or none state leaves the existing
     * notification as it is.
     */
    private void refreshNotification() {
        mMetadata = mController.getMetadata();
        mPlaybackState = mController.getPlaybackState();
        if (mPlaybackState == null
                || mPlaybackState.getState() == PlaybackStateCompat.STATE_STOPPED
                || mPlaybackState.getState() == PlaybackStateCompat.STATE_NONE) {
            return;
        }

        Notification notification;
        try {
            notification = buildNotification();
            if (notification == null) {
                return;
            }
        } catch (Exception e) {
            // A failed build is dropped silently and the previous notification stays up.
            return;
        }

        // Not foreground and ongoing starts foreground; not foreground and not ongoing only posts.
        // Foreground and not ongoing leaves foreground but keeps the notification, then posts the
        // update; foreground and ongoing only reposts.
        boolean ongoing = (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
        if (!mForeground) {
            if (ongoing) {
                startForegroundNotification(notification);
            } else {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        } else {
            if (!ongoing) {
                stopForegroundNotification(false);
            }
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Counts as on-demand when the media ID is non-empty and lacks the "live:" prefix. For
     * example, "track42" qualifies and "live:radio" does not.
     */
    private boolean isOnDemand() {
        return mMetadata != null
                && !TextUtils.isEmpty(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                && !mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).startsWith("live:");
    }

    private void applyTimeInfo(NotificationCompat.Builder builder) {
        if (mPlaybackState == null) {
            mService.stopForeground(true);
            return;
        }
        if (mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING
                && mPlaybackState.getPosition() >= 0
                && isOnDemand()) {
            // Backdates the start time by the playback position so the chronometer shows elapsed
            // time. For example, a position of 30000 ms starts the display at 0:30 and counts up;
            // other cases hide the time.
            builder.setWhen(System.currentTimeMillis() - mPlaybackState.getPosition())
                    .setShowWhen(true)
                    .setUsesChronometer(true);
        } else {
            builder.setWhen(0)
                    .setShowWhen(false)
                    .setUsesChronometer(false);
        }
    }

    /**
     * Acts only when the service token differs from the stored one. It removes the listeners on
     * the old controller first, then builds a controller for a non-null token, re-registering only
     * when already foreground.
     */
    private void updateSession() throws RemoteException {
        MediaSessionCompat.Token newToken = mService.getSessionToken();
        if ((mSessionToken == null && newToken != null)
                || (mSessionToken != null && !mSessionToken.equals(newToken))) {
            unregisterListeners();

            mSessionToken = newToken;

            if (mSessionToken != null) {
                mController = new MediaControllerCompat(mService, mSessionToken);
                mTransportControls = mController.getTransportControls();
                if (mForeground) {
                    registerListeners();
                }
            }
        }
    }

    /**
     * The callback reposts only if the service is still foreground and the current metadata's icon
     * URI still equals the loaded URL, so a late bitmap for an earlier item is discarded.
     */
    private void loadLargeIcon(String artUrl, NotificationCompat.Builder builder) {
        NotificationIconCache.getInstance().loadBitmap(mService, artUrl, new NotificationIconCache.LoadCallback() {
            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap) {
                if (mForeground && mMetadata != null
                        && mMetadata.getDescription().getIconUri() != null
                        && mMetadata.getDescription().getIconUri().toString()
                            .equals(url)) {
                    builder.setLargeIcon(bitmap);
                    mNotificationManager.notify(NOTIFICATION_ID, builder.build());
                }
            }
        });
    }

    /**
     * Returns null without metadata or playback state. By default it adds previous, play/pause,
     * next and clear; otherwise it adds the named actions from the options.
     */
    private Notification buildNotification() throws Exception {
        if (mMetadata == null) {
            return null;
        }

        if (mPlaybackState == null) {
            return null;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService,
                "io.privobex.android.sdk.media");
        int[] actionsInCompat;
        if (mOptions.getActions() == null) {
            builder.addAction(valueOrDefault(mOptions.getSkipPrevDrawableResId(), R.drawable.ic_skip_previous_white_24dp),
                    mService.getString(R.string.label_previous),
                    mPreviousIntent);

            addPlayPauseAction(builder);

            builder.addAction(valueOrDefault(mOptions.getSkipNextDrawableResId(), R.drawable.ic_skip_next_white_24dp),
                    mService.getString(R.string.label_next),
                    mNextIntent);
            builder.addAction(valueOrDefault(mOptions.getClearDrawableResId(), R.drawable.ic_clear_white_24dp),
                    mService.getString(R.string.label_clear),
                    mClearIntent);
            // Index 1 is the play/pause button, added second, so the compact view shows only that
            // button.
            actionsInCompat = new int[]{1};
        } else {
            // Custom action
            for (String actionName : mOptions.getActions()) {
                addCustomAction(builder, actionName);
            }
            actionsInCompat = mOptions.getCompatActionIndices();
        }

        MediaDescriptionCompat description = mMetadata.getDescription();

        String fetchArtUrl = null;

        // The large icon from the options comes first, then a cached bitmap. On a cache miss the
        // notification is posted without art and the bitmap is loaded asynchronously.
        Bitmap art = mOptions.getLargeIcon();
        if (art == null && description.getIconUri() != null) {
            // use the cached art if present, otherwise load it asynchronously below
            String artUrl = description.getIconUri().toString();
            art = NotificationIconCache.getInstance().getBitmap(artUrl);
            if (art == null) {
                fetchArtUrl = artUrl;
            }
        }

        builder
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(actionsInCompat)
                        .setMediaSession(mSessionToken))
                .setColor(mOptions.getColor())
                .setSmallIcon((mOptions.getSmallIconResId() != 0) ? mOptions.getSmallIconResId() : R.drawable.site_icon_white_24px)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setUsesChronometer(true)
                .setContentTitle(description.getTitle())
                .setContentText(description.getDescription())
                .setLargeIcon(art)
                .setDeleteIntent(mClearIntent);

        // The target activity is resolved by class name; an unknown name leaves the notification
        // without a content intent.
        String notificationClass = mOptions.getTargetClassName();
        if (!TextUtils.isEmpty(notificationClass)) {
            try {
                Intent intent = new Intent(mService, Class.forName(notificationClass));
                builder.setContentIntent(PendingIntent.getActivity(mService,
                        100,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT));
            } catch (ClassNotFoundException e) {
                // ignored
            }
        }

        applyTimeInfo(builder);

        if (fetchArtUrl != null && art == null) {
            loadLargeIcon(fetchArtUrl, builder);
        }

        return builder.build();
    }

    /**
     * Passing false keeps the notification visible after the service leaves foreground.
     */
    private void stopForegroundNotification(boolean removeNotification) {
        mService.stopForeground(removeNotification);
        mForeground = false;
    }

    /**
     * mRegistered makes repeated calls harmless, and the callback's back-reference is set before
     * the callback is registered. The receiver listens only for the clear action.
     */
    private void registerListeners() {
        if (mController != null && !mRegistered) {
            mCallback.mController = this;
            mController.registerCallback(mCallback);
            IntentFilter filter = new IntentFilter("io.privobex.android.sdk.media.clear");
            mService.registerReceiver(this, filter);
            mRegistered = true;
        }
    }

    /**
     * The back-reference is cleared so that a callback already in flight returns early; a receiver
     * that was not registered is tolerated.
     */
    private void unregisterListeners() {
        if (mController != null && mRegistered) {
            mController.unregisterCallback(mCallback);
            mCallback.mController = null;
            try {
                mService.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // ignored
            }
            mRegistered = false;
        }
    }

    public boolean isRegistered() {
        return mRegistered;
    }

    /**
     * Listeners are registered before the first refresh so that later session changes also reach
     * the notification.
     */
    public void start() {
        registerListeners();
        refreshNotification();
    }

    public void stop() {
        unregisterListeners();
        cancelNotification();
    }

    /**
     * Cancels the posted notification and, when foreground, also leaves foreground, removing the
     * notification.
     */
    public void cancelNotification() {
        mNotificationManager.cancel(NOTIFICATION_ID);

        if (mForeground) {
            stopForegroundNotification(true);
        }
    }

    private static class ControllerCallback extends MediaControllerCompat.Callback {
        private MediaNotificationController mController;

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (mController == null) {
                return;
            }

            mController.mMetadata = metadata;
            mController.refreshNotification();
        }

        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            if (mController == null) {
                return;
            }

            mController.mPlaybackState = state;

            // The first change after a clear is consumed. Stopped or none schedules a delayed
            // check rather than an immediate removal; any other state cancels a pending check and
            // rebuilds.
            if (mController.mStoppedByClear) {
                mController.mStoppedByClear = false;
            } else if (state.getState() == PlaybackStateCompat.STATE_STOPPED
                    || state.getState() == PlaybackStateCompat.STATE_NONE) {
                mController.scheduleIdleCheck();
            } else {
                mController.cancelIdleCheck();
                mController.refreshNotification();
            }
        }

        @Override
        public void onSessionDestroyed() {
            if (mController == null) {
                return;
            }

            try {
                // The session token is re-read from the service, and a new controller is bound if
                // it changed.
                mController.updateSession();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "io.privobex.android.sdk.media.clear":
                // Pauses while the service is bound and stops otherwise, then flags the resulting
                // state change to be skipped and removes the notification.
                if (mService.isBound()) {
                    mTransportControls.pause();
                } else {
                    mTransportControls.stop();
                }
                mStoppedByClear = true;
                cancelNotification();
                break;
        }
    }

    private void scheduleIdleCheck() {
        // Clears any earlier pending check, so only the latest one runs.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms the state is re-read, and the notification is removed only if still
                // stopped or none. For example, a stop followed by play within 500 ms cancels this
                // check through cancelIdleCheck.
                mPlaybackState = mController.getPlaybackState();
                if (mPlaybackState.getState() == PlaybackStateCompat.STATE_STOPPED
                        || mPlaybackState.getState() == PlaybackStateCompat.STATE_NONE) {
                    cancelNotification();
                }
            }
        }, 500);
    }

    private void cancelIdleCheck() {
        mHandler.removeCallbacksAndMessages(null);
    }

}
