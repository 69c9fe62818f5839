/*
 * Data holder for a shop notification, with public fields, that can be sent between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the twelve
 * fields in the same order and with matching types, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.HashMap;

/**
 * 商店消息data model
 */
public final class NotifyMessage implements Parcelable {

    /****************************************
     * Data fields
     ****************************************/
    public String IconUrl;
    public TorlanixDate DateTime; // 通知時間
    public String Title; // 消息標題
    public String Content; // 消息內容
    public String Type;
    public String TargetUrl;
    public String TargetType;
    public int TargetId;
    public String CustomField1;
    public String CustomField2;
    public String TraceFR;
    public HashMap<String, String> Cbd;

    
    /****************************************
     * Methods
     ****************************************/

    protected NotifyMessage(Parcel in) {
        IconUrl = in.readString();
        // DateTime is nested as its own Parcelable, so TorlanixDate's class loader is passed in
        // order to find its Creator.
        DateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        Title = in.readString();
        Content = in.readString();
        Type = in.readString();
        TargetUrl = in.readString();
        TargetType = in.readString();
        // TargetId is the only int field. Moving this read, or its writeInt, out of step would
        // misalign every later field.
        TargetId = in.readInt();
        CustomField1 = in.readString();
        CustomField2 = in.readString();
        TraceFR = in.readString();
        // Cbd goes through Java serialization and is cast back to HashMap; a null map comes back
        // as null.
        Cbd = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Leaves every reference field null and TargetId at 0, so the fields can be set directly.
     */
    public NotifyMessage() {

    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(IconUrl);
        // The flags i are passed on so that the nested TorlanixDate is written with the same
        // flags.
        parcel.writeParcelable(DateTime, i);
        parcel.writeString(Title);
        parcel.writeString(Content);
        parcel.writeString(Type);
        parcel.writeString(TargetUrl);
        parcel.writeString(TargetType);
        parcel.writeInt(TargetId);
        parcel.writeString(CustomField1);
        parcel.writeString(CustomField2);
        parcel.writeString(TraceFR);
        parcel.writeSerializable(Cbd);
    }

    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        // Returns an array of nulls of the requested size, for the framework to fill.
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

}
