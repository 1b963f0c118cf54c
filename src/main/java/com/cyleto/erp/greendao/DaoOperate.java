/*
 * Keeps three local tables behind one shared object: saved bank and payment account details per
 * user and unit, recorded api calls, and a list of apis whose calls are hidden. Account entries
 * are upserted by user id and unit name, and the oldest is dropped when a user has too many. Call
 * records copy their api's hide flag when stored. Changing a hide entry rewrites that flag on
 * every stored record of the api, so the paged query, which returns only shown records, stays in
 * step with the hide list.
 */
package com.cyleto.erp.greendao;

import android.text.TextUtils;

import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.greendao.db.DbHideApiBean;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoOperate {
    private DbUnitAccountBeanDao dbUnitAccountBeanDao;
    private DbApiBeanDao dbApiBeanDao;
    private DbHideApiBeanDao dbHideApiBeanDao;

    /**
     * Takes the three DAOs from the factory once, using the application instance as context; every
     * later call goes through these same DAO objects.
     */
    private DaoOperate() {
        dbUnitAccountBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbUnitAccountBeanDao();
        dbApiBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbApiBeanDao();
        dbHideApiBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbHideApiBeanDao();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's class
     * initialisation runs the constructor only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final DaoOperate INSTANCE = new DaoOperate();
    }

    public static DaoOperate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Inserts a new entry when no row matches this user id and unit name, and otherwise merges
     * into the stored row; either way the save time is set to now, which marks the entry as newest
     * for later evictions.
     */
    public void addDbUnitAccountBean(DbUnitAccountBean dbUnitAccountBean) {
        DbUnitAccountBean oldDbUnitAccountBean = getDbUnitAccountBean(dbUnitAccountBean.getUserId(), dbUnitAccountBean.getUnitName());
        if (oldDbUnitAccountBean == null) {
            List<DbUnitAccountBean> dbUserDetailBeans = getDbUserDetailBeans(dbUnitAccountBean.getUserId());
            // Eviction starts only above 10 rows: with 10 stored nothing is removed and the insert
            // makes 11, while with 11 stored the oldest goes and the insert makes 11 again.
            if (dbUserDetailBeans.size() > 10) {
                // drop the entry with the oldest save time
                DbUnitAccountBean dbUnitAccountBean1 = null;
                for (DbUnitAccountBean dbUnitAccountBean2 : dbUserDetailBeans) {
                    // Because of >=, when several rows tie on the lowest save time, the last of
                    // them in the list is chosen.
                    if ((dbUnitAccountBean1 == null) || (dbUnitAccountBean1.getSaveTime() >= dbUnitAccountBean2.getSaveTime())) {
                        dbUnitAccountBean1 = dbUnitAccountBean2;
                    }
                }
                if (dbUnitAccountBean1 != null) {
                    removeDbUnitAccountBean(dbUnitAccountBean1);
                }
            }
            dbUnitAccountBean.setSaveTime(System.currentTimeMillis());
            dbUnitAccountBeanDao.insert(dbUnitAccountBean);
        } else {
            oldDbUnitAccountBean.setUserId(dbUnitAccountBean.getUserId());
            oldDbUnitAccountBean.setUnitName(dbUnitAccountBean.getUnitName());
            // A blank incoming field keeps the stored value, so a partial bean updates only the
            // fields it carries.
            if (!TextUtils.isEmpty(dbUnitAccountBean.getUnitBank()))
                oldDbUnitAccountBean.setUnitBank(dbUnitAccountBean.getUnitBank());
            if (!TextUtils.isEmpty(dbUnitAccountBean.getUnitBankNo()))
                oldDbUnitAccountBean.setUnitBankNo(dbUnitAccountBean.getUnitBankNo());
            if (!TextUtils.isEmpty(dbUnitAccountBean.getUnitBankSubBranch()))
                oldDbUnitAccountBean.setUnitBankSubBranch(dbUnitAccountBean.getUnitBankSubBranch());
            if (!TextUtils.isEmpty(dbUnitAccountBean.getWeChatNo()))
                oldDbUnitAccountBean.setWeChatNo(dbUnitAccountBean.getWeChatNo());
            if (!TextUtils.isEmpty(dbUnitAccountBean.getAliPayNo()))
                oldDbUnitAccountBean.setAliPayNo(dbUnitAccountBean.getAliPayNo());
            oldDbUnitAccountBean.setSaveTime(System.currentTimeMillis());
            dbUnitAccountBeanDao.update(oldDbUnitAccountBean);
        }
    }

    public List<DbUnitAccountBean> getDbUserDetailBeans(String userId) {
        QueryBuilder<DbUnitAccountBean> queryBuilder = dbUnitAccountBeanDao.queryBuilder();
        queryBuilder.where(DbUnitAccountBeanDao.Properties.UserId.eq(userId));
        return queryBuilder.list();
    }

    public DbUnitAccountBean getDbUnitAccountBean(String userId, String unitName) {
        QueryBuilder<DbUnitAccountBean> queryBuilder = dbUnitAccountBeanDao.queryBuilder();
        queryBuilder.where(DbUnitAccountBeanDao.Properties.UserId.eq(userId),
                DbUnitAccountBeanDao.Properties.UnitName.eq(unitName));
        List<DbUnitAccountBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public void removeDbUnitAccountBean(DbUnitAccountBean dbUnitAccountBean) {
        dbUnitAccountBeanDao.delete(dbUnitAccountBean);
    }

    /**
     * Stores a call record. It takes the hide flag of its api, whose first record adds the api to
     * the hide list as shown, and the current time if it has none.
     */
    public void addDbApiBean(DbApiBean dbApiBean) {
        DbHideApiBean hideApiBean = getDbHideApiBean(dbApiBean.getApi());
        if (hideApiBean == null) {
            dbHideApiBeanDao.insert(new DbHideApiBean(null, dbApiBean.getApi(), false));
        }
        dbApiBean.setIsUnShow(hideApiBean != null && hideApiBean.getIsUnShow());
        // A request time of 0 counts as unset; any other value already on the bean is kept.
        if (dbApiBean.getRequestTime() == 0) {
            dbApiBean.setRequestTime(System.currentTimeMillis());
        }
        dbApiBeanDao.insert(dbApiBean);
    }

    /**
     * One page of 10 shown call records (pageNum from 1) whose api contains apiStr, ordered by
     * request time or else by api.
     */
    public List<DbApiBean> getDbApiBeans(boolean isOrderRequestTime, boolean isAsc, String apiStr, int pageNum) {
        QueryBuilder<DbApiBean> queryBuilder = dbApiBeanDao.queryBuilder();
        // Conditions passed to where are combined with AND, so hidden records stay excluded even
        // when apiStr matches.
        queryBuilder.where(DbApiBeanDao.Properties.IsUnShow.eq(false));
        if (!TextUtils.isEmpty(apiStr)) {
            queryBuilder.where(DbApiBeanDao.Properties.Api.like("%" + apiStr + "%"));
        }
        Property orderProperty = isOrderRequestTime ? DbApiBeanDao.Properties.RequestTime : DbApiBeanDao.Properties.Api;
        if (isAsc) {
            queryBuilder.orderAsc(orderProperty);
        } else {
            queryBuilder.orderDesc(orderProperty);
        }
        // Page size is fixed at 10: pageNum 3 skips (3 - 1) * 10 = 20 rows and returns rows 21 to
        // 30 of the ordered result.
        return queryBuilder.offset((pageNum - 1) * 10).limit(10).list();
    }

    public DbApiBean getDbApiBean(long id) {
        return dbApiBeanDao.load(id);
    }

    //屏蔽接口
    public DbHideApiBean getDbHideApiBean(String api) {
        List<DbHideApiBean> list = dbHideApiBeanDao.queryBuilder()
                .where(DbHideApiBeanDao.Properties.Api.eq(api)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DbHideApiBean> getDbHideApiBeans() {
        return dbHideApiBeanDao.loadAll();
    }

    /**
     * Upserts the hide entry by api; copying the stored id onto the incoming bean makes the update
     * hit the existing row whatever id the caller set.
     */
    public void updateDbHideApiBean(DbHideApiBean dbHideApiBean) {
        DbHideApiBean hideApiBean = getDbHideApiBean(dbHideApiBean.getApi());
        if (hideApiBean != null) {
            dbHideApiBean.setId(hideApiBean.getId());
            dbHideApiBeanDao.update(dbHideApiBean);
        }else{
            dbHideApiBeanDao.insert(dbHideApiBean);
        }
        // Then copies the new flag onto every stored call record of that api and writes them in
        // one transaction, so getDbApiBeans reflects the change at once.
        QueryBuilder<DbApiBean> queryBuilder = dbApiBeanDao.queryBuilder();
        queryBuilder.where(DbApiBeanDao.Properties.Api.eq(dbHideApiBean.getApi()));
        List<DbApiBean> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            for (DbApiBean bean : list) {
                bean.setIsUnShow(dbHideApiBean.getIsUnShow());
            }
            dbApiBeanDao.updateInTx(list);
        }
    }

    /**
     * Clears only the call records; hide entries and account entries remain, so an api's hide flag
     * still applies to records added afterwards.
     */
    public void removeAllDbApiBean() {
        dbApiBeanDao.deleteAll();
    }
}
