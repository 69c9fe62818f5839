/*
 * Builds one row of applicable activity for a product from a promotion, an e-coupon or a sale-page
 * gift, and tags it with an ActivityType code. Each public constructor sets the title, label, type
 * and id, and only the gift constructor also fills the image URL and selling quantity.
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order. The
 * type is stored as an index into ActivityType.values().
 */
package com.torlanix.product.firstscreen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.product.ProductTag;

public class ProductApplicableActivityDetailModel implements Parcelable, ProductTag {

    public static final Creator<ProductApplicableActivityDetailModel> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return new ProductApplicableActivityDetailModel[size];
        }

        public Object createFromParcel(Parcel in) {
            return new ProductApplicableActivityDetailModel(in);
        }
    };
    public String title;
    @NonNull
    public String label = "";
    @Nullable
    public String imageUrl;
    public int sellingQty = 0;
    @Nullable
    public int activityType = ProductApplicableActivityDetailModel.ActivityType.UNDEFINED;
    public int activityId;

    public ProductApplicableActivityDetailModel(Promotion promotion, @NonNull String label) {
        this.title = promotion.getName();
        this.label = label;
        this.activityType = ProductApplicableActivityDetailModel.ActivityType.PROMOTION;
        this.activityId = promotion.getPromotionId();
    }

    public ProductApplicableActivityDetailModel(ECouponDetail ecouponDetail, @NonNull String label) {
        this.title = ecouponDetail.EcouponWording;
        this.label = label;
        this.activityType = ProductApplicableActivityDetailModel.ActivityType.ECOUPON;
        this.activityId = ecouponDetail.Id;
    }

    public ProductApplicableActivityDetailModel(SalePageGift salePageGift) {
        this.title = salePageGift.Title;
        // The gift label comes from an app string resource, not from the caller, so this
        // constructor needs the application context to be available.
        this.label = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.salepage_gift);
        this.imageUrl = "https:" + salePageGift.PicUrl;
        this.sellingQty = salePageGift.SellingQty;
        this.activityType = ProductApplicableActivityDetailModel.ActivityType.GIFT;
        this.activityId = salePageGift.SalePageId;
    }

    protected ProductApplicableActivityDetailModel(Parcel in) {
        this.title = in.readString();
        this.label = in.readString();
        this.imageUrl = in.readString();
        this.sellingQty = in.readInt();
        int itemActivityType = in.readInt();
        // A stored -1 means UNDEFINED. Any other value indexes values(), which lacks UNDEFINED, so
        // a stored 2 maps back to ECOUPON (3).
        this.activityType = itemActivityType == -1 ? ProductApplicableActivityDetailModel.ActivityType.UNDEFINED : ProductApplicableActivityDetailModel.ActivityType.values()[itemActivityType];
        this.activityId = in.readInt();
    }

    /**
     * False for both a null and an empty URL.
     */
    public final boolean hasImageUrl() {
        return this.imageUrl != null && this.imageUrl.length() > 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.sellingQty);
        // Shifts the code down by one to match values(): PROMOTION 1 is written as 0, ECOUPON 3 as
        // 2, and UNDEFINED as -1.
        dest.writeInt(this.activityType == ProductApplicableActivityDetailModel.ActivityType.UNDEFINED ? -1 : this.activityType - 1);
        dest.writeInt(this.activityId);
    }

    public static final class ActivityType {
        public static final int UNDEFINED = 0;
        public static final int PROMOTION = 1;
        public static final int GIFT = 2;
        public static final int ECOUPON = 3;
        /**
         * Excludes UNDEFINED, so each code's position here is the code minus one; the parcel
         * format depends on this order.
         */
        private static final int[] VALUES = new int[]{PROMOTION, GIFT, ECOUPON};

        public static int[] values() {
            // Returns a copy, so callers can't reorder the table that the parcel mapping relies
            // on.
            return VALUES.clone();
        }

        protected ActivityType() {
        }
    }
}
