/*
 * Models one chat message, either parsed from server JSON or built by hand. Server data goes
 * through fromJson, which maps it to MessagingEndpoint.Message2 with Moshi and then hands it to a
 * Builder along with the chatroom's sticker map. The Builder picks the text, normalizes the status
 * and parses the date. The private constructor then copies the builder's fields and marks the
 * message as a sticker when its text is a key in that map. The message can cross process
 * boundaries through Parcel. It also acts as a CharSequence over its text, treating null text as
 * empty.
 */
package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

/**
 * The model class of each message.
 */
public final class Message implements Parcelable, CharSequence {

    private String id;
    private String text;
    private long createdDate;
    private User creator;
    private String stickerUrl;
    private boolean isSticker;
    private String status;

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side alone
     * would shift every later value. The creator is read with User's class loader.
     */
    protected Message(Parcel parcel, ClassLoader classLoader) {
        id = parcel.readString();
        text = parcel.readString();
        createdDate = parcel.readLong();
        creator = parcel.readParcelable(User.class.getClassLoader());
        stickerUrl = parcel.readString();
        isSticker = parcel.readByte() != 0;
    }

    private Message(Builder builder) {
        id = builder.id;
        status = builder.status;
        text = builder.text;
        createdDate = builder.createdDate;
        creator = builder.creator;
        // Sticker lookup matches the whole text. For example, text "smile" with a map holding
        // "smile" gives isSticker true and stickerUrl set to that entry's value. Any other text
        // leaves isSticker false and stickerUrl null.
        SimpleArrayMap<String, String> stickers = builder.stickers;
        //check if this text is the key of one of the chatroom's stickers.
        if (stickers != null && stickers.containsKey(text)){
            isSticker = true;
            stickerUrl = stickers.get(text);
        }
    }
    /**
     * A new Moshi adapter is built on each call. The org.json object is turned back into a string
     * and parsed into Message2. An IOException prints its stack trace and yields null, so callers
     * must handle a null result.
     */
    static Message fromJson (org.json.JSONObject message, SimpleArrayMap<String, String> stickers){
        JsonAdapter<MessagingEndpoint.Message2> jsonAdapter =
                new Moshi.Builder().build()
                        .adapter(MessagingEndpoint.Message2.class);

        try {
            MessagingEndpoint.Message2 message2 = jsonAdapter.fromJson(message.toString());
            return new Builder(message2, stickers).build();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(text);
        parcel.writeLong(createdDate);
        parcel.writeParcelable(creator, flags);
        parcel.writeString(stickerUrl);
        parcel.writeByte((byte) (isSticker ? 1 : 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on id. A message without an id is never equal to anything, not
        // even itself. hashCode is derived from id to match.
        if (null == getId() || !(obj instanceof Message)) {
            return false;
        }
        Message another = (Message) obj;
        return getId().equals(another.getId());
    }

    @Override
    public final int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }

    @Override
    public final char charAt(int index) {
        // Null text returns char 0 for any index. Otherwise String.charAt applies, so an
        // out-of-range index throws.
        return text == null ? 0 : text.charAt(index);
    }

    @Override
    public final int length() {
        return text == null ? 0 : text.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return text == null ? "" : text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        // Gives the text itself, so the message can be used wherever display text is expected.
        return text == null ? "" : text;
    }

    public final long getCreatedDate() {
        return createdDate;
    }

    public final User getCreator() {
        return creator;
    }

    public final String getId() {
        return id;
    }

    public final String getStickerUrl(){ return stickerUrl;}

    /**
     * withJsonText bypasses setJsonText's 2~2048 length and JSON shape checks. build still throws
     * IllegalStateException when the text is empty, which is the case for a message made with
     * Builder(id) and no text.
     */
    public final RawData getRawData() {
        return (new RawData.Builder())
                .withJsonText(text).build();
    }

    public final String getText() {
        return text;
    }
    public final boolean isSticker() {return isSticker;}

    @Retention(RetentionPolicy.SOURCE)
    @interface MessageStatus {
    }

    /**
     * Parcelable CREATOR.
     */
    public static final Parcelable.Creator<Message> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<Message>() {

        @Override
        public final Message createFromParcel(Parcel in, ClassLoader loader) {
            return new Message(in, loader);
        }

        @Override
        public final Message[] newArray(int size) {
            return new Message[size];
        }
    });

    public static class Builder {

        private String id;
        private String status;
        /**
         * Starts as "" and buildText ignores null, so a builder-made message never has null text.
         */
        private String text = "";
        private long createdDate;
        private User creator;
        private SimpleArrayMap<String, String> stickers;

        Builder(MessagingEndpoint.Message2 message) {
            this(message, MessagingUtils.getDateParser());
        }

        /**
         * The Message2 fields are applied first and the sticker map is stored afterwards. The map
         * is only read when build runs.
         */
        Builder(MessagingEndpoint.Message2 message, SimpleArrayMap<String, String> stickers){
            this(message);
            this.setStickers(stickers);
        }

        /**
         * Text comes from message.text when it is present. Otherwise a Map or List value is
         * serialized back to JSON; for example, a value {"a":1} becomes the text {"a":1}. Any
         * other value leaves text null, which buildText ignores, so the builder keeps "".
         */
        Builder(MessagingEndpoint.Message2 message, MessagingUtils.DateParser dateParser) {
            long createdDate = dateParser.parse(message.createdDate);
            String text = null;
            User user = null;
            id = message.id;

            if (message.text != null) {
                text = message.text;
            } else if (message.value instanceof Map) {
                JsonAdapter<Map> jsonAdapter =
                        new Moshi.Builder().build().adapter(Map.class);
                text = jsonAdapter.toJson((Map) message.value);
            } else if (message.value instanceof List) {
                JsonAdapter<List> jsonAdapter =
                        new Moshi.Builder().build().adapter(List.class);
                text = jsonAdapter.toJson((List) message.value);
            }

            // A missing creator leaves the message without a creator instead of failing.
            if (message.creator != null) {
                user = new User.UserBuilder(message.creator).build();
            }

            setStatus(message.status)
                    .buildCreatedDate(createdDate)
                    .buildText(text)
                    .buildCreator(user);
        }

        public Builder(@NonNull String id) {
            this.id = id;
        }

        Builder setStickers(SimpleArrayMap<String, String> stickers){
            this.stickers = stickers;
            return this;
        }

        /**
         * Only the exact, case-sensitive strings "ACTIVE" and "DELETED" are kept. Null, empty or
         * any other value, such as "active", becomes "UNKNOWN".
         */
        Builder setStatus(String status) {
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "ACTIVE":
                    case "DELETED":
                        this.status = status;
                        return this;
                }
            }
            this.status = "UNKNOWN";
            return this;
        }

        /**
         * Create an immutable instance of message.
         */
        public Message build() {
            return new Message(this);
        }

        public Builder buildCreatedDate(long createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public Builder buildCreator(User creator) {
            this.creator = creator;
            return this;
        }

        /**
         * Null is ignored, so a later null cannot erase text that was already set.
         */
        public Builder buildText(String text) {
            if (null != text) {
                this.text = text;
            }
            return this;
        }
    }

}
