/*
 * One page of point transactions with a total count, parcelled as a typed list of TransactionInfo
 * followed by the count.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransactionData implements Parcelable {
    private List<TransactionInfo> TransactionList;
    private int TotalCount;

    public List<TransactionInfo> getTransactionList() {
        return TransactionList;
    }

    /**
     * Carried as its own field, and nothing here ties it to the size of the list.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class name per element, so the reader must use
        // TransactionInfo.CREATOR; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.TransactionList);
        dest.writeInt(this.TotalCount);
    }

    public TransactionData() {
    }

    protected TransactionData(Parcel in) {
        this.TransactionList = in.createTypedArrayList(TransactionInfo.CREATOR);
        this.TotalCount = in.readInt();
    }

    public static final Creator<TransactionData> CREATOR = new Creator<TransactionData>() {
        @Override
        public TransactionData createFromParcel(Parcel source) {
            return new TransactionData(source);
        }

        @Override
        public TransactionData[] newArray(int size) {
            return new TransactionData[size];
        }
    };
}
