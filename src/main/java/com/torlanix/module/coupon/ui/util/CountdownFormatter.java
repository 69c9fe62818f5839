/*
 * Turns the time left between two millisecond timestamps into an "HH : MM : SS" string.
 */
package com.torlanix.module.coupon.ui.util;

/**
 * CountDownFormatter
 */
public final class CountdownFormatter {

    /**
     * format count down timer
     */
    public static String format(final long end,
                                final long now) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        // A deadline already passed shows zeros. For example, end minus now of 3725000 ms is 3725
        // s, which gives "01 : 02 : 05"; hours do not wrap at 24.
        if (end >= now) {
            long duration = (end - now) / 1000;
            hour = (int) (duration / 60 / 60);
            minute = (int) (duration / 60 % 60);
            second = (int) (duration % 60);
        }

        return String.format("%02d : %02d : %02d", hour, minute, second);
    }
}
