/*
 * Parcelable event record holding an id, category, label, integer attribute and an optional
 * string-to-string map. writeToParcel and the private parcel constructor must stay in step: three
 * strings, an int, a pair count, then that many key/value string pairs. CREATOR rebuilds events
 * through the package-visible constructor, which forwards to the private one.
 */
package com.jalderio.android.ubt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class UBT_Event implements Parcelable {
    public String id;
    public String category;
    public String label;
    public int attribute;
    public Map<String, String> params;

    public static final Creator<UBT_Event> CREATOR = new Creator<UBT_Event>() {
        public final UBT_Event[] newArray(int size) {
            return new UBT_Event[size];
        }

        public final UBT_Event createFromParcel(Parcel source) {
            return new UBT_Event(source, (byte) 0);
        }
    };

    public int describeContents() {
        return 0;
    }

    private UBT_Event(Parcel parcel) {
        String key;
        this.id = parcel.readString();
        this.category = parcel.readString();
        this.label = parcel.readString();
        this.attribute = parcel.readInt();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            // The map is created only when the first pair is read, so a count of 0 leaves params
            // null rather than empty; a null map is written as count 0 and comes back null.
            if (this.params == null) {
                this.params = new HashMap();
            }
            key = parcel.readString();
            this.params.put(key, parcel.readString());
        }
    }

    /**
     * Forwards to the private constructor; CREATOR calls it with a byte of 0.
     */
    UBT_Event(Parcel parcel, byte marker) {
        this(parcel);
    }

    public String toString() {
        // Category and label are left out, and a null map prints as empty text.
        return String.format("ID: %s, attr: %d, params: %s", new Object[]{this.id, Integer.valueOf(this.attribute), this.params != null ? this.params.toString() : ""});
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.category);
        dest.writeString(this.label);
        dest.writeInt(this.attribute);
        // The count is written before the pairs because the reader needs it to know how many
        // key/value strings follow.
        dest.writeInt(this.params != null ? this.params.size() : 0);
        if (this.params != null) {
            for (String key : this.params.keySet()) {
                dest.writeString(key);
                dest.writeString(this.params.get(key));
            }
        }
    }
}
