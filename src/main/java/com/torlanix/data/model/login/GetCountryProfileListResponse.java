/*
 * Models a reply holding a list of country profiles under "Data" plus a return code and message,
 * with @Expose marking each field for Gson setups that require it. The list is parceled with
 * writeTypedList and rebuilt through the CountryProfile CREATOR, so the elements are written
 * without their class names.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountryProfileListResponse implements Parcelable {
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private List<CountryProfile> data = null;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public List<CountryProfile> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.data);
        dest.writeString(this.message);
    }

    public GetCountryProfileListResponse() {
    }

    /**
     * Reads the return code, the list, then the message, the same order writeToParcel uses.
     */
    protected GetCountryProfileListResponse(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.createTypedArrayList(CountryProfile.CREATOR);
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetCountryProfileListResponse> CREATOR =
            new Parcelable.Creator<GetCountryProfileListResponse>() {
                @Override
                public GetCountryProfileListResponse createFromParcel(Parcel source) {
                    return new GetCountryProfileListResponse(source);
                }

                @Override
                public GetCountryProfileListResponse[] newArray(int size) {
                    return new GetCountryProfileListResponse[size];
                }
            };
}
