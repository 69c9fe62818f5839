/*
 * Wraps a Java string as an AMF0 string value. write emits the type marker and then the body, and
 * the static body helpers let other AMF types write or read the same length-prefixed UTF-8 form
 * without the marker.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import io.privobex.android.sdk.streaming.base.rtmp.RtmpByteUtils;

import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;

public class AmfString extends AmfData {
    private final String value;

    public AmfString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void write(BufferedSink sink) throws IOException {
        sink.writeByte(STRING);
        writeBody(sink, value);
    }

    /** A 16-bit length and the UTF-8 bytes, as strings and object keys are written. */
    static void writeBody(BufferedSink sink, String value) throws IOException {
        // The length prefix counts UTF-8 bytes, not chars, so "é" is written with a length of 2.
        byte[] bytes = value.getBytes("UTF-8");
        sink.write(RtmpByteUtils.toTwoBytes(bytes.length));
        sink.write(bytes);
    }

    static String readBody(BufferedSource source) throws IOException {
        // Reads exactly the announced byte count, and readUtf8 fails if the source ends before
        // that many bytes.
        int length = RtmpByteUtils.readUInt16(source);
        return source.readUtf8(length);
    }
}
