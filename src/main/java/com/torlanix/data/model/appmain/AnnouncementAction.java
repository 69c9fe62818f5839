/*
 * Holds one announcement entry: a code, a message, an id, a frequency and start and end strings.
 * It parcels them in field order. The two boxed Integer fields each get a presence byte in front,
 * so null survives the round trip; the strings need no byte, because Parcel strings can already be
 * null.
 */
package com.torlanix.data.model.appmain;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementAction implements Parcelable {

    /**
     * Code and AnnouncementId are boxed so they can hold null, which a plain int cannot.
     */
    private Integer Code;
    private String Message;
    private Integer AnnouncementId;
    private String Frequency;
    private String AnnouncedStart;
    private String AnnouncedEnd;

    public Integer getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public Integer getAnnouncementId() {
        return AnnouncementId;
    }

    public String getFrequency() {
        return Frequency;
    }

    protected AnnouncementAction(Parcel in) {
        // Example: Code 5 is written as byte 0x01 then int 5, and a null Code is written as byte
        // 0x00 alone, so the int read is skipped here.
        if (in.readByte() == 0x00) {
            Code = null;
        } else {
            Code = in.readInt();
        }
        // This string read sits between the two presence-checked integers, matching the write
        // order exactly.
        Message = in.readString();
        if (in.readByte() == 0x00) {
            AnnouncementId = null;
        } else {
            AnnouncementId = in.readInt();
        }
        Frequency = in.readString();
        AnnouncedStart = in.readString();
        AnnouncedEnd = in.readString();
    }

    public static final Creator<AnnouncementAction> CREATOR = new Creator<AnnouncementAction>() {
        @Override
        public AnnouncementAction createFromParcel(Parcel in) {
            return new AnnouncementAction(in);
        }

        @Override
        public AnnouncementAction[] newArray(int size) {
            return new AnnouncementAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing an int for a null Code would throw on unboxing, so null is sent as the presence
        // byte alone.
        if (Code == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(Code);
        }
        dest.writeString(Message);
        if (AnnouncementId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(AnnouncementId);
        }
        dest.writeString(Frequency);
        dest.writeString(AnnouncedStart);
        dest.writeString(AnnouncedEnd);
    }
}
