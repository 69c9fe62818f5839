/*
 * Checks two parts of messaging that need no server. MessagingUtils.toException turns a Retrofit
 * error Response into a MessagingException subtype by status and body code. Message.fromJson reads
 * a socket message using a sticker map. error builds a JSON-typed error response, so each case
 * needs only a status and a body.
 */
package io.privobex.android.sdk.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.SimpleArrayMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How the messaging server's error answers are read, and how a message arrives from the socket. */
@RunWith(RobolectricTestRunner.class)
public class MessagingRulesTest {

    private static Exception error(int code, String body) {
        return MessagingUtils.toException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorAnswersMapToTheirExceptions() {
        // A status paired with its code: 401 with UnauthorizedError, 404 with EntityNotFoundError.
        // 503 and 429 are expected to map by status whatever their code.
        assertTrue(error(401, "{\"code\":\"UnauthorizedError\"}") instanceof MessagingException.UnauthorizedException);
        assertTrue(error(404, "{\"code\":\"EntityNotFoundError\",\"message\":\"no room\"}") instanceof MessagingException.NotFoundException);
        assertTrue(error(503, "{\"code\":\"Busy\"}") instanceof MessagingException.ServerException);
        assertTrue(error(429, "{\"code\":\"Slow\"}") instanceof MessagingException.TooManyRequestsException);
        // A known status with another code, and an answer without a code, are internal errors;
        // 429 and 5xx answers without a code are still classified by their status.
        assertTrue(error(401, "{\"code\":\"Other\"}") instanceof MessagingException.InternalException);
        // A body that is not JSON gives an InternalException with the fixed message checked next.
        Exception noCode = error(401, "not json");
        assertTrue(noCode instanceof MessagingException.InternalException);
        assertEquals("Unknown error", noCode.getMessage());
        assertTrue(error(503, "not json") instanceof MessagingException.ServerException);
    }

    @Test
    public void socketMessagesKnowTheirStickersAndRawValues() throws Exception {
        SimpleArrayMap<String, String> stickers = new SimpleArrayMap<>();
        stickers.put("[smile]", "https://stickers.example/smile.png");
        String creator = "\"creator\":{\"name\":\"Ann\",\"role\":\"MODERATOR\",\"label\":3,\"status\":\"ACTIVE\"}";

        Message sticker = Message.fromJson(new JSONObject("{\"id\":\"m1\",\"text\":\"[smile]\","
                + "\"createdDate\":\"2026-05-01T10:00:00.000\"," + creator + "}"), stickers);
        // A text exactly equal to a key of the sticker map is a sticker, and its URL is that key's
        // value.
        assertTrue(sticker.isSticker());
        assertEquals("https://stickers.example/smile.png", sticker.getStickerUrl());
        // The createdDate string has no zone and is expected to be read as UTC: the same
        // milliseconds as t0 in the archive test.
        assertEquals(1777629600000L, sticker.getCreatedDate());
        assertEquals(Role.MODERATOR, sticker.getCreator().getRole());
        assertTrue(sticker.getCreator().isGuest());

        Message text = Message.fromJson(new JSONObject("{\"id\":\"m2\",\"text\":\"[smile] hi\","
                + "\"createdDate\":\"2026-05-01T10:00:00.000\"," + creator + "}"), stickers);
        // The sticker code followed by more text stays plain text, so matching uses the whole
        // text.
        assertFalse(text.isSticker());

        // A message with a value and no text: its text becomes the value object written as JSON. A
        // null sticker map is accepted.
        Message raw = Message.fromJson(new JSONObject("{\"id\":\"m3\",\"value\":{\"k\":\"v\"},"
                + "\"createdDate\":\"2026-05-01T10:00:00.000\"}"), null);
        assertEquals("{\"k\":\"v\"}", raw.getText());
    }
}
