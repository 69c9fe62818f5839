/*
 * Base for the AMF0 value types, holding the type markers and the reader. Each subclass writes its
 * own marker and body. read consumes one marker byte and dispatches to the matching body parser,
 * recursing for array elements and object members, so one call consumes exactly one complete value
 * from the source. An unknown marker stops reading with an IOException.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * An AMF0 value, as RTMP command messages carry them.
 */
public abstract class AmfData {
    static final int NUMBER = 0x00;
    static final int BOOLEAN = 0x01;
    static final int STRING = 0x02;
    static final int OBJECT = 0x03;
    static final int NULL = 0x05;
    static final int UNDEFINED = 0x06;
    static final int ECMA_ARRAY = 0x08;
    static final int OBJECT_END = 0x09;
    static final int STRICT_ARRAY = 0x0a;

    public abstract void write(BufferedSink sink) throws IOException;

    /**
     * Reads one value, type marker first.
     */
    public static AmfData read(BufferedSource source) throws IOException {
        int type = source.readByte() & 0xff;
        switch (type) {
            case NUMBER:
                // Numbers are eight-byte big-endian IEEE doubles, and okio's readLong reads
                // big-endian.
                return new AmfNumber(Double.longBitsToDouble(source.readLong()));
            case BOOLEAN:
                return new AmfBoolean(source.readByte() != 0);
            case STRING:
                return new AmfString(AmfString.readBody(source));
            case OBJECT:
                return AmfObject.readBody(source, new AmfObject());
            case ECMA_ARRAY:
                source.readInt(); // the count is a hint only; the entries end with an end marker
                return AmfObject.readBody(source, new AmfObject());
            case STRICT_ARRAY: {
                // The count is an unsigned 32-bit value, and masking keeps counts above 2^31 from
                // turning negative. Elements are stored under the keys "0", "1" and so on, so a
                // strict array comes back as an AmfObject.
                long count = source.readInt() & 0xffffffffL;
                AmfObject array = new AmfObject();
                for (long i = 0; i < count; i++) {
                    array.put(String.valueOf(i), read(source));
                }
                return array;
            }
            case NULL:
            case UNDEFINED:
                return new ResponseHandler();
            default:
                throw new IOException("Unsupported AMF0 type " + type);
        }
    }
}
