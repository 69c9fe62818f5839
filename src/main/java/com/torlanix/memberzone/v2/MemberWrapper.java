/*
 * Groups the member-zone models into one Parcelable so they can travel between Android components
 * together. `writeToParcel` and the Parcel constructor must handle fields in the same order, which
 * differs from declaration order because `benefitsModel` comes first. Each field goes through
 * `writeParcelable`/`readParcelable`, so null fields round-trip as null. A new field has to be
 * added at the same position in both methods.
 */
package com.torlanix.memberzone.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.FullCostGift;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLink;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public class MemberWrapper implements Parcelable {
    /**
     * Public and nullable, set directly by callers after the no-argument constructor.
     */
    public VipMemberDataRoot dataRoot;
    public CrmMemberTierData tierData;
    public PresentStatus presentStatus;
    /**
     * The three `PresentStatus` slots share a type. Swapping their order in either parcel method
     * would silently exchange their contents.
     */
    public PresentStatus presentStatus2;
    public PresentStatus presentStatus3;
    public CrmShopMemberCard shopMemberCard;
    public PromotionDiscount promotionDiscount;
    public ShippingStatus shippingStatus;
    public VIPMemberDisplaySettings displaySettings;

    public VipMemberDisplayLink displayLink;
    public VipMemberBenefitsModel benefitsModel;
    public FullCostGift fullCostGift;

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: benefits, data root, tier data, display link, three present statuses, card,
        // discount, shipping, display settings, gift.
        dest.writeParcelable(this.benefitsModel, flags);
        dest.writeParcelable(this.dataRoot, flags);
        dest.writeParcelable(this.tierData, flags);
        dest.writeParcelable(this.displayLink, flags);
        dest.writeParcelable(this.presentStatus, flags);
        dest.writeParcelable(this.presentStatus2, flags);
        dest.writeParcelable(this.presentStatus3, flags);
        dest.writeParcelable(this.shopMemberCard, flags);
        dest.writeParcelable(this.promotionDiscount, flags);
        dest.writeParcelable(this.shippingStatus, flags);
        dest.writeParcelable(this.displaySettings, flags);
        dest.writeParcelable(this.fullCostGift, flags);
    }

    public MemberWrapper() {
    }

    /**
     * Reads in exactly the write order. Each read uses its model's class loader so the concrete
     * type can be created.
     */
    protected MemberWrapper(Parcel in) {
        this.benefitsModel = in.readParcelable(VipMemberBenefitsModel.class.getClassLoader());
        this.dataRoot = in.readParcelable(VipMemberDataRoot.class.getClassLoader());
        this.tierData = in.readParcelable(CrmMemberTierData.class.getClassLoader());
        this.displayLink = in.readParcelable(VipMemberDisplayLink.class.getClassLoader());
        this.presentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.presentStatus2 = in.readParcelable(PresentStatus.class.getClassLoader());
        this.presentStatus3 = in.readParcelable(PresentStatus.class.getClassLoader());
        this.shopMemberCard = in.readParcelable(CrmShopMemberCard.class.getClassLoader());
        this.promotionDiscount = in.readParcelable(PromotionDiscount.class.getClassLoader());
        this.shippingStatus = in.readParcelable(ShippingStatus.class.getClassLoader());
        this.displaySettings = in.readParcelable(VIPMemberDisplaySettings.class.getClassLoader());
        this.fullCostGift = in.readParcelable(FullCostGift.class.getClassLoader());
    }

    /**
     * Android unmarshals a Parcelable through a static field that must be named CREATOR.
     */
    public static final Creator<MemberWrapper> CREATOR = new Creator<MemberWrapper>() {
        @Override
        public MemberWrapper createFromParcel(Parcel source) {
            return new MemberWrapper(source);
        }

        @Override
        public MemberWrapper[] newArray(int size) {
            return new MemberWrapper[size];
        }
    };
}
