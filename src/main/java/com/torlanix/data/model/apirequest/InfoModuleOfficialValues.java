/*
 * Holds a shop id together with a list of InfoModuleClientOfficial entries as public fields, and
 * parcels them as an int followed by a typed list. The public constructor and the Parcel
 * constructor both start from a fresh ArrayList, so the list is not null right after either one.
 */
package com.torlanix.data.model.apirequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleOfficialValues implements Parcelable {
    public int shopId;
    public List<InfoModuleClientOfficial> infoModuleClients;

    public InfoModuleOfficialValues() {
        // Starts the list empty, so callers can add entries straight after construction.
        infoModuleClients = new ArrayList<>();
    }

    private InfoModuleOfficialValues(Parcel in) {
        this.shopId = in.readInt();
        this.infoModuleClients = new ArrayList<>();
        // readTypedList fills a list that already exists, which is why one is created first; each
        // element is built with InfoModuleClientOfficial.CREATOR.
        in.readTypedList(infoModuleClients, InfoModuleClientOfficial.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopId);
        dest.writeTypedList(this.infoModuleClients);
    }

    public static final Creator<InfoModuleOfficialValues> CREATOR = new Creator<InfoModuleOfficialValues>() {
        @Override
        public InfoModuleOfficialValues createFromParcel(Parcel source) {
            return new InfoModuleOfficialValues(source);
        }

        @Override
        public InfoModuleOfficialValues[] newArray(int size) {
            return new InfoModuleOfficialValues[size];
        }
    };
}
