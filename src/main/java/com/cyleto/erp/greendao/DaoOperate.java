package com.cyleto.erp.greendao;

import android.text.TextUtils;

import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.greendao.db.DbHideApiBean;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Process-wide singleton. The holder class delays building it, and so the DaoFactory lookups,
 * until the first getInstance call.
 */
public class DaoOperate {
    private DbUnitAccountBeanDao dbUnitAccountBeanDao;
    private DbApiBeanDao dbApiBeanDao;
    private DbHideApiBeanDao dbHideApiBeanDao;

    private DaoOperate() {
        dbUnitAccountBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbUnitAccountBeanDao();
        dbApiBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbApiBeanDao();
        dbHideApiBeanDao = DaoFactory.getInstance(EmsApp.getInstance()).getDbHideApiBeanDao();
    }

    private static class SingletonHolder {
        private static final DaoOperate INSTANCE = new DaoOperate();
    }

    public static DaoOperate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Adds or updates the entry keyed by userId and unitName. A new entry may first evict one, but
     * pruning only starts once 11 exist, so each user settles at 11 entries.
     */
    public void addDbUnitAccountBean(DbUnitAccountBean dbUnitAccountBean) {
        DbUnitAccountBean oldDbUnitAccountBean = getDbUnitAccountBean(dbUnitAccountBean.getUserId(), dbUnitAccountBean.getUnitName());
        if (oldDbUnitAccountBean == null) {
            List<DbUnitAccountBean> dbUserDetailBeans = getDbUserDetailBeans(dbUnitAccountBean.getUserId());
            if (dbUserDetailBeans.size() > 10) {
                // drop the entry with the oldest save time
                DbUnitAccountBean dbUnitAccountBean1 = null;
                for (DbUnitAccountBean dbUnitAccountBean2 : dbUserDetailBeans) {
                    // Because the check is >=, a tie on save time picks the last such entry in
                    // query order.
                    if ((dbUnitAccountBean1 == null) || (dbUnitAccountBean1.getSaveTime() >= dbUnitAccountBean2.getSaveTime())) {
                        dbUnitAccountBean1 = dbUnitAccountBean2;
                    }
                }
                if (dbUnitAccountBean1 != null) {
                    removeDbUnitAccountBean(dbUnitAccountBean1);
                }
            }
            // Any saveTime the caller set is ignored and stamped here.
            dbUnitAccountBean.setSaveTime(System.currentTimeMillis());
            dbUnitAccountBeanDao.insert(dbUnitAccountBean);
        } else {
            oldDbUnitAccountBean.setUserId(dbUnitAccountBean.getUserId());
            oldDbUnitAccountBean.setUnitName(dbUnitAccountBean.getUnitName());
            // Null or empty fields in the incoming bean keep the stored values; only non-empty
            // ones overwrite.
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
            // Refreshing the time keeps an edited entry from being the next one evicted.
            oldDbUnitAccountBean.setSaveTime(System.currentTimeMillis());
            // The update goes by the stored id, which the looked-up bean carries.
            dbUnitAccountBeanDao.update(oldDbUnitAccountBean);
        }
    }

    public List<DbUnitAccountBean> getDbUserDetailBeans(String userId) {
        QueryBuilder<DbUnitAccountBean> queryBuilder = dbUnitAccountBeanDao.queryBuilder();
        queryBuilder.where(DbUnitAccountBeanDao.Properties.UserId.eq(userId));
        return queryBuilder.list();
    }

    /**
     * Only the first matching row is used if duplicates exist; returns null when there is none.
     */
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

    public void addDbApiBean(DbApiBean dbApiBean) {
    }

    public List<DbApiBean> getDbApiBeans(boolean isOrderRequestTime, boolean isAsc, String apiStr, int pageNum) {
        return null;
    }

    public DbApiBean getDbApiBean(long id) {
        return null;
    }

    //屏蔽接口
    public DbHideApiBean getDbHideApiBean(String api) {
        return null;
    }

    public List<DbHideApiBean> getDbHideApiBeans() {
        return null;
    }

    public void updateDbHideApiBean(DbHideApiBean dbHideApiBean) {
        DbHideApiBean hideApiBean = getDbHideApiBean(dbHideApiBean.getApi());
        if (hideApiBean != null) {
            dbHideApiBeanDao.update(dbHideApiBean);
        }else{
            dbHideApiBeanDao.insert(dbHideApiBean);
        }
        // Copies the hide flag onto every stored call record with the same api, in one
        // transaction.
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

    public void removeAllDbApiBean() {
    }
}
