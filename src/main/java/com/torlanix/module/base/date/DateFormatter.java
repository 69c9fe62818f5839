/*
 * Formats a single instant, or a start and end pair, as text in a fixed GMT offset. Instances
 * start with the "+0800" offset or with a TorlanixDate's own offset, and withMinutes switches the
 * pattern. toString then picks one of three static SimpleDateFormat instances shared by every
 * DateFormatter, sets its zone, and formats the start and, for a range, the end.
 */
package com.torlanix.module.base.date;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.torlanix.data.model.gson.TorlanixDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 格式化字串和日期的物件。本物件內沒有任何同步動作，且重用 SimpleDateFormat 的實體。
 */
@SuppressLint("SimpleDateFormat")
public final class DateFormatter {
    /**
     * Shared by all instances. toString sets the zone on the chosen instance before each format,
     * so one formatter's offset is not used for the next one's output.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * True only for the two-argument constructors, and it decides whether toString appends " ~ "
     * and the end.
     */
    private final boolean isRange;
    @NonNull
    private final Date start;
    /**
     * Null for single instants and read only when isRange is true.
     */
    private final Date end;
    private boolean showMinutes = false;
    private boolean showSeconds = false;
    private String cachedText = null;
    private boolean dirty = false;
    /**
     * Appended to "GMT" to build the zone, so "+0800" gives GMT+08:00; used when no TorlanixDate
     * supplies an offset.
     */
    private String timeZoneOffset = "+0800";

    DateFormatter(long time) {
        this.isRange = false;
        this.start = new Date(time);
        this.end = null;
    }

    public DateFormatter(long startTime, long endTime) {
        this.isRange = true;
        this.start = new Date(startTime);
        this.end = new Date(endTime);
    }

    DateFormatter(TorlanixDate date) {
        this.isRange = false;
        this.start = new Date(date.getTimeLong());
        this.end = null;
        this.timeZoneOffset = date.getTimezone();
    }

    public DateFormatter(TorlanixDate startDate, TorlanixDate endDate) {
        this.isRange = true;
        this.start = new Date(startDate.getTimeLong());
        this.end = new Date(endDate.getTimeLong());
        // A range keeps only the start date's offset, so both ends print in that zone.
        this.timeZoneOffset = startDate.getTimezone();
    }

    /**
     * 讓時間格式多呈現分鐘，格式變為 yyyy/MM/dd HH:mm
     */
    public final DateFormatter withMinutes() {
        this.showMinutes = true;
        // Clearing dirty makes the next toString build the text again with the minute pattern
        // instead of returning cachedText.
        this.dirty = false;
        return this;
    }

    @Override
    public final String toString() {

        if (this.dirty)
            return this.cachedText;

        SimpleDateFormat simpleFormat = dateFormat;
        if (showMinutes)
            simpleFormat = minuteFormat;

        // Checked after minutes, so the seconds pattern wins when both flags are set.
        if (showSeconds)
            simpleFormat = secondFormat;

        TimeZone timeZone = TimeZone.getTimeZone("GMT" + timeZoneOffset);
        simpleFormat.setTimeZone(timeZone);

        String formatStart = simpleFormat.format(this.start);
        if (this.isRange) {
            // Both ends use the same pattern and zone, giving "<start> ~ <end>".
            this.cachedText = String.format("%s ~ %s", formatStart, simpleFormat.format(this.end));
        } else {
            this.cachedText = formatStart;
        }

        return this.cachedText;
    }
}
