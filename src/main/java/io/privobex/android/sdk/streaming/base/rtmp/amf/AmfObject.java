/*
 * Keeps an AMF0 object's properties in insertion order and writes them as key-value pairs closed
 * by the object end sequence. The typed put overloads wrap Java values in the matching AmfData and
 * return this, so calls can be chained. readBody is the shared parser for objects and ECMA arrays:
 * it reads key and value pairs through AmfData.read until it meets the end sequence.
 */
package io.privobex.android.sdk.streaming.base.rtmp.amf;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * An AMF0 object: named values in order.
 */
public class AmfObject extends AmfData {
    /**
     * A LinkedHashMap makes write order equal put order; putting an existing key replaces its
     * value in its original place.
     */
    private final Map<String, AmfData> properties = new LinkedHashMap<>();

    public AmfObject put(String key, AmfData value) {
        properties.put(key, value);
        return this;
    }

    public AmfObject put(String key, String value) {
        return put(key, new AmfString(value));
    }

    public AmfObject put(String key, double value) {
        return put(key, new AmfNumber(value));
    }

    public AmfObject put(String key, boolean value) {
        return put(key, new AmfBoolean(value));
    }

    public AmfData get(String key) {
        return properties.get(key);
    }

    @Override
    public void write(BufferedSink sink) throws IOException {
        sink.writeByte(OBJECT);
        for (Map.Entry<String, AmfData> entry : properties.entrySet()) {
            AmfString.writeBody(sink, entry.getKey());
            entry.getValue().write(sink);
        }
        // Two zero bytes, which read back as an empty key, then the end marker that readBody
        // checks for.
        sink.writeByte(0).writeByte(0).writeByte(OBJECT_END);
    }

    static AmfObject readBody(BufferedSource source, AmfObject object) throws IOException {
        while (true) {
            String key = AmfString.readBody(source);
            // An empty key marks the end, so the next byte must be OBJECT_END or reading fails.
            if (key.isEmpty()) {
                int marker = source.readByte() & 0xff;
                if (marker == OBJECT_END) {
                    return object;
                }
                throw new IOException("Bad AMF0 object end " + marker);
            }
            object.put(key, read(source));
        }
    }
}
