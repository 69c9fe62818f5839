/*
 * Gathers a shop's introductory data into one flat Parcelable: shipping, payment, return and two
 * custom text sections, customer-service contacts, app download settings, two promotion lists,
 * e-coupons, service info strings, and identity fields such as ShopId, name, logo and URLs.
 * ShopIntroduction wraps one instance and hands its parceling to this class. writeToParcel and the
 * private Parcel constructor walk all 30 fields in one fixed order, and that shared order is the
 * only thing tying each written value to the field it is read into.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

final public class ShopIntroduceEntity implements Parcelable {

    public String Info;

    public int Count;

    public String ShippingContent;
    public String PaymentContent;
    public String ChangeReturnContent;
    public String CustomTitle1;
    public String CustomContent1;
    public String CustomTitle2;
    public String CustomContent2;

    public String PhoneCRM;
    public String OnlineCRM;
    public String OnlineCRMCode;

    public String PackageName;
    public String APPId;
    public boolean AndroidAPPDownloadEnable;

    public boolean IsLBS;

    /**
     * Promotions and PromotionList share an element type but sit at different parcel positions;
     * each is rebuilt with Promotion.CREATOR.
     */
    public ArrayList<Promotion> Promotions;

    public String IconUrl;

    public ArrayList<String> ServiceInfoList;

    public int ShopId;

    public ArrayList<ECouponDetail> ECouponList;

    public String ShopName;

    public String LogoUrl;

    public String ShopNote;

    public String SpSignboardUrl;

    public int CategoryId;

    public int Status;

    public String ShopUrl;

    public String FanGroupUrl;

    public ArrayList<Promotion> PromotionList;

    public ShopIntroduceEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the private constructor line for line. For example, inserting a string
     * write after Info without the matching read would make Count read part of that string instead
     * of the count, and every later field would shift too.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Info);
        dest.writeInt(this.Count);
        dest.writeString(this.ShippingContent);
        dest.writeString(this.PaymentContent);
        dest.writeString(this.ChangeReturnContent);
        dest.writeString(this.CustomTitle1);
        dest.writeString(this.CustomContent1);
        dest.writeString(this.CustomTitle2);
        dest.writeString(this.CustomContent2);
        dest.writeString(this.PhoneCRM);
        dest.writeString(this.OnlineCRM);
        dest.writeString(this.OnlineCRMCode);
        dest.writeString(this.PackageName);
        dest.writeString(this.APPId);
        // Booleans go out as int 1 or 0, and the constructor maps any nonzero int back to true.
        dest.writeInt(this.AndroidAPPDownloadEnable ? 1 : 0);
        dest.writeInt(this.IsLBS ? 1 : 0);
        // A null typed list is written as length -1 and comes back as null, not empty; the same
        // holds for ECouponList, PromotionList and, through writeStringList, ServiceInfoList.
        dest.writeTypedList(this.Promotions);
        dest.writeString(this.IconUrl);
        dest.writeStringList(this.ServiceInfoList);
        dest.writeInt(this.ShopId);
        dest.writeTypedList(this.ECouponList);
        dest.writeString(this.ShopName);
        dest.writeString(this.LogoUrl);
        dest.writeString(this.ShopNote);
        dest.writeString(this.SpSignboardUrl);
        dest.writeInt(this.CategoryId);
        dest.writeInt(this.Status);
        dest.writeString(this.ShopUrl);
        dest.writeString(this.FanGroupUrl);
        dest.writeTypedList(this.PromotionList);
    }

    /**
     * Private, so rebuilding from a Parcel goes through CREATOR, which ShopIntroduction also calls
     * directly.
     */
    private ShopIntroduceEntity(Parcel in) {
        this.Info = in.readString();
        this.Count = in.readInt();
        this.ShippingContent = in.readString();
        this.PaymentContent = in.readString();
        this.ChangeReturnContent = in.readString();
        this.CustomTitle1 = in.readString();
        this.CustomContent1 = in.readString();
        this.CustomTitle2 = in.readString();
        this.CustomContent2 = in.readString();
        this.PhoneCRM = in.readString();
        this.OnlineCRM = in.readString();
        this.OnlineCRMCode = in.readString();
        this.PackageName = in.readString();
        this.APPId = in.readString();
        this.AndroidAPPDownloadEnable = in.readInt() != 0;
        this.IsLBS = in.readInt() != 0;
        this.Promotions = in.createTypedArrayList(Promotion.CREATOR);
        this.IconUrl = in.readString();
        this.ServiceInfoList = in.createStringArrayList();
        this.ShopId = in.readInt();
        this.ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
        this.ShopName = in.readString();
        this.LogoUrl = in.readString();
        this.ShopNote = in.readString();
        this.SpSignboardUrl = in.readString();
        this.CategoryId = in.readInt();
        this.Status = in.readInt();
        this.ShopUrl = in.readString();
        this.FanGroupUrl = in.readString();
        this.PromotionList = in.createTypedArrayList(Promotion.CREATOR);
    }

    public static final Creator<ShopIntroduceEntity> CREATOR = new Creator<ShopIntroduceEntity>() {
        @Override
        public ShopIntroduceEntity createFromParcel(Parcel source) {
            return new ShopIntroduceEntity(source);
        }

        @Override
        public ShopIntroduceEntity[] newArray(int size) {
            return new ShopIntroduceEntity[size];
        }
    };
}
