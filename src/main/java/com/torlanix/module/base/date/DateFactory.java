package com.torlanix.module.base.date;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * 產生 DateFormatter 的 Factory。
 */
public final class DateFactory {

    /**
     * @param time in milliseconds, see {@link java.util.Date#getTime()}
     * @return a DateFormatter which do operations regards to milliseconds
     */
    public static DateFormatter create(long time) {
        // Each call builds a new formatter for the given millisecond instant, so the result can be
        // configured without affecting other callers.
        return new DateFormatter(time);
    }

    /**
     * @param date the TorlanixDate
     * @return a DateFormatter which do operations regards to TorlanixDate
     */
    public static DateFormatter create(TorlanixDate date) {
        // The formatter takes the TorlanixDate's own timezone offset instead of the default "+0800".
        return new DateFormatter(date);
    }

}
