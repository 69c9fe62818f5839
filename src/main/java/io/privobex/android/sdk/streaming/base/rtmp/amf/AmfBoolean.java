/*
 * Holds one AMF0 boolean and writes it as the boolean marker followed by a single byte, 1 for true
 * and 0 for false; AmfData.read reads any non-zero byte back as true.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import java.io.IOException;

import okio.BufferedSink;

public class AmfBoolean extends AmfData {
    public final boolean value;

    public AmfBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public void write(BufferedSink sink) throws IOException {
        sink.writeByte(BOOLEAN);
        sink.writeByte(value ? 1 : 0);
    }
}
