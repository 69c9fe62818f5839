/*
 * Keeps geofence location records in a local SQLite table through a DAO session that the
 * constructor opens on the "dao-db" database. Every public operation calls ensureOpen first, and
 * it rebuilds the helper, master, session and dao whenever the database is null or closed, so
 * calls made after close() reopen it. readdLbsList replaces the stored rows with a new list and
 * carries over each LbsId's earlier trigger time. updateTriggerTime stamps the current time on
 * stored rows that match the given LbsIds, and getAll reads every row. In debug mode both write
 * methods end by calling getAll, so the stored rows get logged.
 */
package com.torlanix.o2oshop.geofence.lbs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torlanix.data.model.o2o.DaoMaster;
import com.torlanix.data.model.o2o.DaoSession;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class O2OLBSGeoModelCache {

    /**
     * Kept so that initDatabase can run again whenever ensureOpen finds the database closed.
     */
    private Context context;

    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private SQLiteDatabase database;

    /**
     * Reassigned on every initDatabase run, so a caller holding an earlier reference keeps the old
     * session's DAO.
     */
    public O2OLBSGeoModelDao dao;

    public O2OLBSGeoModelCache(Context context) {
        this.context = context;
        initDatabase();
    }

    private void initDatabase() {
        // Built on the application context so the helper does not hold the caller's context;
        // getWritableDatabase creates or opens the file.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.context.getApplicationContext(), "dao-db", null);
        database = helper.getWritableDatabase();
        // Each object here is built from the one before it (database, then master, then session,
        // then dao), so this order must be kept.
        daoMaster = new DaoMaster(this.database);
        daoSession = daoMaster.newSession();
        dao = this.daoSession.getO2OLBSGeoModelDao();
    }

    public final List<O2OLBSGeoModel> getAll() {
        ensureOpen();

        List<O2OLBSGeoModel> results = dao.queryBuilder().list();

        // Debug mode only adds one log line per row; the list is returned unchanged either way.
        if (AppContextProxy.getInstance().getAppData().debugMode) {
            for (O2OLBSGeoModel model : results) {
                Logger.log(model.getLocationId() + " " + model.getTriggerTime() + " " + model.getGeoName());
            }
        }

        return results;
    }

    /***
     * Stamps the current time as trigger time on every cached entry whose LbsId appears in the list.
     *
     * @param list ArrayList of O2OLBSGeoModel
     */
    public final void updateTriggerTime(List<O2OLBSGeoModel> list) {
        Logger.log("updateTriggerTime");
        ensureOpen();

        // The time is taken once, before the loop, so every row updated in this call gets the same
        // millisecond value.
        Date lastTriggerDate = new Date();
        long lastTriggerTime = lastTriggerDate.getTime();

        // An empty list runs no query, writes nothing and logs nothing.
        if (list.size() > 0) {
            List<Integer> lbsIds = distinctLbsIds(list);

            for (Integer l : lbsIds) {
                // Rows are loaded fresh from the table by LbsId, so the objects in the passed list
                // are never modified; only the stored rows change.
                List<O2OLBSGeoModel> models = dao.queryBuilder()
                        .where(O2OLBSGeoModelDao.Properties.LbsId.eq(l)).list();

                for (O2OLBSGeoModel model : models) {
                    model.setTriggerTime(lastTriggerTime);
                }
                // Each LbsId's batch of rows is written in its own transaction.
                dao.updateInTx(models);
            }

            if (AppContextProxy.getInstance().getAppData().debugMode) {
                getAll();
            }
        }
    }

    /**
     * Always adds the first entry's LbsId, then adds each later id for which hasDifferentLbsId
     * returns true; updateTriggerTime queries once per id in the result.
     */
    private List<Integer> distinctLbsIds(List<O2OLBSGeoModel> listLbsHistory) {
        ensureOpen();

        List<Integer> lbsIds = new ArrayList<>();
        for (O2OLBSGeoModel lbsCache : listLbsHistory) {
            if (lbsIds.size() == 0) {
                lbsIds.add(lbsCache.getLbsId());
                continue;
            }
            if (hasDifferentLbsId(lbsIds, lbsCache.getLbsId())) {
                lbsIds.add(lbsCache.getLbsId());
            }
        }
        return lbsIds;
    }

    /**
     * Returns true as soon as any collected id fails the != comparison with lbsId, and false when
     * no collected id does.
     */
    private boolean hasDifferentLbsId(List<Integer> lbsIds, Integer lbsId) {
        ensureOpen();

        for (Integer id : lbsIds) {
            if (lbsId != id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the cache with the given list, keeping the trigger time of entries whose LbsId was already cached.
     *
     * @param listO2OLBSGeoModels ArrayList of O2OLBSGeoModel
     */
    public final void readdLbsList(List<O2OLBSGeoModel> listO2OLBSGeoModels) {
        Logger.log("readdLBSList");
        ensureOpen();

        // With an empty input the old rows are not deleted, because deleteAll only runs when there
        // is a replacement list to insert.
        if (listO2OLBSGeoModels.size() > 0) {
            for (O2OLBSGeoModel model : listO2OLBSGeoModels) {

                // The trigger time comes from the first stored row with the same LbsId; for
                // example, a cached LbsId 7 with trigger time 1000 gives the incoming LbsId 7 a
                // time of 1000, and an unseen LbsId gets 0.
                List<O2OLBSGeoModel> results = dao.queryBuilder().where(O2OLBSGeoModelDao.Properties.LbsId.eq(model.getLbsId())).list();
                if (results.size() > 0) {
                    // 從 Cache 找出相同 LbsId 的 TriggerTime 後寫入 list
                    model.setTriggerTime(results.get(0).getTriggerTime());
                } else {
                    // 本次重啟要復原的項目為新的lbs, 基於設計, 該 lbs 的 TriggerTime 直接給零.
                    model.setTriggerTime(0L);
                }
            }

            // 清除舊資料
            dao.deleteAll();
            // 新增本次重啟後台取得的滿血設定
            dao.insertOrReplaceInTx(listO2OLBSGeoModels);

            if (AppContextProxy.getInstance().getAppData().debugMode) {
                getAll();
            }
        }
    }

    /**
     * A null database means initDatabase has never finished; a closed one means close() was
     * called. Either case rebuilds all four session objects.
     */
    public void ensureOpen() {
        if (this.database == null || !this.database.isOpen()) {
            initDatabase();
        }
    }

    /**
     * Only the database is closed and the fields are kept, so the next ensureOpen sees it closed
     * and reinitializes.
     */
    public final void close() {
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }
    }

}
