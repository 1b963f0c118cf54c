/*
 * Builds one process-wide DaoSession over a writable database and exposes one getter for each of
 * its DAOs. getInstance creates the factory on its first call from the application context. The
 * constructor then opens the database, where the anonymous helper creates the tables or rebuilds
 * them, and it registers a DaoConfig for each of the three DAOs before making the session.
 */
package com.cyleto.erp.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's greenDAO database (creating its tables on first use, recreating them when
 * the schema version changes) and hands out the DAOs of one session over it.
 */
public class DaoFactory {
    private static final String DB_NAME = "ems-db";
    /**
     * Raising this number makes onUpgrade drop all three tables and create them again, which loses
     * every row they held.
     */
    private static final int SCHEMA_VERSION = 1;
    private static DaoFactory instance;
    private final DaoSession daoSession;

    private DaoFactory(Context context) {
        // getWritableDb opens the database at once, so onCreate or onUpgrade runs here, inside the
        // constructor.
        Database db = new DatabaseOpenHelper(context, DB_NAME, SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                createAllTables(db, false);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DbApiBeanDao.dropTable(db, true);
                DbHideApiBeanDao.dropTable(db, true);
                DbUnitAccountBeanDao.dropTable(db, true);
                onCreate(db);
            }
        }.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(DbApiBeanDao.class, new DaoConfig(db, DbApiBeanDao.class));
        daoConfigMap.put(DbHideApiBeanDao.class, new DaoConfig(db, DbHideApiBeanDao.class));
        daoConfigMap.put(DbUnitAccountBeanDao.class, new DaoConfig(db, DbUnitAccountBeanDao.class));
        // IdentityScopeType.Session lets the session cache loaded entities by key, so loading the
        // same row again gives back the same object.
        daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    private static void createAllTables(Database db, boolean ifNotExists) {
        DbApiBeanDao.createTable(db, ifNotExists);
        DbHideApiBeanDao.createTable(db, ifNotExists);
        DbUnitAccountBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Synchronized so that two threads cannot build two factories; the application context is
     * stored, so the static field holds no activity.
     */
    public static synchronized DaoFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DaoFactory(context.getApplicationContext());
        }
        return instance;
    }

    public DbApiBeanDao getDbApiBeanDao() {
        return daoSession.getDbApiBeanDao();
    }

    public DbHideApiBeanDao getDbHideApiBeanDao() {
        return daoSession.getDbHideApiBeanDao();
    }

    public DbUnitAccountBeanDao getDbUnitAccountBeanDao() {
        return daoSession.getDbUnitAccountBeanDao();
    }
}
