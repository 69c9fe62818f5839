/*
 * Writes a played stream into a sink as an FLV file. onStart writes the nine-byte file header and
 * a zero previous-tag size. Each onTag writes one tag followed by its size, and onEnd closes the
 * sink. Every write is flushed at once, so the sink holds a growing, readable file during
 * playback.
 */
package io.privobex.android.sdk.streaming.base.rtmp.playback;

import io.privobex.android.sdk.streaming.base.rtmp.RtmpByteUtils;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;

/**
 * Writes a played stream into a sink as an FLV file: header, then one tag per message.
 */
public class SourcePlayable implements PlayableStream {
    private final Sink sink;

    public SourcePlayable(Sink sink) {
        this.sink = sink;
    }

    @Override
    public void onStart() throws IOException {
        Buffer header = new Buffer()
                .writeUtf8("FLV").writeByte(1).writeByte(0x05).writeInt(9)
                .writeInt(0); // previous tag size 0
        sink.write(header, header.size());
        sink.flush();
    }

    @Override
    public void onTag(int type, int timestamp, byte[] data) throws IOException {
        // Tag layout: type, three-byte data size, the low 24 timestamp bits, then the high 8 bits,
        // a three-byte zero stream id, the data, and the tag size. Timestamp 0x01020304 is written
        // as 02 03 04 01, and a 100-byte tag ends with 111.
        Buffer tag = new Buffer()
                .writeByte(type)
                .write(RtmpByteUtils.toThreeBytes(data.length))
                .write(RtmpByteUtils.toThreeBytes(timestamp))
                .writeByte(timestamp >>> 24)
                .write(RtmpByteUtils.toThreeBytes(0))
                .write(data)
                .writeInt(11 + data.length);
        sink.write(tag, tag.size());
        sink.flush();
    }

    @Override
    public void onEnd() {
        // Close errors are dropped because onEnd cannot throw.
        try {
            sink.close();
        } catch (IOException ignored) {
            // the reader side is gone already
        }
    }
}
