/*
 * Mutable header fields that readChunk keeps per chunk stream and send writes, plus the message
 * type codes that handleMessage dispatches on.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

/**
 * The message header of an RTMP chunk stream.
 */
public class RtmpHeader {
    public static final int TYPE_SET_CHUNK_SIZE = 1;
    public static final int TYPE_ABORT = 2;
    public static final int TYPE_ACKNOWLEDGEMENT = 3;
    public static final int TYPE_USER_CONTROL = 4;
    public static final int TYPE_WINDOW_ACK_SIZE = 5;
    public static final int TYPE_SET_PEER_BANDWIDTH = 6;
    public static final int TYPE_AUDIO = 8;
    public static final int TYPE_VIDEO = 9;
    public static final int TYPE_DATA_AMF0 = 18;
    public static final int TYPE_COMMAND_AMF0 = 20;

    public int chunkStreamId;
    public int messageStreamId;
    public int absoluteTimestamp;
    /**
     * The length of the whole message in bytes, not of one chunk.
     */
    public int packetLength;
    public int messageType;

    public RtmpHeader(int chunkStreamId, int messageType) {
        this.chunkStreamId = chunkStreamId;
        this.messageType = messageType;
    }
}
