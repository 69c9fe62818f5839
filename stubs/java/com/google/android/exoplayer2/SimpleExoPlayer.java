// Stand-in for ExoPlayer's SimpleExoPlayer in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): a player with one video and one audio renderer. It decodes
// nothing: prepare goes, on the main looper (as ExoPlayer's playback thread reports to the app's looper,
// after the caller's own work), to buffering and then to ready; the position runs
// with the clock while it plays; seeks and state changes go to the listeners as ExoPlayer reports
// them. The duration stays unknown and no video format is ever selected.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, 1 /* audio */};

    final RenderersFactory renderersFactory;
    final TrackSelector trackSelector;
    final LoadControl loadControl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private VideoListener videoListener;
    private AudioRendererEventListener audioDebugListener;
    private VideoRendererEventListener videoDebugListener;
    private MetadataRenderer.Output metadataOutput;
    private Surface surface;
    private float volume = 1f;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private long clockStartMs;
    private boolean released;

    SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Only stored, like the debug listeners and metadata output below; none is ever called,
     * whereas ExoPlayer reports video size and first frame here.
     */
    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void setMetadataOutput(MetadataRenderer.Output output) {
        metadataOutput = output;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public com.google.android.exoplayer2.Format getVideoFormat() {
        return null;
    }

    @Override
    public int getRendererCount() {
        return RENDERER_TYPES.length;
    }

    @Override
    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        // The source is only kept and never read, so no timeline, track, loading or error callback
        // ever reaches listeners, as ExoPlayer's would.
        this.mediaSource = mediaSource;
        positionMs = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    setState(STATE_BUFFERING);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && playbackState == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        clockStartMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
    }

    @Override
    public long getCurrentPosition() {
        // Nothing ever sets STATE_ENDED, so while playing the position grows without limit instead
        // of stopping at the media's end.
        if (playWhenReady && playbackState == STATE_READY) {
            return positionMs + SystemClock.elapsedRealtime() - clockStartMs;
        }
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        // Nothing is buffered ahead of the playhead, whereas ExoPlayer's buffered position runs
        // ahead as media loads.
        return getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public void release() {
        positionMs = getCurrentPosition();
        released = true;
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
