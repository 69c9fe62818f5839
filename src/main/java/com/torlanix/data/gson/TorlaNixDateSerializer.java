/*
 * Writes a TorlanixDate back as a /Date(...)/ string, using the raw text that the deserializer
 * kept, so an offset comes back out unchanged.
 */
package com.torlanix.data.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

/**
 * 九易日期格式序列化器
 */
public class TorlaNixDateSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {

        TorlanixDate torlaNixDate = (TorlanixDate) o;
        // Only getRaw is used, so the millisecond and offset parts are never consulted. A raw of
        // "0" writes "/Date(0)/".
        return new JsonPrimitive("/Date(" + torlaNixDate.getRaw() + ")/");
    }

}
