/*
 * Represents one chat participant, built either from a server UserModel through UserBuilder or
 * restored from a Parcel; fromJson goes from JSON text to UserModel to the builder. Identity is
 * the integer label: equals and hashCode use it, and UserManager keys its store by it. Guest
 * status is not stored in the parcel but derived from whether userId is empty, both in the builder
 * and when unparceling. Name and status can change after construction through their setters.
 */
package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.text.TextUtils;

import com.jalderio.android.util.AppUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import org.json.JSONObject;

import java.io.IOException;

public final class User implements Parcelable {

    static class UserBuilder {
        private String userId;
        /**
         * The defaults describe a guest with label USER_LABEL_NOT_EXIST; the no-argument
         * constructor leaves userId, name, avatar, role and status null.
         */
        private boolean guest = true;
        private String name;
        private String avatar;
        private Role role;
        private Integer label = USER_LABEL_NOT_EXIST;
        private String status;

        UserBuilder() {
        }

        UserBuilder(MessagingEndpoint.UserModel userModel) {
            this.userId = userModel.userId;
            // A null or empty userId marks a guest, e.g. a model with userId "" gives guest true.
            this.guest = TextUtils.isEmpty(userModel.userId);
            this.name = userModel.name;
            this.avatar = userModel.avatar;
            // A null role or one with no matching constant gives UNKNOWN.
            this.role = Role.fromString(userModel.role);
            this.label = userModel.label;
            this.status = userModel.status;
        }

        UserBuilder setLabel(Integer label) {
            this.label = label;
            return this;
        }

        UserBuilder setStatus(String status) {
            this.status = status;
            return this;
        }

        User build() {
            return new User(this);
        }
    }

    private static final String TAG = AppUtils.formatTag(User.class.getSimpleName());

    public static final int USER_LABEL_NOT_EXIST = -1;

    private String userId;
    private boolean guest;
    private String name;
    private String avatar;
    private Role role;
    private Integer label;
    private String status;

    private User(UserBuilder builder) {
        this.userId = builder.userId;
        this.guest = builder.guest;
        this.name = builder.name;
        this.avatar = builder.avatar;
        this.role = builder.role;
        this.label = builder.label;
        this.status = builder.status;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Guest is recomputed from
     * userId, and the classLoader argument is not used.
     */
    protected User(Parcel in, ClassLoader classLoader) {
        this.userId = in.readString();
        this.guest = TextUtils.isEmpty(this.userId);
        this.name = in.readString();
        this.avatar = in.readString();
        this.role = Role.fromString(in.readString());
        this.label = in.readInt();
        this.status = in.readString();
    }

    /**
     * Goes through text: the JSONObject is rendered to a string and parsed by Moshi into a
     * UserModel. Returns null when parsing throws an IOException, such as for malformed JSON.
     */
    static User fromJson(JSONObject userJson) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<MessagingEndpoint.UserModel> userAdapter =
                moshi.adapter(MessagingEndpoint.UserModel.class);
        User user = null;
        try {
            MessagingEndpoint.UserModel userModel = userAdapter.fromJson(userJson.toString());
            user = new UserBuilder(userModel).build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Mutates this instance in place, which changes isOnline for every holder of the same object,
     * including a UserManager store.
     */
    final User setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only the label is compared; hashCode is derived from the label to match.
     */
    @Override
    public final boolean equals(Object otherObj) {
        if (!(otherObj instanceof User)) {
            return false;
        }
        User otherUser = (User) otherObj;
        Integer otherLabel = otherUser.getLabel();
        return getLabel().equals(otherLabel);
    }

    @Override
    public final int hashCode() {
        return this.label != null ? this.label.hashCode() : 0;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Integer getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final Role getRole() {
        return this.role;
    }

    public final boolean isGuest() {
        return this.guest;
    }

    /**
     * Online only for the exact, case-sensitive status ACTIVE; a null status counts as offline.
     */
    public final boolean isOnline() {
        return this.status != null && this.status.equals("ACTIVE");
    }

    public final User setName(String name) {
        this.name = name;
        return this;
    }

    public static final Parcelable.Creator<User> CREATOR =
            ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<User>() {
                public final User createFromParcel(Parcel in, ClassLoader classLoader) {
                    return new User(in, classLoader);
                }

                public final User[] newArray(int size) {
                    return new User[size];
                }
            });

    /**
     * Writes six values in the order the Parcel constructor reads them. Label is unboxed and role
     * is dereferenced, so both must be non-null when parceling.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.userId);
        out.writeString(this.name);
        out.writeString(this.avatar);
        out.writeString(this.role.name());
        out.writeInt(this.label);
        out.writeString(this.status);
    }
}
