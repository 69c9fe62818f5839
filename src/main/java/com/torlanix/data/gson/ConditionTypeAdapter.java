/*
 * Raw Gson TypeAdapter that writes a PromotionType as its mConditionType number and reads a number
 * back through PromotionType.fromValue. Null or non-number JSON reads as null.
 */
package com.torlanix.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torlanix.promotion.PromotionType;

import java.io.IOException;

/**
 * Reads and writes PromotionType as its condition type number in GSON
 */

public final class ConditionTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        PromotionType promotionType = (PromotionType)value;
        if (promotionType == null) {
            out.nullValue();
        } else {
            out.value(promotionType.mConditionType);
        }
    }

    /**
     * Every token is consumed, nulls by nextNull and strings or objects by skipValue, so the
     * reader stays in step. A number such as 2.7 is truncated to 2 before the lookup.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {

        JsonToken jsonToken = in.peek();

        if (jsonToken == JsonToken.NULL) {
            in.nextNull();
        } else if (jsonToken == JsonToken.NUMBER) {
            return PromotionType.fromValue((int) in.nextDouble());
        } else {
            in.skipValue();
        }

        return null;
    }
}
