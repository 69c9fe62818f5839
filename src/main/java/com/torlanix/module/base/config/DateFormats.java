/*
 * Supplies two date-format pattern strings by resolving resource ids through the resources held by
 * AppContextProxy's instance. Nothing is cached, so every call performs a fresh lookup.
 */
package com.torlanix.module.base.config;

import app.module.base.res.R;

import com.torlanix.module.base.appcontext.AppContextProxy;

public final class DateFormats {
    
    private final static int amPmDateFormatId = R.string.date_format_yyyy_mm_dd_aa_hh_mm;
    private final static int secondsDateFormatId = R.string.date_format_yyyy_mm_dd_hh_mm_ss_1;
    
    private static String getStringResource(int id) {
        return AppContextProxy.getInstance().getResources().getString(id);
    }
    
    public static String getAmPmDateFormat() {
        return getStringResource(amPmDateFormatId);
    }
    
    public static String getSecondsDateFormat() {
        return getStringResource(secondsDateFormatId);
    }
}
