/*
 * Holds a shop's shopping-notice content: payment, shipping and return texts, two custom
 * title/content pairs, an HTML notice and a shop id. The fields are mapped from JSON keys for
 * Gson, and only the HTML notice has a getter. ShopInformationData nests one instance and parcels
 * it through writeToParcel and CREATOR.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopShoppingNoticeData implements Parcelable {

    /**
     * 付款方式
     */
    @Expose
    @SerializedName("PaymentContent")
    private String paymentContent;

    /**
     * 運送方式
     */
    @Expose
    @SerializedName("ShippingContent")
    private String shippingContent;

    @Expose
    @SerializedName("ChangeReturnContent")
    private String changeReturnContent;

    @Expose
    @SerializedName("CustomTitle1")
    private String customTitle1;

    @Expose
    @SerializedName("CustomContent1")
    private String customContent1;

    @Expose
    @SerializedName("CustomTitle2")
    private String customTitle2;

    @Expose
    @SerializedName("CustomContent2")
    private String customContent2;

    /**
     * A boxed Integer rather than int, so a ShopId missing from the JSON stays null instead of
     * becoming 0.
     */
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;

    /**
     * 購物說明
     */
    @Expose
    @SerializedName("ShoppingNoticeHtml")
    private String shoppingNoticeHtml;

    /**
     * 購物說明
     */
    public String getShoppingNoticeHtml() {
        return shoppingNoticeHtml;
    }

    public ShopShoppingNoticeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shopId is written first, ahead of strings declared before it, and the constructor also
        // reads it first; the parcel order, not the declaration order, is what both sides must
        // keep in step. writeValue tags the value's type, so a null shopId survives the round
        // trip.
        dest.writeValue(this.shopId);
        dest.writeString(this.paymentContent);
        dest.writeString(this.shippingContent);
        dest.writeString(this.changeReturnContent);
        dest.writeString(this.customTitle1);
        dest.writeString(this.customContent1);
        dest.writeString(this.customTitle2);
        dest.writeString(this.customContent2);
        dest.writeString(this.shoppingNoticeHtml);
    }

    protected ShopShoppingNoticeData(Parcel in) {
        // readValue returns the Integer written above, or null when null was written; the cast
        // would fail only if a different type sat at this position.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentContent = in.readString();
        this.shippingContent = in.readString();
        this.changeReturnContent = in.readString();
        this.customTitle1 = in.readString();
        this.customContent1 = in.readString();
        this.customTitle2 = in.readString();
        this.customContent2 = in.readString();
        this.shoppingNoticeHtml = in.readString();
    }

    public static final Parcelable.Creator<ShopShoppingNoticeData> CREATOR = new Parcelable.Creator<ShopShoppingNoticeData>() {
        @Override
        public ShopShoppingNoticeData createFromParcel(Parcel source) {
            return new ShopShoppingNoticeData(source);
        }

        @Override
        public ShopShoppingNoticeData[] newArray(int size) {
            return new ShopShoppingNoticeData[size];
        }
    };
}
