/*
 * Holds a sale page term and a shop term, copied through a Parcel in declaration order. toString
 * prefers the sale page text and falls back to the shop text.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchTerm implements Parcelable {

    public String SalePageTermText;
    public String ShopTermText;

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(SalePageTermText);
        dest.writeString(ShopTermText);
    }

    @Override
    public final String toString() {
        // Example: with a sale page term "shoes" and a shop term "abc" the result is "shoes"; with
        // a null sale page term it is "abc". If both are null, the result is null.
        if (SalePageTermText != null) return SalePageTermText;
        else return ShopTermText;
    }

    public SearchTerm() {

    }

    /**
     * The constructor is private, so the only way to build an object from a Parcel is through
     * CREATOR.
     */
    private SearchTerm(Parcel in) {
        SalePageTermText = in.readString();
        ShopTermText = in.readString();
    }

    public static final Parcelable.Creator<SearchTerm> CREATOR = new Parcelable.Creator<SearchTerm>() {
        public final SearchTerm createFromParcel(final Parcel source) {
            return new SearchTerm(source);
        }

        public final SearchTerm[] newArray(final int size) {
            return new SearchTerm[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
