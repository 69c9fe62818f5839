/*
 * Compares millisecond timestamps to tell whether a promotion has started or ended, and whether
 * its start or end lies within 24 hours of now.
 */
package com.torlanix.data.model.promotion.helper;

public class PromotionDiscountUtils {
    public static boolean isEndTimeLessThan24hours(long mCurrentTime, long endTime) {
        if(endTime - mCurrentTime < 0){
            return false;
        }
        // Whole hours truncate: a gap of 86,399,999 ms gives 23 and returns true; 86,400,000 gives
        // 24 and returns false.
        return ((endTime - mCurrentTime) / (1000 * 60 * 60)) < 24;
    }

    public static boolean isStartTimeLessThan24hours(long mCurrentTime, long startTime) {
        return ((mCurrentTime - startTime) / (1000 * 60 * 60)) < 24;
    }

    public static boolean isPromoteEnd(long mCurrentTime, long endTime) {
        return mCurrentTime > endTime;
    }

    public static boolean isPromoteStart(long mCurrentTime, long startTime) {
        return mCurrentTime >= startTime;
    }
}
