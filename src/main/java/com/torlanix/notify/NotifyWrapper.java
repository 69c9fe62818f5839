/*
 * Pairs the shop introduction with the message list from the two requests combined in
 * NotifyFragment, and can be written to and read from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: the introduction first, then the typed message list.
 */
package com.torlanix.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

public class NotifyWrapper implements Parcelable {

    public static final Creator<NotifyWrapper> CREATOR = new Creator<NotifyWrapper>() {
        @Override
        public NotifyWrapper createFromParcel(Parcel source) {
            return new NotifyWrapper(source);
        }

        @Override
        public NotifyWrapper[] newArray(int size) {
            return new NotifyWrapper[size];
        }
    };
    final ShopIntroduction shopIntroduction;
    final ArrayList<NotifyMessage> messages;

    public NotifyWrapper(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        this.shopIntroduction = shopIntroduction;
        this.messages = messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shopIntroduction, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.messages);
    }

    protected NotifyWrapper(Parcel in) {
        this.shopIntroduction = in.readParcelable(ShopIntroduction.class.getClassLoader());
        // Must read with NotifyMessage.CREATOR to match writeTypedList and the order above.
        this.messages = in.createTypedArrayList(NotifyMessage.CREATOR);
    }
}
