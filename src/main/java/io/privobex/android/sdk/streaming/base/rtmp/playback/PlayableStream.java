/*
 * RtmpConnection.play calls onStart before asking for the stream; the reader thread calls onTag
 * per complete message and onEnd at stream end or shutdown.
 */
package io.privobex.android.sdk.streaming.base.rtmp.playback;

import java.io.IOException;

/**
 * Receives a played stream: its start, each audio, video or script message, and its end.
 */
public interface PlayableStream {
    void onStart() throws IOException;

    /**
     * @param type FLV tag type: 8 audio, 9 video, 18 script data
     */
    void onTag(int type, int timestamp, byte[] data) throws IOException;

    void onEnd();
}
