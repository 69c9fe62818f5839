/*
 * Builds a session around the O2OLBSGeoModel DAO: the constructor copies that DAO's config from
 * the master's map, applies the requested identity scope to the copy, creates the DAO on it and
 * registers it for the entity class.
 */
package com.torlanix.data.model.o2o;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig o2OLBSGeoModelDaoConfig;
    private final O2OLBSGeoModelDao o2OLBSGeoModelDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so separate sessions do
        // not share cached entities.
        o2OLBSGeoModelDaoConfig = daoConfigMap.get(O2OLBSGeoModelDao.class).clone();
        o2OLBSGeoModelDaoConfig.initIdentityScope(identityScopeType);

        o2OLBSGeoModelDao = new O2OLBSGeoModelDao(o2OLBSGeoModelDaoConfig, this);

        registerDao(O2OLBSGeoModel.class, o2OLBSGeoModelDao);
    }

    /**
     * Returns the one DAO instance created in the constructor for the whole life of this session.
     */
    public O2OLBSGeoModelDao getO2OLBSGeoModelDao() {
        return o2OLBSGeoModelDao;
    }
}
