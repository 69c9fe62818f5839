/*
 * Country entry read from JSON through SerializedName and Expose, and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the six fields in one
 * order: id, name, englishName, aliasCode, countryCode, pattern. CREATOR routes unparcelling to
 * that constructor, so a new field must be added to both methods at the same position, or every
 * later value is read into the wrong field.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country a member can register a phone number in: its calling code and the pattern a local
 * number must match.
 */
public class CountryProfile implements Parcelable {
    /**
     * A primitive int, so a missing Id reads as 0 rather than null.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("EnglishName")
    @Expose
    private String englishName;
    @SerializedName("AliasCode")
    @Expose
    private String aliasCode;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    /**
     * Kept as the raw string from the JSON; nothing here compiles or checks it.
     */
    @SerializedName("Pattern")
    @Expose
    private String pattern;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.englishName);
        dest.writeString(this.aliasCode);
        dest.writeString(this.countryCode);
        dest.writeString(this.pattern);
    }

    /**
     * Leaves every field at its default, 0 or null, until it is filled.
     */
    public CountryProfile() {
    }

    /**
     * Protected, so code outside this package and its subclasses can only rebuild an object from a
     * parcel through CREATOR.
     */
    protected CountryProfile(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.englishName = in.readString();
        this.aliasCode = in.readString();
        this.countryCode = in.readString();
        this.pattern = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountryProfile> CREATOR = new Parcelable.Creator<CountryProfile>() {
        @Override
        public CountryProfile createFromParcel(Parcel source) {
            return new CountryProfile(source);
        }

        @Override
        public CountryProfile[] newArray(int size) {
            return new CountryProfile[size];
        }
    };
}
