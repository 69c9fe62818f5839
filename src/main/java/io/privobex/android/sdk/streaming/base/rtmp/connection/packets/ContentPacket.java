/*
 * Holds raw audio or video bytes as the message body. setData keeps packetLength equal to the
 * array length; the default body is empty, with length 0.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

/**
 * An audio or video message: its bytes as the FLV tag body carries them.
 */
public abstract class ContentPacket extends RtmpPacket {
    private byte[] data = new byte[0];

    protected ContentPacket(int chunkStreamId, int messageType) {
        super(new RtmpHeader(chunkStreamId, messageType));
    }

    public void setData(byte[] data) {
        this.data = data;
        getHeader().packetLength = data.length;
    }

    @Override
    public byte[] getBody() {
        return data;
    }
}
