/*
 * Entry point to the greenDAO SQLite schema, which here holds the single O2OLBSGeoModel table.
 * OpenHelper subclasses open the database at SCHEMA_VERSION 3 and create the table on first use;
 * DevOpenHelper handles a version change by dropping and recreating it, which loses stored rows. A
 * DaoMaster built on an open database registers the DAO class, and each newSession call builds a
 * fresh DaoSession from the shared config map.
 */
package com.torlanix.data.model.o2o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster; raising it makes Android call
     * onUpgrade on databases created at the lower version.
     */
    public static final int SCHEMA_VERSION = 3;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        O2OLBSGeoModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        O2OLBSGeoModelDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // ifNotExists is false because onCreate only runs on a database with no schema yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            new StringBuilder("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // Dropping with IF EXISTS lets an upgrade proceed even when the table is absent, and
            // onCreate then builds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which every newSession hands to DaoSession; a DAO not
        // registered here has no entry there, and DaoSession's clone of that entry would throw.
        registerDaoClass(O2OLBSGeoModelDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within this session, so repeated loads of
        // one row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
