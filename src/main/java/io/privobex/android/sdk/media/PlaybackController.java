/*
 * Drives one ExoPlayer instance on behalf of a media session callback. It turns a media URI plus
 * Bundle options (content type, DRM scheme and license URL, seek time, audio disabled) into a
 * player and media source. It mirrors ExoPlayer state changes into PlaybackStateCompat updates
 * with the matching transport actions. Audio focus and the becoming-noisy receiver are tracked
 * together, so gaining, ducking or losing focus changes volume or pauses, and releasing focus also
 * unregisters the receiver. Several controllers share the service's session, flags and a map keyed
 * by action name; custom actions switch the session callback between them and route surfaces by
 * tag. A player must be built by prepareMedia or onPlayFromUri before seeking or play/pause reach
 * a player, and release drops it together with its focus.
 */
package io.privobex.android.sdk.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.ModifyHlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import com.jalderio.android.http.HttpClientFactory;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.media.player.MediaExtractorsFactory;
import io.privobex.android.sdk.media.datasource.RtmpDataSource;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Listens as ExtractorMediaSource.EventListener so that load errors from extractor-based sources
 * (plain files and RTMP) reach the event logger; the other media sources report to eventLogger
 * directly.
 */
abstract class PlaybackController extends MediaSessionCompat.Callback implements
        AudioManager.OnAudioFocusChangeListener, Player.EventListener,
        SimpleExoPlayer.VideoListener, ExtractorMediaSource.EventListener {

    /**
     * Static, so every controller in the process feeds and reads one bandwidth estimate; adaptive
     * track selection and the metered data sources all use it.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    private final AudioManager audioManager;

    // 0: no focus, 1: focus lost but may duck, 2: focused
    private int audioFocusState = 0;
    /**
     * Set when playback should start or resume once focus is granted; applyAudioFocusState
     * consumes it and clears it.
     */
    private boolean playWhenFocusGained;
    /**
     * Guards register and unregister so the noisy receiver is never registered twice or
     * unregistered when absent.
     */
    private volatile boolean receiverRegistered;

    /**
     * Last state published to the session; onAudioFocusChange reads it to decide whether a focus
     * loss should resume later.
     */
    int playbackState;
    /**
     * One builder reused for every published state, so actions, error message and extras carry
     * over between builds until overwritten; prepareMedia resets the error and extras.
     */
    PlaybackStateCompat.Builder stateBuilder;

    /**
     * Created on the constructing thread's Looper; media sources and the DRM manager post their
     * events through it.
     */
    private Handler handler = new Handler();

    /**
     * Bandwidth-metered factory built once in the constructor and used for media loads; SS and
     * DASH manifests use a fresh unmetered factory instead.
     */
    private DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private EventLogger eventLogger;

    /**
     * Null before the first prepare and after release; most callbacks check for null before
     * touching it.
     */
    SimpleExoPlayer player;
    /**
     * Kept even while no player exists, so prepareMedia can attach it to the next player.
     */
    private Surface surface;
    final PrivobexMediaService service;

    private final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * When headphones are unplugged or another output becomes noisy, playback pauses through
     * onPause, which also sets the service's pause flag so a later prepare does not autoplay.
     */
    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                onPause();
            }
        }
    };

    /**
     * Publishes STATE_NONE to the session right away, so clients see a defined state before any
     * media is loaded.
     */
    PlaybackController(PrivobexMediaService service) {
        this.service = service;
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        playbackState = PlaybackStateCompat.STATE_NONE;
        stateBuilder = new PlaybackStateCompat.Builder()
                .setState(playbackState, 0, 1.0f);
        this.service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
        dataSourceFactory = createDataSourceFactory(true);
    }

    private static int getContentType(int contentType, @NonNull Uri uri) {
        if (TextUtils.equals(uri.getScheme(), "rtmp")) {
            // content type used for RTMP streams
            return 4;
        }
        return contentType == -1 ? Util.inferContentType(uri) : contentType;
    }

    /**
     * Returns null below API 18, where the framework MediaDrm is unavailable, so the renderers get
     * no DRM. The license request goes through an unmetered HTTP factory. Key request properties
     * are read as name/value pairs and an odd trailing element is ignored: five entries yield
     * pairs (0,1) and (2,3).
     */
    private DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray)
            throws UnsupportedDrmException {
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, createHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the device lacks the
        // scheme; createDrmSessionManagerFromBundle catches it and returns null.
        return new DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback,
                null, handler, eventLogger);
    }

    /**
     * Creates a new track selector and player for the content type, with adaptive selection driven
     * by the shared bandwidth meter. RTMP (type 4) gets a small-buffer load control: 64 KiB
     * allocation segments, 3 s minimum and 6 s maximum buffer, and playback starts after 0.5 s
     * buffered, or 1 s after a rebuffer. Other types use ExoPlayer defaults.
     */
    private void initPlayer(int type, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean disableAudio) {
        TrackSelection.Factory videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);

        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);


        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(service, drmSessionManager),
                trackSelector,
                type == 4
                        ? new DefaultLoadControl(new DefaultAllocator(true, 64 * 1024),
                        3000, 6000, 500, 1000)
                        : new DefaultLoadControl());
        // Muting here also drops audio focus and the noisy receiver, so a player built with audio
        // disabled does not keep holding focus.
        if (disableAudio) {
            setMuted(true);
        }
    }

    /**
     * Stores the surface first so it survives until a player exists. With a player, the video
     * renderer is disabled when the surface goes away and re-enabled when one arrives, so video is
     * not decoded with nowhere to draw. Each toggle happens only when the renderer state actually
     * changes.
     */
    private void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            int videoRendererIndex = Utils.findRendererIndex(player, C.TRACK_TYPE_VIDEO);
            boolean renderersDisabled = trackSelector.getRendererDisabled(videoRendererIndex);
            if (surface == null && !renderersDisabled) {
                trackSelector.setRendererDisabled(videoRendererIndex, true);
            }
            if (surface != null && renderersDisabled) {
                trackSelector.setRendererDisabled(videoRendererIndex, false);
            }
            player.setVideoSurface(surface);
        }
    }

    /**
     * A missing key reads as false, so audio is enabled by default.
     */
    static boolean isAudioDisabled(Bundle bundle) {
        return bundle.getBoolean("DISABLE_AUDIO");
    }

    /**
     * Returns null when the bundle names no DRM scheme or the device does not support the scheme,
     * so the player is then built without DRM. A malformed UUID string makes UUID.fromString throw
     * IllegalArgumentException, which is not caught here.
     */
    private DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerFromBundle(Bundle bundle) {
        String drmSchemeUuidString = bundle.getString("drm_scheme_uuid");
        if (!TextUtils.isEmpty(drmSchemeUuidString)) {
            UUID drmSchemeUuid = UUID.fromString(drmSchemeUuidString);
            String[] drmKeyRequestProperties = bundle.getStringArray("drm_key_request_properties");
            String drmLicenseUrl = bundle.getString("drm_license_url");
            try {
                return createDrmSessionManager(drmSchemeUuid, drmLicenseUrl,
                        drmKeyRequestProperties);
            } catch (UnsupportedDrmException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * SS and DASH fetch manifests through an unmetered factory and chunks through the metered one.
     * HLS and plain files use the metered factory for all loads, and RTMP uses its own data source
     * factory. Any other type, for example a CONTENT_TYPE extra of 7, throws
     * IllegalStateException.
     */
    private MediaSource createMediaSource(int type, Uri uri) {
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource(uri, createDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            case C.TYPE_DASH:
                return new DashMediaSource(uri, createDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            case C.TYPE_HLS:
                return new ModifyHlsMediaSource(uri, dataSourceFactory, handler, eventLogger);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, dataSourceFactory, new MediaExtractorsFactory(), handler, this);
            case 4:
                return new ExtractorMediaSource(uri, new RtmpDataSource.RtmpDataSourceFactory(), new MediaExtractorsFactory(), handler, this);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Muting abandons focus and unregisters the noisy receiver before zeroing the volume; unmuting
     * requests focus first. If the focus call is refused, the volume is left as it was.
     */
    private void setMuted(boolean muted) {
        if (player == null) {
            return;
        }
        if (muted) {
            if (abandonAudioFocus()) {
                unregisterNoisyReceiver();
                player.setVolume(0);
            }
        } else {
            if (requestAudioFocus()) {
                registerNoisyReceiver();
                player.setVolume(1);
            }
        }
    }

    /**
     * DefaultDataSourceFactory serves file, asset and content URIs itself and hands HTTP(S) to the
     * OkHttp factory; the flag decides whether both report transfers to the shared bandwidth
     * meter.
     */
    private DataSource.Factory createDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(service, useBandwidthMeter ? bandwidthMeter : null,
                createHttpDataSourceFactory(useBandwidthMeter));
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    private HttpDataSource.Factory createHttpDataSourceFactory(boolean useBandwidthMeter) {
        // The user agent is built from the app's package name.
        String userAgent = Util.getUserAgent(service, service.getPackageName());
        return new OkHttpDataSourceFactory(HttpClientFactory.getClient(), userAgent,
                useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Republishes the current state with fresh position and buffered position, keeping the actions
     * from the last build.
     */
    private void updatePlaybackState() {
        if (player == null) {
            return;
        }
        service.mMediaSession.updatePlaybackState(this,
                stateBuilder.setBufferedPosition(player.getBufferedPosition())
                        .setState(playbackState, player.getCurrentPosition(), 1.0f)
                        .build());
    }

    /**
     * Returns true without asking again when focus is already held. Only a granted request moves
     * the state to 2; any other result leaves it unchanged and returns false.
     */
    private boolean requestAudioFocus() {
        if (audioFocusState == 2) {
            return true;
        }
        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 2;
            return true;
        }
        return false;
    }

    /**
     * Focus state 0 pauses the player, 1 ducks it to 20% volume and 2 restores full volume. For 1
     * and 2, a pending playWhenFocusGained starts playback and is cleared, so it fires once.
     * Example: a transient loss during playback pauses; the later gain restores volume 1.0 and
     * resumes.
     */
    private void applyAudioFocusState() {
        if (audioFocusState == 0) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        } else {
            if (audioFocusState == 1) {
                if (player != null) {
                    player.setVolume(0.2f);
                }
            } else if (player != null) {
                player.setVolume(1.0f);
            }
            if (playWhenFocusGained) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                playWhenFocusGained = false;
            }
        }
    }

    private void registerNoisyReceiver() {
        if (!receiverRegistered) {
            service.registerReceiver(noisyReceiver, noisyFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Builds and starts playback for the metadata's media URI. With no URI, it finishes setting up
     * a player already built by onPlayFromUri, and with neither it publishes STATE_NONE and stops.
     * The play flag ends true only if focus is held or audio is disabled, and the service has not
     * been asked to pause.
     */
    protected void prepareMedia(@Nullable MediaMetadataCompat metadata, @Nullable Bundle extras, boolean disableAudio) {
        // Focus is requested up front only when playback may start with sound; playWhenFocusGained
        // lets a later grant start playback.
        if (!(service.mShouldPause || disableAudio)) {
            playWhenFocusGained = true;
            if (requestAudioFocus()) {
                registerNoisyReceiver();
            }
        }

        // Publishes buffering at position 0 and clears the error code, message and extras that an
        // earlier error left in the shared builder.
        playbackState = PlaybackStateCompat.STATE_BUFFERING;
        service.mMediaSession.updatePlaybackState(this,
                stateBuilder.setState(playbackState, 0, 1.0f)
                        .setBufferedPosition(-1)
                        .setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, null)
                        .setExtras(null)
                        .build());

        if (metadata == null || TextUtils.isEmpty(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))) {
            if (player == null) {
                playbackState = PlaybackStateCompat.STATE_NONE;
                service.mMediaSession.updatePlaybackState(this,
                        stateBuilder.setBufferedPosition(0)
                                .setState(playbackState, 0, 1.0f)
                                .build());
                return;
            }
        } else {
            int contentType = -1;
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;

            // DRM settings come from extras only when extras carry drm_scheme_uuid, and
            // CONTENT_TYPE is read only in that case. Otherwise DRM is read from the metadata's
            // own bundle and the type is inferred from the URI.
            if (extras != null && extras.containsKey("drm_scheme_uuid")) {
                if (extras.containsKey("CONTENT_TYPE")) {
                    contentType = extras.getInt("CONTENT_TYPE");
                }
                drmSessionManager = createDrmSessionManagerFromBundle(extras);
            } else {
                Bundle metadataExtras = metadata.getBundle();
                drmSessionManager = createDrmSessionManagerFromBundle(metadataExtras);
            }

            Uri contentUri = Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            contentType = getContentType(contentType, contentUri);
            initPlayer(contentType, drmSessionManager, disableAudio);
            player.prepare(createMediaSource(contentType, contentUri));
        }

        // Only positive seek times are applied; 0 or a negative value starts from the default
        // position.
        if (extras != null && extras.containsKey("PLAY_OPTION_SEEK_TIME")) {
            long startMs = extras.getLong("PLAY_OPTION_SEEK_TIME");
            if (startMs > 0) {
                player.seekTo(startMs);
            }
        }

        // Listeners are attached on every call, including to a player that onPlayFromUri created
        // just before.
        player.addListener(this);
        player.setVideoListener(this);

        if (eventLogger != null) {
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.setMetadataOutput(eventLogger);
        }

        // Reapplies a surface stored before this player existed, which re-enables its video
        // renderer.
        if (surface != null) {
            setSurface(surface);
        }
        player.setPlayWhenReady((audioFocusState == 2 || disableAudio) &&
                !service.mShouldPause);

        // Starts the service so it runs as a started service, independent of any binding.
        service.startService(new Intent(service.getApplicationContext(), PrivobexMediaService.class));
    }

    /**
     * Stores the flag in the session extras, which every controller reads through isAudioDisabled,
     * then mutes or unmutes every controller in the service's map. A request that matches the
     * stored flag returns early.
     */
    void setAudioDisabled(boolean disable) {
        Bundle extras = service.mMediaSession.getController().getExtras();
        if (isAudioDisabled(extras) == disable) {
            return;
        }
        extras.putBoolean("DISABLE_AUDIO", disable);
        service.mMediaSession.setExtras(extras);
        for (int i = 0; i < service.mVideoPlaybackMap.size(); i++) {
            service.mVideoPlaybackMap.valueAt(i).setMuted(disable);
        }
    }

    boolean isAudioDisabled() {
        return isAudioDisabled(service.mMediaSession.getController().getExtras());
    }

    /**
     * Pauses without touching the service's pause flag, unlike onPause. The noisy receiver is
     * unregistered only when focus is actually released.
     */
    protected void pausePlayback() {
        if (abandonAudioFocus()) {
            unregisterNoisyReceiver();
        }

        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Detaches the surface before releasing so the video renderer is disabled first, then
     * publishes STATE_NONE. Focus and the noisy receiver are released even when there was no
     * player, and a second call does nothing further because each step checks its own state.
     */
    public void release() {
        if (player != null) {
            if (surface != null) {
                setSurface(null);
            }
            player.release();
            player = null;
            playbackState = PlaybackStateCompat.STATE_NONE;
            service.mMediaSession.updatePlaybackState(this,
                    stateBuilder.setBufferedPosition(0)
                            .setState(playbackState, 0, 1.0f)
                            .build());
        }
        abandonAudioFocus();
        unregisterNoisyReceiver();
    }

    /**
     * Returns true at once when no focus is held. Only a granted abandon resets the state to 0;
     * otherwise it returns false and callers keep the noisy receiver registered.
     */
    boolean abandonAudioFocus() {
        if (audioFocusState == 0) {
            return true;
        }
        int result = audioManager.abandonAudioFocus(this);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 0;
            return true;
        }
        return false;
    }

    void unregisterNoisyReceiver() {
        if (receiverRegistered) {
            service.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }


    /**
     * Gain becomes 2, a transient duckable loss becomes 1, and a transient or permanent loss
     * becomes 0. Losing focus entirely while playing arms playWhenFocusGained so a later gain
     * resumes. Ducking does not arm it, since playback continues at lower volume.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        audioFocusState = focusChange;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioFocusState = 2;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                audioFocusState = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                        ? 1 : 0;
                if (playbackState == PlaybackStateCompat.STATE_PLAYING &&
                        audioFocusState == 0) {
                    playWhenFocusGained = true;
                }
                break;
        }
        applyAudioFocusState();
    }

    /**
     * Answers only COMMAND_GET_VIDEO_FORMATS, with result code 0, and with an empty bundle until a
     * player exists and track mapping is known. Commands are ignored while the session is
     * inactive, so the receiver then gets no reply.
     */
    @Override
    public void onCommand(String command, Bundle args, ResultReceiver cb) {
        if (!service.mMediaSession.isActive()) {
            return;
        }
        switch (command) {
            case "COMMAND_GET_VIDEO_FORMATS":
                Bundle response;
                if (player == null || trackSelector.getCurrentMappedTrackInfo() == null) {
                    response = new Bundle();
                } else {
                    response = Utils.buildVideoFormatBundle(player, trackSelector);
                }
                cb.send(0, response);
                break;
            default:
                break;
        }
    }

    /**
     * KEY_IDENTITY is handled even while the session is inactive: it sets the service identity and
     * calls createCmsService. All other actions need an active session.
     */
    @Override
    public void onCustomAction(String action, Bundle extras) {
        switch (action) {
            case "KEY_IDENTITY":
                // Setting the class loader lets the Identity parcelable be unpacked from a Bundle
                // that was delivered through the session.
                extras.setClassLoader(Identity.class.getClassLoader());
                service.mIdentity = extras.getParcelable("KEY_IDENTITY");
                service.createCmsService();
                break;
            default:
                break;
        }
        if (!service.mMediaSession.isActive()) {
            return;
        }
        switch (action) {
            case "ACTION_PLAY_AD":
            // The action name doubles as the key into the service's controller map. The chosen
            // controller becomes the session callback so later transport controls reach it; with
            // AD_TAG it plays that URI, otherwise it resumes.
            case "ACTION_PLAY_CONTENT": {
                PlaybackController controller = service.mVideoPlaybackMap.get(action);
                service.mMediaSession.setCallback(controller);
                if (extras != null && extras.containsKey("AD_TAG")) {
                    controller.onPlayFromUri(Uri.parse(extras.getString("AD_TAG")), extras);
                } else {
                    controller.onPlay();
                }
                break;
            }
            // Releases the ad player entirely, freeing its focus, receiver and surface.
            case "ACTION_STOP_AD": {
                PlaybackController adController = service.mVideoPlaybackMap.get("ACTION_PLAY_AD");
                adController.release();
                break;
            }
            // Pauses the content player without setting the service's pause flag.
            case "ACTION_STOP_CONTENT": {
                PlaybackController videoController = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
                videoController.pausePlayback();
                break;
            }
            // HAS_POSTROLL turns auto-skip off, and ALL_ADS_COMPLETED turns it back on and
            // advances content once. If auto-skip is already on, completion does nothing, so
            // content skips to the next item only after a postroll was announced.
            case "ACTION_HAS_POSTROLL": {
                service.mShouldPlaylistAutoSkipToNext = false;
                break;
            }
            case "ACTION_ALL_ADS_COMPLETED": {
                if (service.mShouldPlaylistAutoSkipToNext) break;
                service.mShouldPlaylistAutoSkipToNext = true;

                PlaybackController pc = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
                pc.onSkipToNext();
                break;
            }
            // SURFACE_TAG picks the controller by its map key, so a surface can be routed to a
            // controller other than the current session callback.
            case "ACTION_ATTACH_SURFACE": {
                Surface surface = extras.getParcelable("PLAYER_SURFACE");
                String key = extras.getString("SURFACE_TAG");
                PlaybackController controller = service.mVideoPlaybackMap.get(key);
                controller.setSurface(surface);
                break;
            }
            case "ACTION_DETACH_SURFACE": {
                String key = extras.getString("SURFACE_TAG");
                PlaybackController controller = service.mVideoPlaybackMap.get(key);
                controller.setSurface(null);
                break;
            }
            // Applies only to this controller's player; ignored without a player or without a
            // CURRENT_VIDEO_FORMAT_INDEX extra.
            case "SET_FORMAT_INDEX": {
                if (player == null) {
                    return;
                }
                if (!extras.containsKey("CURRENT_VIDEO_FORMAT_INDEX")) {
                    return;
                }
                Utils.applyVideoFormatSelection(extras, player, trackSelector);
                break;
            }
            // Disabling audio is refused while the service notification is active; enabling is
            // always allowed.
            case "DISABLE_AUDIO": {
                boolean disable = extras.getBoolean("DISABLE_AUDIO");
                if (service.isNotificationActive() && disable) {
                    // disallow set audio disabled while notification active
                    return;
                }
                setAudioDisabled(disable);
                break;
            }
        }
    }

    /**
     * Jumps 5 s ahead only if that lands before the end: at 58 s of 60 s the target 63 s is
     * ignored. When the duration is unknown ExoPlayer returns C.TIME_UNSET, a large negative
     * value, so nothing happens.
     */
    @Override
    public void onFastForward() {
        if (player != null) {
            long pos = player.getCurrentPosition() + 5 * DateUtils.SECOND_IN_MILLIS;
            if (pos < player.getDuration()) onSeekTo(pos);
        }
    }

    @Override
    public void onLoadError(IOException error) {
        if (eventLogger != null) {
            eventLogger.onLoadError(error);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Sets the service-wide pause flag so a later prepareMedia will not autoplay, then pauses and
     * drops focus.
     */
    @Override
    public void onPause() {
        service.mShouldPause = true;
        pausePlayback();
    }

    /**
     * Clears the pause flag, then plays if focus is held or audio is disabled. Example: with audio
     * enabled and focus refused, the player stays paused.
     */
    @Override
    public void onPlay() {
        service.mShouldPause = false;
        boolean disableAudio = isAudioDisabled();
        if ((!disableAudio && requestAudioFocus())) {
            registerNoisyReceiver();
        }

        if (player != null) {
            player.setPlayWhenReady(audioFocusState == 2 || disableAudio);
        }
    }

    /**
     * Drops any current player and builds a new one from the URI and extras. It then calls
     * prepareMedia with no metadata, so prepareMedia takes the existing-player path for seeking,
     * listeners, surface and play state. The player must be built first: without one, prepareMedia
     * would publish STATE_NONE and return.
     */
    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        release();
        int contentType = -1;
        DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
        if (extras != null) {
            if (extras.containsKey("CONTENT_TYPE")) {
                contentType = extras.getInt("CONTENT_TYPE");
            }
            drmSessionManager = createDrmSessionManagerFromBundle(extras);
        }

        contentType = getContentType(contentType, uri);
        boolean disableAudio = isAudioDisabled();
        initPlayer(contentType, drmSessionManager, disableAudio);
        player.prepare(createMediaSource(contentType, uri));

        prepareMedia(null, extras, disableAudio);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * InvalidResponseCodeException is checked before its superclass HttpDataSourceException, so
     * HTTP status failures read TEMPORARILY_UNAVAILABLE. An RTMP error is replaced by one built
     * from its cause, so the message describes the underlying I/O failure. Everything else stays
     * INTERNAL_ERROR.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        String errorCode = "INTERNAL_ERROR";
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            IOException e = error.getSourceException();
            if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                errorCode = "TEMPORARILY_UNAVAILABLE";
            } else if (e instanceof HttpDataSource.HttpDataSourceException) {
                errorCode = "NETWORK_ERROR";
            } else if (e instanceof RtmpDataSource.RtmpIOException) {
                error = ExoPlaybackException.createForSource((IOException) e.getCause());
                errorCode = "NETWORK_ERROR";
            }
        }

        // The error state offers only play-from-media-id and carries the readable message in
        // extras; both stay in the shared builder until prepareMedia clears them.
        playbackState = PlaybackStateCompat.STATE_ERROR;
        Bundle extras = new Bundle();
        extras.putString("EVENT_PLAYER_ERROR_MESSAGE", Utils.message(error));
        stateBuilder.setState(playbackState, player.getCurrentPosition(), 1f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                .setBufferedPosition(player.getBufferedPosition())
                .setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR,
                        errorCode)
                .setExtras(extras);
        service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
    }

    /**
     * Skip actions depend on the session queue and the service's playlist index: with 3 items,
     * index 0 offers only next, index 2 offers only previous, and a null queue offers neither.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playerState) {
        MediaControllerCompat mediaController = service.mMediaSession.getController();
        List<MediaSessionCompat.QueueItem> queueItems = mediaController.getQueue();
        boolean canSkipToPrevious = false;
        boolean canSkipToNext = false;
        if (queueItems != null) {
            canSkipToPrevious = service.mPlaylistCurrentIndex > 0;
            canSkipToNext = service.mPlaylistCurrentIndex < queueItems.size() - 1;
        }

        // Idle and ended schedule the service to stop; buffering and ready cancel that schedule.
        switch (playerState) {
            case Player.STATE_IDLE:
                playbackState = PlaybackStateCompat.STATE_NONE;
                long idleActions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
                if (canSkipToPrevious) {
                    idleActions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                }
                if (canSkipToNext) {
                    idleActions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }
                stateBuilder.setState(playbackState, player.getCurrentPosition(), 1f)
                        .setActions(idleActions)
                        .setBufferedPosition(player.getBufferedPosition());
                service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
                service.scheduleStopSelf();
                break;
            case Player.STATE_BUFFERING:
                playbackState = PlaybackStateCompat.STATE_BUFFERING;
                long bufferingActions = PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_REWIND
                        | PlaybackStateCompat.ACTION_FAST_FORWARD
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
                if (canSkipToPrevious) {
                    bufferingActions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                }
                if (canSkipToNext) {
                    bufferingActions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }

                stateBuilder.setState(playbackState, player.getCurrentPosition(), 1f)
                        .setActions(bufferingActions)
                        .setBufferedPosition(player.getBufferedPosition());
                service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
                service.cancelScheduledStop();
                break;
            case Player.STATE_READY:
                // Ready maps to playing or paused by playWhenReady, and offers the opposite of the
                // current state: pause while playing, play while paused.
                playbackState = playWhenReady
                        ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                long readyActions = PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_REWIND
                        | PlaybackStateCompat.ACTION_FAST_FORWARD
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                        | (playbackState == PlaybackStateCompat.STATE_PLAYING
                        ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
                if (canSkipToPrevious) {
                    readyActions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                }
                if (canSkipToNext) {
                    readyActions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }

                stateBuilder.setState(playbackState, player.getCurrentPosition(), 1f)
                        .setActions(readyActions)
                        .setBufferedPosition(player.getBufferedPosition());
                service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
                service.cancelScheduledStop();
                break;
            case Player.STATE_ENDED:
                playbackState = PlaybackStateCompat.STATE_STOPPED;
                // Ended omits play, pause and fast forward; rewind, seek and play-from-media-id
                // remain.
                long endedActions = PlaybackStateCompat.ACTION_REWIND
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
                if (canSkipToPrevious) {
                    endedActions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                }
                if (canSkipToNext) {
                    endedActions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }

                stateBuilder.setState(playbackState, player.getCurrentPosition(), 1f)
                        .setActions(endedActions)
                        .setBufferedPosition(player.getBufferedPosition());
                service.mMediaSession.updatePlaybackState(this, stateBuilder.build());
                service.scheduleStopSelf();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity() {
    }

    /**
     * Only sets the pause flag, so media prepared afterwards loads without starting.
     */
    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        service.mShouldPause = true;
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Steps back 5 s, clamped at 0: from 3 s it seeks to 0.
     */
    @Override
    public void onRewind() {
        if (player != null) {
            long pos = player.getCurrentPosition() - 5 * DateUtils.SECOND_IN_MILLIS;
            onSeekTo(pos > 0 ? pos : 0);
        }
    }

    /**
     * Refreshes the published position right after seeking instead of waiting for the next player
     * state change.
     */
    @Override
    public void onSeekTo(long pos) {
        if (player != null) {
            player.seekTo(pos);
            updatePlaybackState();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
