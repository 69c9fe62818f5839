/*
 * Carries a flag that enables the present button, plus a source type and a source id, and
 * round-trips them through a Parcel; it also extends AbstractBaseModel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.php.AbstractBaseModel;

public final class PresentStatusData extends AbstractBaseModel implements Parcelable {

    public boolean EnablePresentBtn;
    public String  SourceType;
    public String  SourceId;

    public PresentStatusData() {
    }

    /**
     * Reads int, string, string, mirroring writeToParcel exactly, because a Parcel holds only
     * values in sequence.
     */
    private PresentStatusData(Parcel in) {
        // The boolean travels as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        EnablePresentBtn = in.readInt() != 0;
        SourceType = in.readString();
        SourceId = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(EnablePresentBtn ? 1 : 0);
        dest.writeString(SourceType);
        dest.writeString(SourceId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<PresentStatusData> CREATOR = new Creator<PresentStatusData>() {
        @Override
        public PresentStatusData createFromParcel(Parcel in) {
            return new PresentStatusData(in);
        }

        @Override
        public PresentStatusData[] newArray(int size) {
            return new PresentStatusData[size];
        }
    };
}
