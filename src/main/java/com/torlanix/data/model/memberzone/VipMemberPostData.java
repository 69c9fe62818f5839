/*
 * Bundles a string-to-string map of member fields with a shop id and a member card id, both stored
 * as strings, and parcels them. It has no Gson annotations and no getters.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class VipMemberPostData implements Parcelable {

    public static final Parcelable.Creator<VipMemberPostData> CREATOR = new Parcelable.Creator<VipMemberPostData>() {
        public VipMemberPostData createFromParcel(Parcel source) {
            return new VipMemberPostData(source);
        }

        public VipMemberPostData[] newArray(int size) {
            return new VipMemberPostData[size];
        }
    };
    private String ShopId;
    private HashMap<String, String> vipMemberInfo;
    private String memberCardId;

    /**
     * Converts the ids with String.valueOf: shopId 42 becomes "42", and a null memberCardId
     * becomes the text "null" because the boxed Long goes through the Object overload.
     */
    public VipMemberPostData(HashMap<String, String> vipMemberInfo, int shopId, Long memberCardId) {
        super();
        this.vipMemberInfo = vipMemberInfo;
        ShopId = String.valueOf(shopId);
        this.memberCardId = String.valueOf(memberCardId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map is written with writeSerializable, so it round-trips as a serialized HashMap;
        // the constructor casts it back and then reads the two strings in write order.
        dest.writeSerializable(this.vipMemberInfo);
        dest.writeString(this.ShopId);
        dest.writeString(this.memberCardId);
    }

    private VipMemberPostData(Parcel in) {
        this.vipMemberInfo = (HashMap<String, String>) in.readSerializable();
        this.ShopId = in.readString();
        this.memberCardId = in.readString();
    }
}
