/*
 * Holds a target type string and a numeric target id and moves them through a Parcel, the string
 * first and then the int. The private constructor must read them in that order, or the id would be
 * taken from the wrong bytes.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromotionTarget implements Parcelable {

	public String TargetType;
	public int TargetId;

	public PromotionTarget() {
	}

	private PromotionTarget(Parcel in) {
		TargetType = in.readString();
		TargetId = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(TargetType);
		out.writeInt(TargetId);
	}

    public static final Parcelable.Creator<PromotionTarget> CREATOR = new Parcelable.Creator<PromotionTarget>() {
        public PromotionTarget createFromParcel(Parcel in) {
            return new PromotionTarget(in);
        }

        public PromotionTarget[] newArray(int size) {
            return new PromotionTarget[size];
        }
    };

}
