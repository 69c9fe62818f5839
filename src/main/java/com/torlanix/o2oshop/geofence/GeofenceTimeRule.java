/*
 * Checks whether now falls on a weekday enabled for the geofence and between its daily start and
 * end times. The weekday flag is tested first, and a failure returns false without parsing any
 * times. Otherwise both times are attached to today's date and compared with the current
 * millisecond.
 */
package com.torlanix.o2oshop.geofence;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.module.base.config.DateFormats;
import com.torlanix.webutil.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * check geofence time window
 *
 */
public final class GeofenceTimeRule {

    private O2OLBSGeoModel geoModel;

    public GeofenceTimeRule(O2OLBSGeoModel geoModel) {
        this.geoModel = geoModel;
    }

    public final boolean isInTimeWindow() {

        boolean ispass = false;

        // check week
        int pickDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Each weekday flag must equal exactly 1 to pass. Any other value, such as 0 or 2, turns
        // the geofence off for that day.
        switch (pickDayOfWeek) {
            case Calendar.SUNDAY:
                ispass = geoModel.getSun() == 1 ? true : false;
                break;
            case Calendar.MONDAY:
                ispass = geoModel.getMon() == 1 ? true : false;
                break;
            case Calendar.TUESDAY:
                ispass = geoModel.getTue() == 1 ? true : false;
                break;
            case Calendar.WEDNESDAY:
                ispass = geoModel.getWed() == 1 ? true : false;
                break;
            case Calendar.THURSDAY:
                ispass = geoModel.getThu() == 1 ? true : false;
                break;
            case Calendar.FRIDAY:
                ispass = geoModel.getFri() == 1 ? true : false;
                break;
            case Calendar.SATURDAY:
                ispass = geoModel.getSat() == 1 ? true : false;
                break;
            default:
        }
        if (!ispass) {
            Logger.log("ispass false");
            return false;
        }

        // Check within time range
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormats.getSecondsDateFormat()); //format得自己寫,端看想給別人看的資料格式
        Date startDate, endDate;
        Calendar calendar = Calendar.getInstance();
        long start_long, end_long, now_long;
        try {
            // Calendar.MONTH counts from 0, hence the +1: month index 2 becomes "3". The text
            // built here is year/month/day, a space and the stored time, parsed with the shared
            // seconds format, so the stored start and end times must fit that format's time part.
            startDate = formatter.parse(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                    + " " + geoModel.getStartTime());
            start_long = startDate.getTime();

            endDate = formatter.parse(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                    + " " + geoModel.getEndTime());
            end_long = endDate.getTime();
            now_long = new Date(System.currentTimeMillis()).getTime();

        } catch (ParseException e) {
            // A time that does not parse returns false, the same result as a closed day.
            e.printStackTrace();
            Logger.log("ispass false");
            return false;
        }

        // Both bounds fall on today and are inclusive, so an end time earlier than the start time
        // lets no moment pass.
        ispass = ((now_long >= start_long) && (now_long <= end_long)) ? true : false;

        if (ispass) {
            Logger.log("ispass true");
        } else {
            Logger.log("ispass false");
        }
        return ispass;
    }
}
