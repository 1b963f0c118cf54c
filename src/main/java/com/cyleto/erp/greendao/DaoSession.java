/*
 * Holds one DAO per entity table, all built on a single database and registered by entity class so
 * the session's generic calls reach the right DAO. Each DAO gets its own copy of its config with
 * an identity scope of the requested type, and clear empties those scopes.
 */
package com.cyleto.erp.greendao;

import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.greendao.db.DbHideApiBean;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbApiBeanDaoConfig;
    private final DaoConfig dbHideApiBeanDaoConfig;
    private final DaoConfig dbUnitAccountBeanDaoConfig;

    private final DbApiBeanDao dbApiBeanDao;
    private final DbHideApiBeanDao dbHideApiBeanDao;
    private final DbUnitAccountBeanDao dbUnitAccountBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so sessions made from the
        // same config map do not share cached entities.
        dbApiBeanDaoConfig = daoConfigMap.get(DbApiBeanDao.class).clone();
        dbApiBeanDaoConfig.initIdentityScope(type);

        dbHideApiBeanDaoConfig = daoConfigMap.get(DbHideApiBeanDao.class).clone();
        dbHideApiBeanDaoConfig.initIdentityScope(type);

        dbUnitAccountBeanDaoConfig = daoConfigMap.get(DbUnitAccountBeanDao.class).clone();
        dbUnitAccountBeanDaoConfig.initIdentityScope(type);

        dbApiBeanDao = new DbApiBeanDao(dbApiBeanDaoConfig, this);
        dbHideApiBeanDao = new DbHideApiBeanDao(dbHideApiBeanDaoConfig, this);
        dbUnitAccountBeanDao = new DbUnitAccountBeanDao(dbUnitAccountBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, which is how inherited session methods
        // such as insert or load find the table.
        registerDao(DbApiBean.class, dbApiBeanDao);
        registerDao(DbHideApiBean.class, dbHideApiBeanDao);
        registerDao(DbUnitAccountBean.class, dbUnitAccountBeanDao);
    }
    
    /**
     * Empties each entity cache; objects loaded afterwards are new instances read from the
     * database rather than ones already held.
     */
    public void clear() {
        dbApiBeanDaoConfig.clearIdentityScope();
        dbHideApiBeanDaoConfig.clearIdentityScope();
        dbUnitAccountBeanDaoConfig.clearIdentityScope();
    }

    public DbApiBeanDao getDbApiBeanDao() {
        return dbApiBeanDao;
    }

    public DbHideApiBeanDao getDbHideApiBeanDao() {
        return dbHideApiBeanDao;
    }

    public DbUnitAccountBeanDao getDbUnitAccountBeanDao() {
        return dbUnitAccountBeanDao;
    }

}
