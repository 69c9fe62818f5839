/*
 * Base of every message: subclasses supply the body, while the header object given here stays
 * fixed for the packet's life even though its fields may change.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

/**
 * One RTMP message: its header and its body.
 */
public abstract class RtmpPacket {
    private final RtmpHeader header;

    protected RtmpPacket(RtmpHeader header) {
        this.header = header;
    }

    public RtmpHeader getHeader() {
        return header;
    }

    public abstract byte[] getBody();
}
