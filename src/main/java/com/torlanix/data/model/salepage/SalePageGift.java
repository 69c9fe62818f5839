/*
 * Holds one gift entry tied to a sale page: the page id, picture URL, gift id and gift slave id,
 * SKU id, title and quantity. It is parcelled as a flat run of ints and strings.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public class SalePageGift implements Parcelable {

    /**
     * 銷售頁id
     */
    public int SalePageId;

    /**
     * 圖片
     */
    public String PicUrl;

    /**
     * 活動id
     * SalePageGiftMain.id
     */
    public int SalePageGiftId;

    /**
     * 子銷售頁面ID
     * SalePageGiftSalve.id
     */
    public int SalePageGiftSlaveId;

    /**
     * sku id
     */
    public int SaleProductSKUId;

    /**
     * 贈品名稱
     */
    public String Title;

    /**
     * 贈品數量
     */
    public int SellingQty;

    public SalePageGift() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is SalePageId, PicUrl, SalePageGiftId, SalePageGiftSlaveId,
        // SaleProductSKUId, Title, SellingQty. The protected constructor reads the same sequence,
        // so adding a field means changing both methods at the same position.
        dest.writeInt(this.SalePageId);
        dest.writeString(this.PicUrl);
        dest.writeInt(this.SalePageGiftId);
        dest.writeInt(this.SalePageGiftSlaveId);
        dest.writeInt(this.SaleProductSKUId);
        dest.writeString(this.Title);
        dest.writeInt(this.SellingQty);
    }

    /**
     * This constructor is protected, so a subclass can read these fields before its own, the way
     * SKUPropertySetWithPic does with its base.
     */
    protected SalePageGift(Parcel in) {
        this.SalePageId = in.readInt();
        this.PicUrl = in.readString();
        this.SalePageGiftId = in.readInt();
        this.SalePageGiftSlaveId = in.readInt();
        this.SaleProductSKUId = in.readInt();
        this.Title = in.readString();
        this.SellingQty = in.readInt();
    }

    public static final Creator<SalePageGift> CREATOR = new Creator<SalePageGift>() {
        @Override
        public SalePageGift createFromParcel(Parcel source) {
            return new SalePageGift(source);
        }

        @Override
        public SalePageGift[] newArray(int size) {
            return new SalePageGift[size];
        }
    };
}
