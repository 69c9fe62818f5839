package io.privobex.android.sdk.messaging;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import org.json.JSONException;

/**
 * <p> The {@link ChatMetadata} represents a metadata entry structure for a chatroom.
 * </p>
 */
public class ChatMetadata {

    private String key;
    private Object value;

    ChatMetadata(MessagingEndpoint.ChatMetadataResponse.MetaEntry e) {
        this(e.key, e.value);
    }

    private ChatMetadata(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * <p> Returns the key of this entry.
     * </p>
     *
     * @return the key of this entry.
     */
    public String getKey() {
        return key;
    }

    /**
     * <p> Returns the value of this entry.
     * </p>
     *
     * @return the value of this entry.
     */
    public Object getValue() {
        return value;
    }

    /**
     * <p> Parses the value of this entry to the type of {@code clazz}
     * </p>
     *
     * @param clazz The type to return.
     * @param <T>   the type of {@code clazz}.
     * @return The parsed value of the given type.
     * @throws JSONException if the value of this entry cannot be convert to the type of
     *                       {@code clazz}.
     */
    public <T> T getValue(Class<T> clazz) throws JSONException {
        Moshi moshi = new Moshi.Builder().build();
        try {
            // The stored value is already a parsed JSON tree, so it is converted with
            // fromJsonValue rather than parsed from text again.
            return moshi.adapter(clazz).fromJsonValue(value);
        } catch (JsonDataException e) {
            // Moshi's conversion error is rethrown as JSONException to match the declared
            // contract.
            throw new JSONException(e.getMessage());
        }
    }
}
