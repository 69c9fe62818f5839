/*
 * Maps O2OLBSGeoModel entities to and from rows of the SQLite table O2_OLBSGEO_MODEL through
 * greenDAO's AbstractDao. Properties fixes each column's ordinal, Java type and column name.
 * createTable lays the columns out in that same order, bindValues writes an entity into a prepared
 * statement at ordinal plus one, and both readEntity methods read the cursor at offset plus
 * ordinal. These orderings must agree, so adding, removing or moving a column means changing
 * Properties, createTable, bindValues and both readEntity methods together. The _id row id is the
 * key, and it is written back into the entity after an insert.
 */
package com.torlanix.data.model.o2o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "O2_OLBSGEO_MODEL".
*/
public class O2OLBSGeoModelDao extends AbstractDao<O2OLBSGeoModel, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL, which repeat it as
     * literals instead of using this constant.
     */
    public static final String TABLENAME = "O2_OLBSGEO_MODEL";

    /**
     * Properties of entity O2OLBSGeoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is the cursor column offset used by
         * readEntity; bindValues uses ordinal plus one because SQLiteStatement bind indexes start
         * at 1. The true flag marks this as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LbsName = new Property(1, String.class, "lbsName", false, "LBS_NAME");
        public final static Property LbsId = new Property(2, Integer.class, "lbsId", false, "LBS_ID");
        public final static Property LocationName = new Property(3, String.class, "locationName", false, "LOCATION_NAME");
        public final static Property LocationId = new Property(4, Integer.class, "locationId", false, "LOCATION_ID");
        public final static Property TransitionType = new Property(5, Integer.class, "transitionType", false, "TRANSITION_TYPE");
        /**
         * Latitude and longitude are kept as Strings in TEXT columns; this DAO neither parses nor
         * checks them as numbers.
         */
        public final static Property Latitude = new Property(6, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(7, String.class, "longitude", false, "LONGITUDE");
        /**
         * ExpirationDuration and TriggerTime are the only Long columns besides Id, so they are
         * read with getLong; the Integer columns are read with getInt.
         */
        public final static Property ExpirationDuration = new Property(8, Long.class, "expirationDuration", false, "EXPIRATION_DURATION");
        public final static Property Radius = new Property(9, Integer.class, "radius", false, "RADIUS");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property StartDate = new Property(12, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(13, String.class, "endDate", false, "END_DATE");
        public final static Property StartTime = new Property(14, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(15, String.class, "endTime", false, "END_TIME");
        public final static Property Delay = new Property(16, Integer.class, "delay", false, "DELAY");
        /**
         * One Integer column per weekday, ordinals 17 through 23, Mon to Sun; this DAO attaches no
         * meaning to their values.
         */
        public final static Property Mon = new Property(17, Integer.class, "mon", false, "MON");
        public final static Property Tue = new Property(18, Integer.class, "tue", false, "TUE");
        public final static Property Wed = new Property(19, Integer.class, "wed", false, "WED");
        public final static Property Thu = new Property(20, Integer.class, "thu", false, "THU");
        public final static Property Fri = new Property(21, Integer.class, "fri", false, "FRI");
        public final static Property Sat = new Property(22, Integer.class, "sat", false, "SAT");
        public final static Property Sun = new Property(23, Integer.class, "sun", false, "SUN");
        public final static Property CouponId = new Property(24, Integer.class, "couponId", false, "COUPON_ID");
        public final static Property TriggerTime = new Property(25, Long.class, "triggerTime", false, "TRIGGER_TIME");
        public final static Property GeoName = new Property(26, String.class, "geoName", false, "GEO_NAME");
    }


    /**
     * Hands the config and session to AbstractDao; this class keeps no state of its own.
     */
    public O2OLBSGeoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS 'O2_OLBSGEO_MODEL'
        // (...)", so calling it when the table already exists does nothing; with false, execSQL
        // throws on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes _id the SQLite rowid, so inserting with a NULL id lets
        // SQLite pick the id, which updateKeyAfterInsert then stores in the entity. The trailing
        // comments give each column's Properties ordinal, and the two must stay in the same order.
        db.execSQL("CREATE TABLE " + constraint + "'O2_OLBSGEO_MODEL' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LBS_NAME' TEXT," + // 1: lbsName
                "'LBS_ID' INTEGER," + // 2: lbsId
                "'LOCATION_NAME' TEXT," + // 3: locationName
                "'LOCATION_ID' INTEGER," + // 4: locationId
                "'TRANSITION_TYPE' INTEGER," + // 5: transitionType
                "'LATITUDE' TEXT," + // 6: latitude
                "'LONGITUDE' TEXT," + // 7: longitude
                "'EXPIRATION_DURATION' INTEGER," + // 8: expirationDuration
                "'RADIUS' INTEGER," + // 9: radius
                "'STATUS' TEXT," + // 10: status
                "'TYPE' TEXT," + // 11: type
                "'START_DATE' TEXT," + // 12: startDate
                "'END_DATE' TEXT," + // 13: endDate
                "'START_TIME' TEXT," + // 14: startTime
                "'END_TIME' TEXT," + // 15: endTime
                "'DELAY' INTEGER," + // 16: delay
                "'MON' INTEGER," + // 17: mon
                "'TUE' INTEGER," + // 18: tue
                "'WED' INTEGER," + // 19: wed
                "'THU' INTEGER," + // 20: thu
                "'FRI' INTEGER," + // 21: fri
                "'SAT' INTEGER," + // 22: sat
                "'SUN' INTEGER," + // 23: sun
                "'COUPON_ID' INTEGER," + // 24: couponId
                "'TRIGGER_TIME' INTEGER," + // 25: triggerTime
                "'GEO_NAME' TEXT);"); // 26: geoName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the SQL is "DROP TABLE IF EXISTS 'O2_OLBSGEO_MODEL'", so a missing
        // table is not an error; dropping deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'O2_OLBSGEO_MODEL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, O2OLBSGeoModel entity) {
        // The statement can be reused from one entity to the next, so bindings are cleared first;
        // a field skipped below for being null then inserts SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the row is inserted with NULL in _id and SQLite assigns
        // the rowid; bind index 1 is ordinal 0.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lbsName = entity.getLbsName();
        if (lbsName != null) {
            stmt.bindString(2, lbsName);
        }
 
        // The Integer is unboxed and widened to long for bindLong; the column is INTEGER, so
        // nothing is lost.
        Integer lbsId = entity.getLbsId();
        if (lbsId != null) {
            stmt.bindLong(3, lbsId);
        }
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(4, locationName);
        }
 
        Integer locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(5, locationId);
        }
 
        Integer transitionType = entity.getTransitionType();
        if (transitionType != null) {
            stmt.bindLong(6, transitionType);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(7, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }
 
        Long expirationDuration = entity.getExpirationDuration();
        if (expirationDuration != null) {
            stmt.bindLong(9, expirationDuration);
        }
 
        Integer radius = entity.getRadius();
        if (radius != null) {
            stmt.bindLong(10, radius);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(13, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(14, endDate);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(15, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(16, endTime);
        }
 
        Integer delay = entity.getDelay();
        if (delay != null) {
            stmt.bindLong(17, delay);
        }
 
        Integer mon = entity.getMon();
        if (mon != null) {
            stmt.bindLong(18, mon);
        }
 
        Integer tue = entity.getTue();
        if (tue != null) {
            stmt.bindLong(19, tue);
        }
 
        Integer wed = entity.getWed();
        if (wed != null) {
            stmt.bindLong(20, wed);
        }
 
        Integer thu = entity.getThu();
        if (thu != null) {
            stmt.bindLong(21, thu);
        }
 
        Integer fri = entity.getFri();
        if (fri != null) {
            stmt.bindLong(22, fri);
        }
 
        Integer sat = entity.getSat();
        if (sat != null) {
            stmt.bindLong(23, sat);
        }
 
        Integer sun = entity.getSun();
        if (sun != null) {
            stmt.bindLong(24, sun);
        }
 
        Integer couponId = entity.getCouponId();
        if (couponId != null) {
            stmt.bindLong(25, couponId);
        }
 
        // triggerTime is ordinal 25, hence bind index 26.
        Long triggerTime = entity.getTriggerTime();
        if (triggerTime != null) {
            stmt.bindLong(26, triggerTime);
        }
 
        // geoName is the last column, ordinal 26 at bind index 27, which accounts for all 27
        // columns.
        String geoName = entity.getGeoName();
        if (geoName != null) {
            stmt.bindString(27, geoName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; only the _id column is
        // read, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public O2OLBSGeoModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order exactly. Each isNull check keeps SQL NULL
        // as Java null; without it getInt and getLong would give 0, which could not be told apart
        // from a stored 0.
        O2OLBSGeoModel entity = new O2OLBSGeoModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lbsName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // lbsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // locationName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // locationId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // transitionType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // longitude
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // expirationDuration
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // radius
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // endDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // startTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // endTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // delay
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // mon
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // tue
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // wed
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // thu
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // fri
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // sat
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // sun
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // couponId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // triggerTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // geoName
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, O2OLBSGeoModel entity, int offset) {
        // Overwrites every field of an existing entity with the current row, using the same column
        // mapping as the constructor-based readEntity; NULL columns set the field to null rather
        // than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLbsName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLbsId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLocationName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTransitionType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpirationDuration(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRadius(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStartTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDelay(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setMon(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setTue(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setWed(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setThu(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setFri(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setSat(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setSun(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCouponId(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setTriggerTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setGeoName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(O2OLBSGeoModel entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes find
        // the row. For example, an entity inserted with a null id into a table whose largest rowid
        // is 41 usually gets 42, which becomes both its id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(O2OLBSGeoModel entity) {
        // Returns null both for a null entity and for an entity whose id is still null because it
        // has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on this table's rows.
        return true;
    }
    
}
