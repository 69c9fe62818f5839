/*
 * Holds one AMF0 number and writes it as the number marker followed by the double's eight raw IEEE
 * bytes, big-endian as okio writes longs.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import java.io.IOException;

import okio.BufferedSink;

public class AmfNumber extends AmfData {
    public double value;

    public AmfNumber(double value) {
        this.value = value;
    }

    @Override
    public void write(BufferedSink sink) throws IOException {
        sink.writeByte(NUMBER);
        sink.writeLong(Double.doubleToLongBits(value));
    }
}
