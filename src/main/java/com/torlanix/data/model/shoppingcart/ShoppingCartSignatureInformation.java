/*
 * Carries a signature string, a timestamp and a nested plaintext object, and moves all three
 * through a Parcel. The two strings are written first and the plaintext last. writeParcelable
 * stores the plaintext's class name, and the reading constructor resolves it with that class's
 * loader.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartSignatureInformation implements Parcelable {

    /**
     * 加密的 Plain Text
     */
    public ShoppingCartSignaturePlaintext SignaturePlaintext;

    /**
     * 加密後資料
     */
    public String Signature;

    /**
     * 時間戳記
     */
    public String TimeStamp;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Signature);
        dest.writeString(this.TimeStamp);
        // Flags 0 are passed rather than the caller's flags; a null plaintext is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.SignaturePlaintext, 0);
    }

    public ShoppingCartSignatureInformation() {
    }

    protected ShoppingCartSignatureInformation(Parcel in) {
        this.Signature = in.readString();
        this.TimeStamp = in.readString();
        this.SignaturePlaintext = in.readParcelable(ShoppingCartSignaturePlaintext.class.getClassLoader());
    }

    public static final Creator<ShoppingCartSignatureInformation> CREATOR = new Creator<ShoppingCartSignatureInformation>() {
        @Override
        public ShoppingCartSignatureInformation createFromParcel(Parcel source) {
            return new ShoppingCartSignatureInformation(source);
        }

        @Override
        public ShoppingCartSignatureInformation[] newArray(int size) {
            return new ShoppingCartSignatureInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
