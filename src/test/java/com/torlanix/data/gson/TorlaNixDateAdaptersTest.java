/*
 * Builds a Gson with only the TorlanixDate deserializer and serializer, then checks how
 * "/Date(...)/" text is read and written. Millis and zone are split apart and written back
 * unchanged. A missing zone reads as "+0800", negative millis are kept, and text in any other form
 * reads as 0 and is written back as "/Date(0)/".
 */
package com.torlanix.data.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.model.gson.TorlanixDate;

import org.junit.Test;

/**
 * Server dates come as "/Date(millis+zone)/"; they are read apart and written back as they came.
 */
public class TorlaNixDateAdaptersTest {

    // registered as ApiUrls.createGsonBuilder registers them
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateDeserializer())
            .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateSerializer())
            .create();

    @Test
    public void readsMillisAndZoneAndWritesTheSameText() {
        // The input is a JSON string literal, quotes included, because the adapter reads the date
        // from a JSON string.
        TorlanixDate date = gson.fromJson("\"/Date(1430236800000+0900)/\"", TorlanixDate.class);
        assertEquals(1430236800000L, date.getTimeLong());
        assertEquals("+0900", date.getTimezone());
        // The round trip reproduces the zone text exactly as received, not a value recomputed from
        // the millis.
        assertEquals("\"/Date(1430236800000+0900)/\"", gson.toJson(date));
    }

    @Test
    public void dateWithoutZoneIsTaipeiTimeAndNegativeMillisStay() {
        TorlanixDate date = gson.fromJson("\"/Date(-86400000)/\"", TorlanixDate.class);
        assertEquals(-86400000L, date.getTimeLong());
        // With no zone in the text, the deserializer supplies "+0800" rather than leaving the zone
        // empty.
        assertEquals("+0800", date.getTimezone());
    }

    @Test
    public void textThatIsNoDateReadsAsZero() {
        TorlanixDate date = gson.fromJson("\"2015-04-29\"", TorlanixDate.class);
        assertEquals(0L, date.getTimeLong());
        // A zero date is written with no zone suffix, which is why the output differs from the
        // input text.
        assertEquals("\"/Date(0)/\"", gson.toJson(date));
    }
}
