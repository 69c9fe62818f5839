package com.torlanix.o2oshop.geofence;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.module.base.text.DateUtils;

import java.util.Date;

/**
 * Time elapsed since the geofence last triggered, and the geofence's configured delay.
 *
 */
public final class TriggerTiming {

    long triggerAge, delay;

    public TriggerTiming(O2OLBSGeoModel geoModel) {
        // abs makes a trigger time in the future still count as elapsed time. A never-set trigger
        // time gives a large age, which passes the delay check.
        triggerAge = Math.abs(new Date().getTime() - geoModel.getTriggerTime());
        // The delay is stored in days. Example: a delay of 1 becomes 86,400,000 ms.
        delay = DateUtils.daysToMillis(geoModel.getDelay());
    }
}
