/*
 * Gives each adapter position a left or right seat for two-column rows and remembers it. getSeat
 * is both the lookup and the assignment, so the order of first queries decides the seats.
 */
package com.torlanix.shophome;

import android.util.SparseArray;

public final class TwoSeatMap {

    public enum TwoSeatPosition {
        TwoLeft,
        TwoRight,
        TwoNoSeat;

        public static TwoSeatPosition fromIndex(int index) {
            switch (index) {
                case 0:
                    return TwoLeft;
                case 1:
                    return TwoRight;
                default:
                    return TwoNoSeat;
            }
        }
    }

    public SparseArray<TwoSeatPosition> seatMap;

    public TwoSeatMap() {
        seatMap = new SparseArray<>();
    }

    public TwoSeatPosition getSeat(int position) {
        TwoSeatPosition seat = seatMap.get(position, TwoSeatPosition.TwoNoSeat);
        if (TwoSeatPosition.TwoNoSeat == seat) {
            // The first position seen gets TwoLeft, the second TwoRight, the third TwoLeft again;
            // for positions 5, 6 and 7 first queried in that order, asking for 6 later still
            // returns TwoRight.
            seat = TwoSeatPosition.fromIndex(seatMap.size() % 2);
            seatMap.put(position, seat);
        }
        return seat;
    }
}
