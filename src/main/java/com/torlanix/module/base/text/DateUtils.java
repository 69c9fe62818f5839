/*
 * Parses and formats times using patterns taken from string resources or passed in, compares
 * timestamps with now, and converts time units. Without an explicit zone, parsing and formatting
 * use the device's default time zone. The truncate methods format a time and then parse it back
 * with the same pattern.
 */
package com.torlanix.module.base.text;

import app.module.base.res.R;

import com.torlanix.module.base.appcontext.AppContextProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * These are resource ids, not patterns; the text is looked up through AppContextProxy on each
     * call.
     */
    private static final int DATE_FORMAT_DATE = R.string.date_format_yyyy_mm_dd_1;
    private static final int DATE_FORMAT_DATETIME = R.string.date_format_yyyy_mm_dd_hh_mm_ss;
    private static final int DATE_FORMAT_YMD = R.string.date_format_yyyy_mm_dd;

    public static long parseDate(String dateString) throws ParseException {
        // A new SimpleDateFormat is made on each call, so no instance of this non-thread-safe
        // class is shared; the default locale applies.
        return new SimpleDateFormat(getStringRes(DATE_FORMAT_DATE)).parse(dateString).getTime();
    }

    public static long parseDateTime(String dateString) throws ParseException {
        return new SimpleDateFormat(getStringRes(DATE_FORMAT_DATETIME)).parse(dateString).getTime();
    }

    public static int daysBetween(long timestampFrom, long timestampTo) {
        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return (int) ((timestampTo - timestampFrom) / 86400000L);
    }

    /**
     * Formatting with the date pattern and parsing back resets every field the pattern leaves out;
     * with a pattern that has only year, month and day, the result is local midnight.
     */
    public static long truncateToDate(long timestamp) throws ParseException {
        Date timestampObject = new Date();
        timestampObject.setTime(timestamp);

        String dateString = new SimpleDateFormat(getStringRes(DATE_FORMAT_DATE)).format(timestampObject);
        return parseDate(dateString);
    }

    public static long truncateToDateTime(long timestamp) throws ParseException {
        Date timestampObject = new Date();
        timestampObject.setTime(timestamp);
        String dateString = new SimpleDateFormat(getStringRes(DATE_FORMAT_DATETIME)).format(timestampObject);
        return parseDateTime(dateString);
    }

    public static boolean isInRange(long fromTimestamp, long toTimestamp) {
        long now = new Date().getTime();
        // Both bounds are inclusive.
        return fromTimestamp <= now && now <= toTimestamp;
    }

    public static String formatTime(long time, String pattern) {
        Date timeObject = new Date();
        timeObject.setTime(time);

        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timeObject);
    }

    public static String formatTimeInZone(long time, String pattern, TimeZone timezone) {
        Date timeObject = new Date();
        timeObject.setTime(time);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // A null zone leaves the formatter's default zone in place.
        if (timezone != null) {
            sdf.setTimeZone(timezone);
        }

        return sdf.format(timeObject);
    }

    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return calendar.get(Calendar.YEAR);
    }

    private static String getStringRes(final int id) {
        return AppContextProxy.getInstance().getResources().getString(id);
    }

    public static String getDateFormatPattern() {
        return getStringRes(DATE_FORMAT_YMD);
    }

    /**
     * Returns Date.toString output, so the text has Date's fixed format, not a resource pattern.
     */
    public static String getOneYearAgo() {
        Calendar today = new GregorianCalendar();
        today.add(Calendar.YEAR, -1);
        Date oneYearAgo = today.getTime();
        return oneYearAgo.toString();
    }

    /**
     * amount may be negative: with -7 this checks whether the time is more than seven days in the
     * past.
     */
    public static boolean isBeforeDaysFromNow(long timeInMillis, int amount) {
        Calendar baseline = Calendar.getInstance();
        baseline.add(Calendar.DAY_OF_YEAR, amount);
        long baselineMillis = baseline.getTimeInMillis();

        return timeInMillis < baselineMillis;
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000;
    }

    public static long hourInMillis(long hours) {
        return 3600000L;
    }

    public static long daysToMillis(long days) {
        // For example, 2 days gives 2 * 86400 * 1000 = 172800000.
        return days * 86400L * 1000L;
    }
}
