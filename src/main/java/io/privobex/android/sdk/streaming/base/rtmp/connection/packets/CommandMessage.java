/*
 * Builds and parses AMF0 command messages. An outgoing command gets a name, a transaction id and
 * arguments, and getBody encodes them in that order; read decodes a received body the same way.
 * RtmpConnection uses it for connect, createStream, play, publish and metadata, and for every
 * command the server sends.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection.packets;

import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfData;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfNumber;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

/**
 * An AMF0 command: its name, transaction id and arguments.
 */
public class CommandMessage extends RtmpPacket {
    private final String commandName;
    private final double transactionId;
    private final List<AmfData> data = new ArrayList<>();

    public CommandMessage(String commandName, double transactionId) {
        // Defaults to chunk stream 3 and type 20. Callers change the chunk stream, message stream
        // or type on the header afterwards.
        super(new RtmpHeader(3, RtmpHeader.TYPE_COMMAND_AMF0));
        this.commandName = commandName;
        this.transactionId = transactionId;
    }

    public String getCommandName() {
        return commandName;
    }

    public double getTransactionId() {
        return transactionId;
    }

    /**
     * Returns the live list, which handleCommand scans for the info object and the stream id.
     */
    public List<AmfData> getData() {
        return data;
    }

    public void addData(AmfData value) {
        data.add(value);
    }

    public void addData(String value) {
        data.add(new AmfString(value));
    }

    public void addData(double value) {
        data.add(new AmfNumber(value));
    }

    @Override
    public byte[] getBody() {
        Buffer buffer = new Buffer();
        try {
            new AmfString(commandName).write(buffer);
            if (getHeader().messageType != RtmpHeader.TYPE_DATA_AMF0) {
                // data messages (as @setDataFrame) carry no transaction id
                new AmfNumber(transactionId).write(buffer);
            }
            for (AmfData value : data) {
                value.write(buffer);
            }
        } catch (IOException e) {
            // The IOException from the in-memory buffer is rethrown unchecked, so getBody needs no
            // throws clause.
            throw new IllegalStateException(e);
        }
        byte[] body = buffer.readByteArray();
        getHeader().packetLength = body.length;
        return body;
    }

    /**
     * Reads a command body that arrived from the server.
     */
    public static CommandMessage read(RtmpHeader header, byte[] body) throws IOException {
        Buffer buffer = new Buffer().write(body);
        AmfData name = AmfData.read(buffer);
        AmfData id = AmfData.read(buffer);
        CommandMessage message = new CommandMessage(name instanceof AmfString ? ((AmfString) name).getValue() : "",
                id instanceof AmfNumber ? ((AmfNumber) id).value : 0);
        message.getHeader().messageStreamId = header.messageStreamId;
        while (!buffer.exhausted()) {
            message.addData(AmfData.read(buffer));
        }
        return message;
    }
}
