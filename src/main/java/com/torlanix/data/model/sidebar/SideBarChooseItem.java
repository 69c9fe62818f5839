/*
 * Holds a single selected sidebar position that can be saved, cleared and sent through a Parcel as
 * one int.
 */
package com.torlanix.data.model.sidebar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 紀錄側邊 sidebar 選擇的位置
 */
public class SideBarChooseItem implements Parcelable {

    /**
     * -1 means nothing is selected; a fresh instance starts there and removeChoose puts it back.
     */
    public int choosePosition = -1;

    public SideBarChooseItem(){}

    public void saveChoose(int position){
        choosePosition = position;
    }

    public void removeChoose(){
        choosePosition = -1;
    }

    public int getChoosePosition(){
        return choosePosition;
    }

    /**
     * Reads the one int that writeToParcel writes, so the two must keep the same type and order.
     */
    private SideBarChooseItem(Parcel in) {
        choosePosition = in.readInt();
    }

    public static final Creator<SideBarChooseItem> CREATOR = new Creator<SideBarChooseItem>() {
        @Override
        public SideBarChooseItem createFromParcel(Parcel in) {
            return new SideBarChooseItem(in);
        }

        @Override
        public SideBarChooseItem[] newArray(int size) {
            return new SideBarChooseItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(choosePosition);
    }
}
