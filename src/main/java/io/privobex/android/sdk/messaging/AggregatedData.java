/*
 * Stores a creation timestamp in milliseconds and a map from string keys to integer counts, and
 * carries both across a Parcel. writeToParcel writes the timestamp, the entry count, then each key
 * and value in map order. The Parcel constructor reads them back in exactly that order, so the two
 * must change together. Equality and hashing use both fields.
 */
package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v4.util.SimpleArrayMap;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class AggregatedData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof AggregatedData) {
            AggregatedData anotherD = (AggregatedData) obj;
            // Equal only when the timestamps match and the maps hold equal entries.
            return (anotherD.createdDate == createdDate
                    && anotherD.counts.equals(counts));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, then combines
        // it with the map hash using 31.
        return 31 * (int) (createdDate ^ (createdDate >>> 32)) + counts.hashCode();
    }

    /**
     * @return The timestamp (ms) when the aggregated data is created.
     */
    public long getCreatedDate() {
        return createdDate;
    }

    /**
     * @return Get the data in a {@link SimpleArrayMap}.
     */
    public SimpleArrayMap<String, Integer> getData() {
        return counts;
    }

    @Override
    public String toString() {
        return ("AggregatedData: Data=" + counts + ", CreatedDate=" + new Date(createdDate));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createdDate);

        // The count is written first so the reader knows how many pairs follow; an empty map
        // writes only the zero.
        final int N = counts.size();
        dest.writeInt(N);
        if (N > 0) {
            for (int i = 0; i < N; ++i) {
                dest.writeString(counts.keyAt(i));
                dest.writeInt(counts.valueAt(i).intValue());
            }
        }
    }

    public static final Parcelable.Creator<AggregatedData> CREATOR
            = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<AggregatedData>() {
        @Override
        public AggregatedData createFromParcel(Parcel in, ClassLoader loader) {
            return new AggregatedData(in, loader);
        }

        @Override
        public AggregatedData[] newArray(int size) {
            return new AggregatedData[size];
        }
    });

    SimpleArrayMap<String, Integer> counts;
    long createdDate;

    /**
     * Starts with timestamp 0 and an empty map.
     */
    AggregatedData() {
        createdDate = 0;
        counts = new SimpleArrayMap<>();
    }

    protected AggregatedData(Parcel in, ClassLoader loader) {
        this();

        createdDate = in.readLong();

        int N = in.readInt();
        for (int i = 0; i < N; i++) {
            // Reads key then value for each pair; a repeated key keeps the value read last.
            counts.put(in.readString(), in.readInt());
        }
    }

}
