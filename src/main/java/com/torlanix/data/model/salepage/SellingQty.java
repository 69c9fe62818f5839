/*
 * Pairs a goods SKU id and a sale product SKU id with a selling quantity, parcelled as three ints
 * in a fixed order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SellingQty implements Parcelable {

    public static final Creator<SellingQty>CREATOR = new Creator<SellingQty>() {

        public final SellingQty createFromParcel(Parcel parcel) {
            return new SellingQty(parcel);
        }

        public final SellingQty[] newArray(int i) {
            return new SellingQty[i];
        }
    };
    public int GoodsSKUId;
    /**
     * The field shares the class's name, which Java allows because fields and types live in
     * separate namespaces.
     */
    public int SellingQty;
    public int SaleProductSKUId;

    public SellingQty () {
    }

    /**
     * Reads the three ints in the order writeToParcel writes them: GoodsSKUId, SellingQty,
     * SaleProductSKUId.
     */
    private SellingQty (Parcel in) {
        this.GoodsSKUId = in.readInt();
        this.SellingQty = in.readInt();
        this.SaleProductSKUId = in.readInt();
    }

    public final int describeContents () {
        return 0;
    }

    public final void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.GoodsSKUId);
        dest.writeInt(this.SellingQty);
        dest.writeInt(this.SaleProductSKUId);
    }
}
