/*
 * Holds a member's access token as a Parcelable value and serves it to the HTTP layer through
 * TokenProvider.getToken. A null or empty token means guest. The public constructor rejects such a
 * token, and unparcelling maps it back to the shared GUEST instance, so neither path creates a
 * second guest. The token stays mutable through resetToken, so a refresh updates every holder of
 * the same instance.
 */
package io.privobex.android.sdk.base.identity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalderio.android.http.auth.TokenProvider;

/**
 * Identity of a member.
 */
@SuppressWarnings("WeakerAccess")
public final class Identity implements Parcelable, TokenProvider {

    /**
     * Shared guest instance; its token is null, so isGuest reports true.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Identity GUEST = new Identity();
    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel input) {
            String token = input.readString();
            // Empty also covers the null written by GUEST, so a parcelled guest comes back as the
            // singleton instead of tripping the constructor's check.
            if (TextUtils.isEmpty(token)) {
                return GUEST;
            } else {
                return new Identity(token);
            }
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
    private String token;

    private Identity() {

    }

    /**
     * Creates an Identity with the given token.
     *
     * @param token The token of the Identity
     */
    public Identity(@NonNull String token) {
        this.token = token;
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("Please use Identity.GUEST instead.");
        }
    }

    /**
     * Check if the identity is a guest or not.
     *
     * @return true if the identity has no token.
     */
    public final boolean isGuest() {
        return TextUtils.isEmpty(token);
    }

    // Implements TokenProvider.
    @Override
    public final String getToken() {
        return token;
    }

    /**
     * Unlike the constructor, this accepts any value, including null or empty.
     */
    public final void resetToken(String token) {
        this.token = token;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Identity{");
        sb.append("token='").append(token).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
