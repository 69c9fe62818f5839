/*
 * An audio message preset to chunk stream 4 and message type 8.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

public class AudioPacket extends ContentPacket {
    public AudioPacket() {
        super(4, RtmpHeader.TYPE_AUDIO);
    }
}
