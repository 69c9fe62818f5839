/*
 * Raw Gson TypeAdapter that writes a DiscountType as its mDef number and turns a JSON number back
 * into one through DiscountType.fromValue.
 */
package com.torlanix.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torlanix.promotion.DiscountType;

import java.io.IOException;

/**
 * Reads and writes DiscountType as a number in GSON
 */
public final class IntValueAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        DiscountType discountType = (DiscountType)value;
        if (discountType == null) {
            out.nullValue();
        } else {
            out.value(discountType.mDef);
        }
    }

    /**
     * It reads like ConditionTypeAdapter. A JSON null or any non-number token is consumed and
     * yields null, and a value such as 3.9 is truncated to 3 before fromValue.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        if (jsonToken == JsonToken.NULL) {
            in.nextNull();
        } else if (jsonToken == JsonToken.NUMBER) {
            return DiscountType.fromValue((int)in.nextDouble());
        } else {
            in.skipValue();
        }
        return null;
    }
}
