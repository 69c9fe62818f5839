/*
 * Stores which of three columns each adapter position was given, for ThemeItemDecoration's
 * three-column insets. The enum's mSeatEnum value is the column index used in the inset math.
 */
package com.torlanix.shophome;

import android.util.SparseArray;

public final class ThreeSeatMap {

    public SparseArray<ThreeSeatPosition> seatMap;

    ThreeSeatMap() {
        seatMap = new SparseArray<>();
    }

    enum ThreeSeatPosition {
        ThreeLeft(0),
        ThreeCenter(1),
        ThreeRight(2),
        /**
         * Sentinel returned for positions not yet seated; its code is never used as a column.
         */
        ThreeNoSeat(-99);

        int mSeatEnum;

        /**
         * Indexes 0 to 2 map to columns; any other value returns ThreeNoSeat.
         */
        public static ThreeSeatPosition fromIndex(int index) {
            switch (index) {
                case 0:
                    return ThreeLeft;
                case 1:
                    return ThreeCenter;
                case 2:
                    return ThreeRight;
                default:
                    return ThreeNoSeat;
            }
        }

        ThreeSeatPosition(int seatCode) {
            mSeatEnum = seatCode;
        }
    }
}
