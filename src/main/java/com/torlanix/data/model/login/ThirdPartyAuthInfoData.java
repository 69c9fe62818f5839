/*
 * Describes the third-party sign-in setup Gson reads from a reply: whether it is enabled, a type
 * value, button text and an OAuth URL. Parceling stores the flag as an int followed by the three
 * strings, and the Parcel constructor reads them in that same order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyAuthInfoData implements Parcelable {

    @SerializedName("EnableThirdpartyAuthMember")
    private boolean mHasThirdPartyAuthMember;
    @SerializedName("ThirdpartyAuthTypeDef")
    private String mThirdPartyAuthTypeDef;
    @SerializedName("ThirdpartyAuthButtonContent")
    private String mThirdPartyAuthBtnContent;
    @SerializedName("ThirdPartyOAuthUrl")
    private String mThirdPartyAuthUrl;

    public boolean isThirdPartyAuthＭember() {
        return mHasThirdPartyAuthMember;
    }

    public String getThirdPartyBtnContent() {
        return mThirdPartyAuthBtnContent;
    }

    public String getThirdPartyAuthUrl() {
        return mThirdPartyAuthUrl;
    }

    public ThirdPartyAuthInfoData() {
    }

    public ThirdPartyAuthInfoData(Parcel in) {
        // Only the value 1 reads as true; writeToParcel writes 1 for true and 0 for false, so any
        // other int would also read as false.
        mHasThirdPartyAuthMember = in.readInt() == 1;
        mThirdPartyAuthTypeDef = in.readString();
        mThirdPartyAuthBtnContent = in.readString();
        mThirdPartyAuthUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mHasThirdPartyAuthMember ? 1 : 0);
        dest.writeString(mThirdPartyAuthTypeDef);
        dest.writeString(mThirdPartyAuthBtnContent);
        dest.writeString(mThirdPartyAuthUrl);
    }

    public static final Creator<ThirdPartyAuthInfoData> CREATOR = new Creator<ThirdPartyAuthInfoData>() {
        @Override
        public ThirdPartyAuthInfoData createFromParcel(Parcel source) {
            return new ThirdPartyAuthInfoData(source);
        }

        @Override
        public ThirdPartyAuthInfoData[] newArray(int size) {
            return new ThirdPartyAuthInfoData[size];
        }
    };
}
