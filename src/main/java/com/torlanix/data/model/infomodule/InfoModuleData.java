/*
 * Content entry that Gson deserializes from keys such as Type, Title and PublishedDate, exposed
 * through read-only getters and carried between components as a Parcelable. Gson fills the private
 * m-prefixed fields through the SerializedName mappings, and the parcel constructor rebuilds the
 * same seven fields in the order they were written.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoModuleData implements Parcelable {



    @SerializedName("Type")
    private String mType;
    @SerializedName("Subtitle")
    private String mSubtitle;
    /**
     * This is a primitive int, so a missing PubContentId key leaves 0 after Gson parsing, and that
     * cannot be told apart from an actual zero id.
     */
    @SerializedName("PubContentId")
    private int mPubContentId;
    @SerializedName("FirmUrl")
    private String mFirmUrl;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("CoverImageUrl")
    private String mCoverImageUrl;
    @SerializedName("PublishedDate")
    private String mPublishedDate;

    /**
     * Gson uses this no-arg constructor when it creates instances.
     */
    public InfoModuleData() {

    }

    public String getType() {
        return mType;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public int getPubContentId() {
        return mPubContentId;
    }

    public String getFirmUrl() {
        return mFirmUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }

    /**
     * The reads must follow writeToParcel exactly: strings for type and subtitle, the int id
     * third, then four strings; moving one call shifts every later value.
     */
    public InfoModuleData(Parcel in) {
        this.mType = in.readString();
        this.mSubtitle = in.readString();
        this.mPubContentId = in.readInt();
        this.mFirmUrl = in.readString();
        this.mTitle = in.readString();
        this.mCoverImageUrl = in.readString();
        this.mPublishedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mSubtitle);
        dest.writeInt(this.mPubContentId);
        dest.writeString(this.mFirmUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mCoverImageUrl);
        dest.writeString(this.mPublishedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InfoModuleData> CREATOR = new Parcelable.Creator<InfoModuleData>() {
        @Override
        public InfoModuleData createFromParcel(Parcel source) {
            return new InfoModuleData(source);
        }

        @Override
        public InfoModuleData[] newArray(int size) {
            return new InfoModuleData[size];
        }
    };
}
