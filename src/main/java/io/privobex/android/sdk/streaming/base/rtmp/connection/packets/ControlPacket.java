/*
 * Wraps a fixed body on chunk stream 2, for the acknowledgements and ping answers RtmpConnection
 * sends; the length is set once here.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

/**
 * A protocol control or user control message with a fixed body.
 */
public class ControlPacket extends RtmpPacket {
    private final byte[] body;

    public ControlPacket(int messageType, byte[] body) {
        super(new RtmpHeader(2, messageType));
        this.body = body;
        getHeader().packetLength = body.length;
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
