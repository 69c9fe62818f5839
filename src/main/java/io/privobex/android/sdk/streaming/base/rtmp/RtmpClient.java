/*
 * Declares the operations and events of an RTMP client session. A caller connects to a URL, then
 * either publishes and feeds timestamped audio and video packets, or plays the stream into an okio
 * sink or a PlayableStream. closeStream ends the current stream and shutdown ends the session.
 * Connection progress, bitrates, output frame rate and errors reach the EventHandler that the
 * implementation returns.
 */
package io.privobex.android.sdk.streaming.base.rtmp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.privobex.android.sdk.streaming.base.rtmp.playback.PlayableStream;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Sink;

/**
 * An RTMP session with one server: publishing audio and video to it, or playing a stream from it.
 */
public interface RtmpClient {

    /**
     * Events of the session; they are called on the thread that caused them.
     */
    interface EventHandler {
        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming(String msg);

        void onRtmpAudioStreaming(String msg);

        void onRtmpStopped(String msg);

        void onRtmpDisconnected(String msg);

        void onRtmpVideoBitrate(double bitrate);

        void onRtmpAudioBitrate(double bitrate);

        void onRtmpOutputFps(double fps);

        void onRtmpException(Exception e);
    }

    /**
     * Connects to an rtmp:// URL (host, optional port, application and stream name).
     *
     * @return true once the server accepted the connection
     */
    boolean connect(@NonNull String url) throws IOException;

    boolean publish(@NonNull String publishType) throws IllegalStateException, IOException;

    /**
     * Both publish methods pass a decoding timestamp as an int alongside the payload and declare
     * IllegalStateException for calls the session cannot accept.
     */
    void publishAudioData(@NonNull byte[] data, int dts) throws IllegalStateException;

    void publishVideoData(@NonNull byte[] data, int dts) throws IllegalStateException;

    /**
     * Plays the connected stream, writing it as FLV into the sink.
     */
    void play(Sink sink) throws IllegalStateException, IOException;

    void play(PlayableStream stream) throws IllegalStateException, IOException;

    void closeStream() throws IllegalStateException;

    void shutdown();

    EventHandler getEventHandler();

    String getPublishError();

    int getServerId();

    @Nullable
    String getServerIpAddr();

    int getServerPid();

    AtomicInteger getVideoFrameCacheNumber();

    void setVideoResolution(int width, int height);
}
