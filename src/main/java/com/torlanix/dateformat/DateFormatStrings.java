/*
 * Supplies two date format patterns, year-month-day and month-day, by looking up their string
 * resource ids in the app's resources each time a getter is called.
 */
package com.torlanix.dateformat;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;

public final class DateFormatStrings {
    private static final int DATE_FORMAT_YYYY_MM_DD = AppResources.AppStringIds.date_format_yyyy_mm_dd;
    private static final int DATE_FORMAT_MM_DD = AppResources.AppStringIds.date_format_mm_dd;

    public static String getDateFormatYyyyMmDd()
    {
        return TorlaNixApp.getAppResources().getString(DATE_FORMAT_YYYY_MM_DD);
    }

    public static String getDateFormatMmDd()
    {
        return TorlaNixApp.getAppResources().getString(DATE_FORMAT_MM_DD);
    }
}
