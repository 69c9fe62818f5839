package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.Buffer;

import org.json.JSONException;

/**
 * The RawData holds your raw data in JSON text.
 * @see #getJsonText()
 */
public final class RawData implements Parcelable {

    private final String jsonText;

    /**
     * Instances come only from the Builder, which rejects empty text, or from a Parcel.
     */
    private RawData(@NonNull String jsonText) {
        this.jsonText = jsonText;
    }

    protected RawData(Parcel in, ClassLoader classLoader) {
        jsonText = in.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // This compares the raw text, so JSON that is equivalent but formatted differently is
            // not equal. hashCode is derived from the text to match.
            return obj instanceof RawData
                   && TextUtils.equals(((RawData) obj).getJsonText(), jsonText);
        }
    }

    @Override
    public final int hashCode() {
        return jsonText == null ? 0 : jsonText.hashCode();
    }

    public final Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Get the raw data. If you want to get it as data object like
     * custom class or Map or List, you can call {@link #getJsonTextAsData(Class)}.
     * @return the raw data
     * @see #getJsonTextAsData(Class)
     */
    @NonNull
    public final String getJsonText() {
        return jsonText;
    }

    /**
     * Get the raw data as object via Moshi.
     * @param <T> The returned type. If you want to get it as Map, let type = Map.class.
     * @param type The JSON serialize object type.
     * @return the object; might throw {@link IOException} or {@link JSONException}
     * @see #getJsonText()
     */
    public final <T> T getJsonTextAsData(Class<T> type) throws IOException, JSONException {
        JsonAdapter<T> adapter = new Moshi.Builder().build().adapter(type);
        try {
            // Moshi data mismatches are rethrown as JSONException, while malformed JSON still
            // surfaces as IOException.
            return adapter.fromJson(jsonText);
        } catch (JsonDataException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonText);
    }

    /**
     * Parcelable CREATOR.
     */
    public static final Parcelable.Creator<RawData> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<RawData>() {

        @Override
        public final RawData createFromParcel(Parcel in, ClassLoader loader) {
            return new RawData(in, loader);
        }

        @Override
        public final RawData[] newArray(int size) {
            return new RawData[size];
        }
    });

    public static class Builder {

        private String jsonText;

        /**
         * Create an empty builder for constructing {@link RawData}.
         */
        public Builder() {
        }

        private Builder(RawData rawData) {
            withJsonText(rawData.getJsonText());
        }

        /**
         * This is package-private and does no validation. It skips the length and JSON checks that
         * setJsonText enforces, and only build() rejects empty text.
         */
        Builder withJsonText(String jsonText) {
            this.jsonText = jsonText;
            return this;
        }

        public RawData build() {
            if (TextUtils.isEmpty(jsonText)) {
                throw new IllegalStateException("Your JSON data is empty. Please use setObject or setJsonText first.");
            } else {
                return new RawData(jsonText);
            }
        }

        /**
         * Create a JSON structure for raw data. The raw data is JSON format and must be between
         * 2~2048 characters.
         * @param jsonFormattedText the text in JSON format as the value of raw data
         */
        public Builder setJsonText(@NonNull String jsonFormattedText) {
            // Length is checked before parsing, so text over 2048 characters is rejected without
            // being read. A String of length 2 such as "{}" is the shortest accepted.
            if (jsonFormattedText.length() < 2 || jsonFormattedText.length() > 2048) {
                throw new IllegalArgumentException("Raw data must be between 2~2048 characters.");
            }

            Object object;
            try {
                object = JsonReader.of(new Buffer().writeUtf8(jsonFormattedText)).readJsonValue();
                // Only objects and arrays are accepted. A bare number, string or boolean parses as
                // valid JSON but is rejected.
                if (object instanceof Map || object instanceof List) {
                    this.jsonText = jsonFormattedText;
                } else {
                    throw new IllegalArgumentException(new JSONException("Not a valid JSON format"));
                }
            } catch (IOException e) {
                throw new IllegalArgumentException(new JSONException(e.getMessage()));
            }
            return this;
        }

        /**
         * Create a JSON structure for raw data from an object. The serialized JSON must be between
         * 2~2048 characters.
         * @param data the object to be serialized as the value of raw data
         */
        public <T> Builder setObject(T data) {
            String jsonFormattedText = null;
            try {
                // A null data argument throws NullPointerException on getClass(), which is wrapped
                // in IllegalArgumentException. The serialized text then passes through the same
                // length and shape checks as setJsonText.
                jsonFormattedText = new Moshi.Builder().build().adapter((Class<T>) data.getClass()).toJson(data);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            return setJsonText(jsonFormattedText);
        }

    }
}
