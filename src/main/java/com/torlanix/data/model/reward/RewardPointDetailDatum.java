/*
 * Carries the full detail of one reward-point entry: id, name, note, description, image url, four
 * TorlanixDate values, a gift list and a store list. Gson maps the JSON keys onto the fields. For
 * parceling, writeToParcel emits eleven values in a fixed order that the protected Parcel
 * constructor must mirror exactly. Dates go through writeParcelable and readParcelable. The lists
 * go through writeTypedList and createTypedArrayList, using each element type's CREATOR.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

public class RewardPointDetailDatum implements Parcelable {

    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("ExchangeStartDate")
    private TorlanixDate mExchangeStartDate;
    /**
     * Each element is one RewardPointGiftList, parceled through that class's own writeToParcel and
     * CREATOR.
     */
    @SerializedName("RewardPointGiftList")
    private ArrayList<RewardPointGiftList> mRewardPointGiftLists;
    @SerializedName("StartDate")
    private TorlanixDate mStartDate;
    @SerializedName("EndDate")
    private TorlanixDate mEndDate;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Note")
    private String mNote;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Description")
    private String mDescription;
    /**
     * Each element is one RewardPointStoreList, holding a location id and name.
     */
    @SerializedName("RewardPointStoreList")
    private ArrayList<RewardPointStoreList> mRewardPointStoreLists;
    @SerializedName("ExchangeEndDate")
    private TorlanixDate mExchangeEndDate;

    public RewardPointDetailDatum() {
    }

    public TorlanixDate getExchangeStartDate() {
        return mExchangeStartDate;
    }

    public ArrayList<RewardPointGiftList> getRewardPointGiftLists() {
        return mRewardPointGiftLists;
    }

    public TorlanixDate getEndDate() {
        return mEndDate;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public int getId() {
        return mId;
    }

    public String getNote() {
        return mNote;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public ArrayList<RewardPointStoreList> getRewardPointStoreLists() {
        return mRewardPointStoreLists;
    }

    public TorlanixDate getExchangeEndDate() {
        return mExchangeEndDate;
    }

    /**
     * Field order here is the contract with writeToParcel: image url, exchange start, gift list,
     * start, end, id, note, name, description, store list, exchange end. Inserting a field on only
     * one side shifts every later read onto the wrong data.
     */
    protected RewardPointDetailDatum(Parcel in) {
        this.mImageUrl = in.readString();
        // Passing the TorlanixDate class loader lets the nested Parcelable be found by class name.
        this.mExchangeStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        // createTypedArrayList reads the element count and then builds each element with
        // RewardPointGiftList.CREATOR. A null list written by writeTypedList comes back as null,
        // not as an empty list.
        this.mRewardPointGiftLists = in.createTypedArrayList(RewardPointGiftList.CREATOR);
        this.mStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        // The single int sits between the dates and the strings, matching its position in
        // writeToParcel.
        this.mId = in.readInt();
        this.mNote = in.readString();
        this.mName = in.readString();
        this.mDescription = in.readString();
        // As with the gift list, a null store list survives the round trip as null.
        this.mRewardPointStoreLists = in.createTypedArrayList(RewardPointStoreList.CREATOR);
        this.mExchangeEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    public static final Creator<RewardPointDetailDatum> CREATOR = new Creator<RewardPointDetailDatum>() {
        @Override
        public RewardPointDetailDatum createFromParcel(Parcel in) {
            return new RewardPointDetailDatum(in);
        }

        @Override
        public RewardPointDetailDatum[] newArray(int size) {
            return new RewardPointDetailDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImageUrl);
        dest.writeParcelable(this.mExchangeStartDate, flags);
        // writeTypedList writes the size and then each element's own fields, so the gift entries'
        // layout is nested inside this object's layout at this exact point.
        dest.writeTypedList(this.mRewardPointGiftLists);
        dest.writeParcelable(this.mStartDate, flags);
        dest.writeParcelable(this.mEndDate, flags);
        dest.writeInt(this.mId);
        dest.writeString(this.mNote);
        dest.writeString(this.mName);
        dest.writeString(this.mDescription);
        dest.writeTypedList(this.mRewardPointStoreLists);
        // The exchange end date is written last, so the constructor must also read it last.
        dest.writeParcelable(this.mExchangeEndDate, flags);
    }
}
