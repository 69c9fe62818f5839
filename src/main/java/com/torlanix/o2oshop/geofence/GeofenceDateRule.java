/*
 * Decides whether the current clock time lies between a geofence's start and end timestamps, both
 * bounds included.
 */
package com.torlanix.o2oshop.geofence;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.webutil.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * check geofence start & end date range
 *
 */
public final class GeofenceDateRule {

    private String startDate, endDate;

    public GeofenceDateRule(O2OLBSGeoModel geoModel) {
        this.startDate = geoModel.getStartDate();
        this.endDate = geoModel.getEndDate();
    }

    public final boolean isWithinDateRange() {

        // Both strings must follow this pattern, with a literal T between date and time. They are
        // read in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //format得自己寫,端看想給別人看的資料格式

        boolean ispass = false;
        long start_long = 0;
        long end_long = 0;
        long now_long = 0;

        try {
            Date start = formatter.parse(startDate);
            start_long = start.getTime();

            Date end = formatter.parse(endDate);
            end_long = end.getTime();
            now_long = System.currentTimeMillis();

        } catch (ParseException e) {
            // A start or end that cannot be parsed yields false, so a geofence with a malformed
            // date is never passed on.
            Logger.log("GeofenceTriggerRule error msg:" + e.getMessage());
            e.printStackTrace();
            Logger.log("ispass false");
            return ispass;
        }

        // Inclusive: a current time equal to the start or end millisecond still passes.
        ispass = ((now_long >= start_long) && (now_long <= end_long)) ? true : false;

        Logger.log("ispass " + ispass);
        return ispass;
    }

}
