/*
 * Parses strings of the form Date(...) into a TorlanixDate built from three parts: the whole text
 * inside the parentheses, the signed millisecond count, and an optional offset such as +0800.
 */
package com.torlanix.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 九易日期格式反序列化器
 */
public class TorlaNixDateDeserializer implements JsonDeserializer {

    /**
     * regex pattern for "/Date(1430236800000)/"
     */
    private static final Pattern msPattern = Pattern.compile("Date\\((-{0,1}\\d+)([-+]\\d+)?\\)");

    /**
     * get string between the '(' and ')'
     */
    private static final Pattern wrappedPattern = Pattern.compile("Date\\((.*)\\)");

    /**
     * For "/Date(1430236800000+0800)/", milliSeconds is "1430236800000", timezoneStr is "+0800"
     * and raw is "1430236800000+0800". find is used rather than matches, so the surrounding
     * slashes are allowed. When there is no offset, group(2) is null, so timezoneStr becomes null
     * rather than "0". Text without Date( leaves milliSeconds and timezoneStr at "0" and raw at
     * "0".
     */
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String dateStr = jsonElement.getAsString();

        String milliSeconds = "0";
        String timezoneStr = "0";
        Matcher msMatcher = msPattern.matcher(dateStr);
        if (msMatcher.find()) {
            milliSeconds = msMatcher.group(1);
            timezoneStr = msMatcher.group(2);
        }

        String raw = "0";
        Matcher rawMatcher = wrappedPattern.matcher(dateStr);
        if (rawMatcher.find()) {
            raw = rawMatcher.group(1);
        }

        TorlanixDate torlaNixDate = new TorlanixDate(raw, milliSeconds, timezoneStr);
        return torlaNixDate;
    }

}
