/*
 * Writes only the one-byte AMF0 null marker; createStream, play and publish all add it as their
 * first argument.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import java.io.IOException;

import okio.BufferedSink;

/**
 * The AMF0 null, which stands in a command where no command object is sent.
 */
public class ResponseHandler extends AmfData {
    @Override
    public void write(BufferedSink sink) throws IOException {
        sink.writeByte(NULL);
    }
}
