/*
 * Holds a cart API envelope of a return code, an error message and a nested ShoppingCartData
 * payload from the v4 package, parcelled in the order code, payload, message.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class ShoppingCartV3 implements Parcelable {
    public String ReturnCode;
    public ShoppingCartData Data;
    /** 錯誤訊息*/
    public String Message;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, 0);
        dest.writeString(this.Message);
    }

    public ShoppingCartV3() {
    }

    protected ShoppingCartV3(Parcel in) {
        this.ReturnCode = in.readString();
        // readParcelable resolves the class name stored by writeParcelable with the payload's
        // class loader; a null Data round-trips as null.
        this.Data = in.readParcelable(ShoppingCartData.class.getClassLoader());
        this.Message = in.readString();
    }

    @Override
    public final int describeContents() { return 0; }

    public static final Creator<ShoppingCartV3> CREATOR = new Creator<ShoppingCartV3>() {
        @Override
        public final ShoppingCartV3 createFromParcel(Parcel source) {
            return new ShoppingCartV3(source);
        }

        @Override
        public final ShoppingCartV3[] newArray(int size) {
            return new ShoppingCartV3[size];
        }
    };
}
