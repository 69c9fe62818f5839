/*
 * Makes outgoing request packets by numeric kind. Each one takes a new transaction id from the
 * connection's shared counter, so RtmpConnection can match the server's _result to the request
 * that caused it.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection;

import io.privobex.android.sdk.streaming.base.rtmp.amf.ResponseHandler;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.CommandMessage;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.RtmpPacket;

/**
 * Builds the session's numbered requests: 3 is createStream, the request that opens a stream
 * for publishing or playing.
 */
public class PacketFactory {
    public static final int CREATE_STREAM = 3;

    private final RtmpConnection connection;

    PacketFactory(RtmpConnection connection) {
        this.connection = connection;
    }

    public RtmpPacket createPacket(int kind) {
        switch (kind) {
            case CREATE_STREAM: {
                // Pre-incrementing gives every request a fresh id: after connect took 1, this
                // createStream gets 2, and RtmpConnection.send records that id before writing.
                CommandMessage createStream = new CommandMessage("createStream", ++connection.transactionIdCounter);
                createStream.addData(new ResponseHandler());
                return createStream;
            }
            default:
                throw new IllegalArgumentException("Unknown packet kind " + kind);
        }
    }
}
