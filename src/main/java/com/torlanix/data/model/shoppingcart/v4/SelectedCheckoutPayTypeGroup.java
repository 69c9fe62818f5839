/*
 * Holds a group of pay types with a display name, a statistics type string and a recommendation
 * flag. Gson fills it from JSON through @SerializedName keys, and it is passed between Android
 * components as a Parcel.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectedCheckoutPayTypeGroup implements Parcelable {

    @Expose
    @SerializedName("PayTypeList")
    private List<PayTypeList> mPayTypeList;
    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;
    @Expose
    @SerializedName("StatisticsTypeDef")
    private String StatisticsTypeDef;
    @Expose
    @SerializedName("IsRecommand")
    private Boolean IsRecommand;

    /**
     * Only the pay type list gets a default; the two strings and the flag stay null.
     */
    public SelectedCheckoutPayTypeGroup() {
        this.mPayTypeList = new ArrayList<>();
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is name, statistics type, flag and then list, unlike the declaration
        // order; the parcel constructor must follow this order exactly.
        dest.writeString(DisplayName);
        dest.writeString(StatisticsTypeDef);
        dest.writeValue(IsRecommand);
        dest.writeTypedList(mPayTypeList);
    }

    protected SelectedCheckoutPayTypeGroup(Parcel in) {
        DisplayName = in.readString();
        StatisticsTypeDef = in.readString();
        IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Null if a null list was written out, even though the public constructor starts with an
        // empty list.
        mPayTypeList = in.createTypedArrayList(PayTypeList.CREATOR);
    }

    public static final Creator<SelectedCheckoutPayTypeGroup> CREATOR = new Creator<SelectedCheckoutPayTypeGroup>() {
        @Override
        public SelectedCheckoutPayTypeGroup createFromParcel(Parcel in) {
            return new SelectedCheckoutPayTypeGroup(in);
        }

        @Override
        public SelectedCheckoutPayTypeGroup[] newArray(int size) {
            return new SelectedCheckoutPayTypeGroup[size];
        }
    };

}
