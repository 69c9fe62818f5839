/*
 * Holds one geofence row: a campaign's settings paired with one store's position, so a campaign
 * with several stores yields several models. Builder assembles it from a LocationList store and an
 * LBSDatum campaign, taking the place fields from the store and every other setting from the
 * campaign. It leaves id and triggerTime null, and only the setters or the all-args constructor
 * fill them. The no-arg and all-args constructors plus the getters and setters expose every
 * column, and the class keeps no shared state and needs no call order.
 */
package com.torlanix.data.model.o2o;

import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;

/**
 * Entity mapped to table "O2_OLBSGEO_MODEL": one geofence of an LBS campaign around one store,
 * with the campaign's period, week days and delay, and the time it last fired.
 */
public class O2OLBSGeoModel {
    /**
     * Null on a model made by Builder; only setId or the all-args constructor give it a value.
     */
    private Long id;
    private String lbsName;
    /**
     * lbsId and lbsName come from the campaign, so every store model built from one campaign
     * carries the same pair.
     */
    private Integer lbsId;
    private String locationName;
    /**
     * Together with lbsId, identifies the single store and campaign pair this model stands for.
     */
    private Integer locationId;
    private Integer transitionType;
    /**
     * Latitude and longitude stay strings exactly as the store supplies them; nothing here parses
     * them or checks their range.
     */
    private String latitude;
    private String longitude;
    /**
     * A Long copied from the campaign with no unit conversion.
     */
    private Long expirationDuration;
    private Integer radius;
    private String status;
    private String type;
    /**
     * Dates and times are kept as unparsed strings, so any format check must happen where they are
     * read.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private Integer delay;
    /**
     * One Integer per week day, copied from the campaign unchanged; nothing here ties them to
     * startDate or endDate.
     */
    private Integer mon;
    private Integer tue;
    private Integer wed;
    private Integer thu;
    private Integer fri;
    private Integer sat;
    private Integer sun;
    private Integer couponId;
    /**
     * Builder leaves this null, so a freshly built model has no firing time until setTriggerTime
     * records one.
     */
    private Long triggerTime;
    private String geoName;

    /**
     * Leaves every field null; Builder starts from this and fills all columns except id and
     * triggerTime.
     */
    public O2OLBSGeoModel() {
    }

    /**
     * Takes all 27 columns in declaration order, and many neighbours share a type, so swapped
     * arguments such as mon for tue still compile.
     */
    public O2OLBSGeoModel(Long id, String lbsName, Integer lbsId, String locationName, Integer locationId, Integer transitionType, String latitude, String longitude, Long expirationDuration, Integer radius, String status, String type, String startDate, String endDate, String startTime, String endTime, Integer delay, Integer mon, Integer tue, Integer wed, Integer thu, Integer fri, Integer sat, Integer sun, Integer couponId, Long triggerTime, String geoName) {
        this.id = id;
        this.lbsName = lbsName;
        this.lbsId = lbsId;
        this.locationName = locationName;
        this.locationId = locationId;
        this.transitionType = transitionType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.expirationDuration = expirationDuration;
        this.radius = radius;
        this.status = status;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.delay = delay;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
        this.couponId = couponId;
        this.triggerTime = triggerTime;
        this.geoName = geoName;
    }

    /**
     * The geofence of one store of an LBS campaign: the store gives the place, the campaign the
     * rest. It has no id and no trigger time until it is stored.
     */
    public static O2OLBSGeoModel Builder(LocationList location, LBSDatum lbs) {
        // Both arguments are dereferenced, so a null store or campaign throws
        // NullPointerException. Values are copied by reference without conversion.
        O2OLBSGeoModel model = new O2OLBSGeoModel();
        model.lbsId = lbs.getLbsId();
        model.lbsName = lbs.getLbsName();
        model.locationId = location.getLocationId();
        model.locationName = location.getLocationName();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        model.transitionType = lbs.getTransitionType();
        model.expirationDuration = lbs.getExpirationDuration();
        model.radius = lbs.getRadius();
        model.status = lbs.getStatus();
        model.type = lbs.getType();
        model.startDate = lbs.getStartDate();
        model.endDate = lbs.getEndDate();
        model.startTime = lbs.getStartTime();
        model.endTime = lbs.getEndTime();
        model.delay = lbs.getDelay();
        model.mon = lbs.getMon();
        model.tue = lbs.getTue();
        model.wed = lbs.getWed();
        model.thu = lbs.getThu();
        model.fri = lbs.getFri();
        model.sat = lbs.getSat();
        model.sun = lbs.getSun();
        model.couponId = lbs.getCouponId();
        // geoName comes from the campaign, not the store, so every store of one campaign gets the
        // same geoName.
        model.geoName = lbs.getGeoName();
        return model;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLbsName() {
        return lbsName;
    }

    public void setLbsName(String lbsName) {
        this.lbsName = lbsName;
    }

    public Integer getLbsId() {
        return lbsId;
    }

    public void setLbsId(Integer lbsId) {
        this.lbsId = lbsId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(Integer transitionType) {
        this.transitionType = transitionType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getExpirationDuration() {
        return expirationDuration;
    }

    public void setExpirationDuration(Long expirationDuration) {
        this.expirationDuration = expirationDuration;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Integer getMon() {
        return mon;
    }

    public void setMon(Integer mon) {
        this.mon = mon;
    }

    public Integer getTue() {
        return tue;
    }

    public void setTue(Integer tue) {
        this.tue = tue;
    }

    public Integer getWed() {
        return wed;
    }

    public void setWed(Integer wed) {
        this.wed = wed;
    }

    public Integer getThu() {
        return thu;
    }

    public void setThu(Integer thu) {
        this.thu = thu;
    }

    public Integer getFri() {
        return fri;
    }

    public void setFri(Integer fri) {
        this.fri = fri;
    }

    public Integer getSat() {
        return sat;
    }

    public void setSat(Integer sat) {
        this.sat = sat;
    }

    public Integer getSun() {
        return sun;
    }

    public void setSun(Integer sun) {
        this.sun = sun;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(Long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }
}
