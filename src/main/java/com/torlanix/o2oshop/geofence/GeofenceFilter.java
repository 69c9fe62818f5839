/*
 * Narrows the geofences that fired to the stored models that may notify now. Each request id is
 * looked up by location id in the local model cache. A match must be past its repeat delay
 * (TriggerTiming), inside its weekday and hour window (GeofenceTimeRule) and inside its date range
 * (GeofenceDateRule). Matches get their trigger time updated in the cache in one call, and the
 * cache is closed before returning.
 */
package com.torlanix.o2oshop.geofence;

import android.annotation.SuppressLint;

import com.google.android.gms.location.Geofence;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.o2oshop.geofence.lbs.O2OLBSGeoModelCache;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceFilter {

    @SuppressLint("SimpleDateFormat")
    public final List<O2OLBSGeoModel> filterGeofences(List<Geofence> geofenceList) {
        List<O2OLBSGeoModel> list = new ArrayList<>();

        O2OLBSGeoModelCache geoModelCache = new O2OLBSGeoModelCache(TorlaNixApp.getInstance());
        boolean isExecuteUpdateTiggerTime = false;
        // With LBS off, the cache is closed and an empty list is returned, so the caller gets
        // nothing to notify about.
        if (!FeatureFlags.hasLbs()) {
            geoModelCache.close();
            return list;
        }

        Logger.log("geofenceList size():" + geofenceList.size());
        for (Geofence geofence : geofenceList) {
            if (StringUtils.isBlank(geofence.getRequestId())) {
                continue;
            }

            Integer requestId = Integer.parseInt(geofence.getRequestId());
            geoModelCache.ensureOpen();
            List<O2OLBSGeoModel> geoModels = geoModelCache.dao.queryBuilder()
                    .where(O2OLBSGeoModelDao.Properties.LocationId.eq(requestId)).list();
            // Only the first matching row is used. An id with no row is skipped.
            O2OLBSGeoModel geoModel = geoModels.size() > 0 ? geoModels.get(0) : null;

            if (geoModel == null) {
                continue;
            }

            TriggerTiming timing = new TriggerTiming(geoModel);
            Logger.log("cur " + timing.triggerAge + "delay " + timing.delay);

            // Strictly greater, so a geofence that fired exactly one delay ago is still held back.
            // triggerAge is an absolute gap, so a stored trigger time in the future counts by its
            // distance just as a past one does.
            if (timing.triggerAge > timing.delay) {

                GeofenceTimeRule timeRule = new GeofenceTimeRule(geoModel);
                GeofenceDateRule dateRule = new GeofenceDateRule(geoModel);

                // The date rule is evaluated only when the time window passes.
                if (timeRule.isInTimeWindow() && dateRule.isWithinDateRange()) {
                    list.add(geoModel);
                    isExecuteUpdateTiggerTime = true;
                }
            }

        }
        if (isExecuteUpdateTiggerTime) {
            geoModelCache.updateTriggerTime(list);
        }

        geoModelCache.close();
        return list;
    }
}
