/*
 * A packet of video content: its constructor passes 6 and the RTMP header's video type to
 * ContentPacket.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

public class VideoPacket extends ContentPacket {
    public VideoPacket() {
        super(6, RtmpHeader.TYPE_VIDEO);
    }
}
