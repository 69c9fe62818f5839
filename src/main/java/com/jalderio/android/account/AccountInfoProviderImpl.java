/*
 * Carries an account token, an integer code and a name across Android component or process
 * boundaries as a Parcelable, and exposes the token through ApiResult.
 */
package com.jalderio.android.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalderio.android.api.ApiResult;

public class AccountInfoProviderImpl implements Parcelable, ApiResult {
    private String token;
    private int code;
    private String name;

    /**
     * Fields must be read in the same order writeToParcel writes them (string, int, string), or
     * each value lands in the wrong field.
     */
    public AccountInfoProviderImpl(Parcel parcel) {
        token = parcel.readString();
        code = parcel.readInt();
        name = parcel.readString();
    }

    /*
     * Parcelable interface
     */

    public static final Parcelable.Creator<AccountInfoProviderImpl> CREATOR = new Parcelable.Creator<AccountInfoProviderImpl>() {
        @Override
        public AccountInfoProviderImpl createFromParcel(Parcel source) {
            return new AccountInfoProviderImpl(source);
        }

        @Override
        public AccountInfoProviderImpl[] newArray(int size) {
            return new AccountInfoProviderImpl[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeInt(code);
        dest.writeString(name);
    }

    @Override
    public String getToken() {
        return token;
    }
}
