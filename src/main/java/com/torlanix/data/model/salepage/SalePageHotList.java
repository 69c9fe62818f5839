/*
 * Carries a count and a list of groups of SalePageShort items, parcelled by hand so that null
 * groups and null items survive. writeToParcel writes a size, or -1, before each list and a 1/0
 * flag before each item. The Parcel constructor reads those markers back in the same order to
 * rebuild the same shape.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SalePageHotList implements Parcelable {

    public int count;
    public ArrayList<ArrayList<SalePageShort>> data;

    public SalePageHotList() {
    }

    public SalePageHotList(Parcel in) {
        count = in.readInt();

        int groupListSize = in.readInt();

        // A negative size is the -1 written for a null outer list, so data stays null instead of
        // becoming empty.
        if (groupListSize < 0) {
            data = null;
        } else {
            data = new ArrayList<ArrayList<SalePageShort>>(groupListSize);

            for (; groupListSize > 0; groupListSize--) {
                int childListSize = in.readInt();

                if (childListSize < 0) {
                    data.add(null);
                } else {
                    ArrayList<SalePageShort> childList = new ArrayList<SalePageShort>(childListSize);

                    // The child list is added to data before it is filled, so groups keep their
                    // written order while items are appended afterwards.
                    data.add(childList);

                    for (; childListSize > 0; childListSize--) {
                        // Each item is preceded by a flag. A non-zero flag means SalePageShort
                        // fields follow, and zero means a null slot with nothing else to read.
                        int flag = in.readInt();

                        if (flag != 0) {
                            childList.add(SalePageShort.CREATOR.createFromParcel(in));
                        } else {
                            childList.add(null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);

        // Example: data = [[a, null], null] writes count, then 2. The first group gives 2, then 1
        // followed by a's fields, then 0. The null group gives -1.
        if (data == null) {
            dest.writeInt(-1);
        } else {
            final int groupListSize = data.size();
            dest.writeInt(groupListSize);

            for (int i = 0; i < groupListSize; i++) {
                ArrayList<SalePageShort> childList = data.get(i);

                if (childList == null) {
                    dest.writeInt(-1);
                } else {
                    final int childListSize = childList.size();
                    dest.writeInt(childListSize);
                    final int k = childListSize;

                    for (int j = 0; j < k; j++) {
                        SalePageShort child = childList.get(j);

                        if (child != null) {
                            dest.writeInt(1);
                            child.writeToParcel(dest, flags);
                        } else {
                            dest.writeInt(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageHotList> CREATOR = new Parcelable.Creator<SalePageHotList>() {
        @Override
        public SalePageHotList createFromParcel(Parcel in) {
            return new SalePageHotList(in);
        }

        @Override
        public SalePageHotList[] newArray(int size) {
            return new SalePageHotList[size];
        }
    };
}
