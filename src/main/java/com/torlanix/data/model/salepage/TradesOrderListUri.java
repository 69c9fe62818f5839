/*
 * Holds a domain and a path for a trades order list link, parcelled as two strings in a fixed
 * order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public class TradesOrderListUri
        implements Parcelable {

    public static final Creator<TradesOrderListUri> CREATOR = new Creator<TradesOrderListUri>() {
        public TradesOrderListUri createFromParcel(Parcel in) {
            return new TradesOrderListUri(in);
        }

        public TradesOrderListUri[] newArray(int size) {
            return new TradesOrderListUri[size];
        }
    };
    /**
     * Both fields may be null; writeString and readString carry null through unchanged.
     */
    public String Domain;
    public String Path;

    public TradesOrderListUri() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Domain);
        dest.writeString(this.Path);
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR; reads Domain before Path to
     * match writeToParcel.
     */
    private TradesOrderListUri(Parcel in) {
        this.Domain = in.readString();
        this.Path = in.readString();
    }

    public int describeContents() {
        return 0;
    }
}
