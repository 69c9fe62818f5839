/*
 * Holds a single CDN domain string in a public field and carries it across a Parcel; the Parcel
 * constructor reads back the one string that writeToParcel writes.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.php.AbstractBaseModel;

public final class CDNDomainData extends AbstractBaseModel implements Parcelable {

    /**
     * A public field with no getter or setter; callers read and write it directly.
     */
    @SuppressWarnings("unused")
	public String CDNDomain;

	public CDNDomainData() {
    	
    }
    
    private CDNDomainData(Parcel in) {
        CDNDomain = in.readString();
    }

    public static final Parcelable.Creator<CDNDomainData> CREATOR = new Parcelable.Creator<CDNDomainData>() {
        public CDNDomainData createFromParcel(Parcel in) {
            return new CDNDomainData(in);
        }

        public CDNDomainData[] newArray(int size) {
            return new CDNDomainData[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CDNDomain);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
