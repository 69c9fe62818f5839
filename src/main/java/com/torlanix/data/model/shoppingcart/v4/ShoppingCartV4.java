/*
 * Top-level response envelope: a return code and a message alongside the cart payload under the
 * JSON key "Data", mapped by Gson and parcelable so the whole response can be handed between
 * Android components. Parceling the envelope also parcels the nested ShoppingCartData through its
 * own writeToParcel and CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartV4 implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String ReturnCode;
    @Expose
    @SerializedName("Data")
    private ShoppingCartData ShoppingCartData;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public ShoppingCartData getShoppingCartData() {
        return ShoppingCartData;
    }

    public String getMessage() {
        return Message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable records the cart's class name before its fields, which is why the
        // constructor passes ShoppingCartData's class loader to readParcelable; a null cart is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.ShoppingCartData, flags);
        dest.writeString(this.Message);
    }

    public ShoppingCartV4() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ShoppingCartV4(Parcel in) {
        this.ReturnCode = in.readString();
        this.ShoppingCartData = in.readParcelable(ShoppingCartData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShoppingCartV4> CREATOR = new Parcelable.Creator<ShoppingCartV4>() {
        @Override
        public ShoppingCartV4 createFromParcel(Parcel source) {
            return new ShoppingCartV4(source);
        }

        @Override
        public ShoppingCartV4[] newArray(int size) {
            return new ShoppingCartV4[size];
        }
    };
}
