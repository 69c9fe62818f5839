/*
 * Formats dates with a pattern string, either passed in directly or, for the year-month-day form,
 * read from a shared string resource.
 */
package com.torlanix.module.coupon.ui.util;

import android.content.Context;

import base.res.common.ids.CommonResourceIds;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatter
 */
public final class DateFormatter {

    /**
     * formate date into YYYY-MM-DD
     */
    public static String formatDate(Context context, Date date) {
        return formatDateWithPattern(date, context.getString(CommonResourceIds.StringIds.date_format_yyyy_mm_dd));
    }

    /**
     * format date with the specified pattern
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        // A new formatter is built per call, in the default locale and time zone, so callers never
        // share one SimpleDateFormat instance.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }
}
