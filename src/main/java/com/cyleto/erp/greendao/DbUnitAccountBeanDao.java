/*
 * Maps DbUnitAccountBean objects to rows of DB_UNIT_ACCOUNT_BEAN, which has nine columns: the key,
 * the user id, the unit name, the bank details, two payment account strings and a save time.
 * Properties, createTable, bindValues and both readEntity forms all use one column order, with
 * bind slots one higher than cursor indexes, so a change to a column must be made in each of them.
 */
package com.cyleto.erp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyleto.erp.greendao.db.DbUnitAccountBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of a saved payee account (DbUnitAccountBean) in table DB_UNIT_ACCOUNT_BEAN.
 */
public class DbUnitAccountBeanDao extends AbstractDao<DbUnitAccountBean, Long> {

    public static final String TABLENAME = "DB_UNIT_ACCOUNT_BEAN";

    /**
     * The columns, in the order of the table.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a key flag and a column name,
         * and the ordinal is the cursor index counted from offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UnitName = new Property(2, String.class, "unitName", false, "UNIT_NAME");
        public final static Property UnitBank = new Property(3, String.class, "unitBank", false, "UNIT_BANK");
        public final static Property UnitBankNo = new Property(4, String.class, "unitBankNo", false, "UNIT_BANK_NO");
        public final static Property UnitBankSubBranch = new Property(5, String.class, "unitBankSubBranch", false, "UNIT_BANK_SUB_BRANCH");
        public final static Property WeChatNo = new Property(6, String.class, "weChatNo", false, "WE_CHAT_NO");
        public final static Property AliPayNo = new Property(7, String.class, "aliPayNo", false, "ALI_PAY_NO");
        /**
         * The only primitive field, so SAVE_TIME is NOT NULL and is always bound.
         */
        public final static Property SaveTime = new Property(8, long.class, "saveTime", false, "SAVE_TIME");
    }

    public DbUnitAccountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, as DaoFactory passes, the CREATE fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_UNIT_ACCOUNT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT ," +
                "\"UNIT_NAME\" TEXT ," +
                "\"UNIT_BANK\" TEXT ," +
                "\"UNIT_BANK_NO\" TEXT ," +
                "\"UNIT_BANK_SUB_BRANCH\" TEXT ," +
                "\"WE_CHAT_NO\" TEXT ," +
                "\"ALI_PAY_NO\" TEXT ," +
                "\"SAVE_TIME\" INTEGER NOT NULL);");
    }

    /**
     * Drops every saved account row; DaoFactory calls this with true when the schema version
     * changes.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_UNIT_ACCOUNT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbUnitAccountBean entity) {
        // Each string below is bound only when it is non-null, so clearing first keeps values from
        // an earlier entity out of this entity's slots.
        stmt.clearBindings();
        // Bind slot n holds cursor index n-1, so the id goes to slot 1 but is read at offset + 0.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(3, unitName);
        }
        String unitBank = entity.getUnitBank();
        if (unitBank != null) {
            stmt.bindString(4, unitBank);
        }
        String unitBankNo = entity.getUnitBankNo();
        if (unitBankNo != null) {
            stmt.bindString(5, unitBankNo);
        }
        String unitBankSubBranch = entity.getUnitBankSubBranch();
        if (unitBankSubBranch != null) {
            stmt.bindString(6, unitBankSubBranch);
        }
        String weChatNo = entity.getWeChatNo();
        if (weChatNo != null) {
            stmt.bindString(7, weChatNo);
        }
        String aliPayNo = entity.getAliPayNo();
        if (aliPayNo != null) {
            stmt.bindString(8, aliPayNo);
        }
        // Bound with no null check because a primitive long cannot be null, so an entity never
        // given a time saves 0.
        stmt.bindLong(9, entity.getSaveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbUnitAccountBean entity) {
        // Adapts the plain SQLite statement so that this overload reuses the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DbUnitAccountBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order; a NULL text column becomes a null
        // field, while SAVE_TIME is read directly because it cannot be NULL.
        return new DbUnitAccountBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getLong(offset + 8));
    }

    /**
     * Refills a given entity in place from the same column positions, for example to refresh an
     * object the session already caches.
     */
    @Override
    public void readEntity(Cursor cursor, DbUnitAccountBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitBank(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitBankNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitBankSubBranch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeChatNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAliPayNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSaveTime(cursor.getLong(offset + 8));
    }

    /**
     * The rowId from the insert becomes the entity's id, so the object and its row stay linked.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbUnitAccountBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbUnitAccountBean entity) {
        // Returns null for a null entity, whereas hasKey below reads getId directly and so needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DbUnitAccountBean entity) {
        return entity.getId() != null;
    }

    /**
     * true tells greenDAO that the entity has setters, so the in-place readEntity above can be
     * used.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
