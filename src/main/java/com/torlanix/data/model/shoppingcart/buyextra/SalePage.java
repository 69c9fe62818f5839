/*
 * Describes one sale page item: ids, title, prices, picture URL, timestamps kept as strings, a
 * kind value and a code. It copies these in and out of a Parcel, and BuyExtraData uses
 * SalePage.CREATOR to rebuild its list of them.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

public class SalePage implements Parcelable {

    /**
     * Boxed numeric fields can be null. writeValue keeps that null, whereas writeInt or
     * writeDouble would need a real number.
     */
    private Integer Id;

    private String Title;

    private Double Price;

    private String SellingStartDateTime;

    private String PicUrl;

    private Double SuggestPrice;

    private String UpdatedDateTime;

    private String SalePageKindDef;

    private Integer ShopId;

    private String Code;

    private SalePage() {
    }

    public Integer getId() {

        return Id;
    }

    public String getTitle() {

        return Title;
    }

    public Double getPrice() {

        return Price;
    }

    public String getPicUrl() {

        return PicUrl;
    }

    public Double getSuggestPrice() {

        return SuggestPrice;
    }

    public String getSalePageKindDef() {

        return SalePageKindDef;
    }

    public String getCode() {
        return Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ShopId is written second, not in declaration order, so the Parcel constructor must read
        // it right after Id. Both sides have to change together.
        parcel.writeValue(this.Id);
        parcel.writeValue(this.ShopId);
        parcel.writeString(this.Title);
        // Price and SuggestPrice go through writeValue, so a null price unparcels as null instead
        // of zero.
        parcel.writeValue(this.Price);
        parcel.writeString(this.SellingStartDateTime);
        parcel.writeString(this.PicUrl);
        parcel.writeValue(this.SuggestPrice);
        parcel.writeString(this.UpdatedDateTime);
        parcel.writeString(this.SalePageKindDef);
        parcel.writeString(this.Code);
    }

    /**
     * Each readValue result is cast back to the boxed type that was written. For example, a Price
     * of 19.5 written as a Double comes back as the Double 19.5.
     */
    protected SalePage(Parcel in) {
        this.Id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Title = in.readString();
        this.Price = (Double) in.readValue(Double.class.getClassLoader());
        this.SellingStartDateTime = in.readString();
        this.PicUrl = in.readString();
        this.SuggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.UpdatedDateTime = in.readString();
        this.SalePageKindDef = in.readString();
        this.Code = in.readString();
    }

    public static final Parcelable.Creator<SalePage> CREATOR = new Parcelable.Creator<SalePage>() {
        @Override
        public SalePage createFromParcel(Parcel source) {
            return new SalePage(source);
        }

        @Override
        public SalePage[] newArray(int size) {
            return new SalePage[size];
        }
    };
}
