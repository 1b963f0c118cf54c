/*
 * Maps DbHideApiBean objects to rows of DB_HIDE_API_BEAN, which has three columns: the key, the
 * api string and a flag. bindValues writes them in that order, and both readEntity forms read them
 * back by the same positions from a start offset, so the layout must match createTable.
 */
package com.cyleto.erp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyleto.erp.greendao.db.DbHideApiBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the hide flag of an api (DbHideApiBean) in table DB_HIDE_API_BEAN.
 */
public class DbHideApiBeanDao extends AbstractDao<DbHideApiBean, Long> {

    public static final String TABLENAME = "DB_HIDE_API_BEAN";

    /**
     * The columns, in the order of the table.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Api = new Property(1, String.class, "api", false, "API");
        /**
         * A primitive boolean, so its column is NOT NULL and is never left unbound.
         */
        public final static Property IsUnShow = new Property(2, boolean.class, "isUnShow", false, "IS_UN_SHOW");
    }

    public DbHideApiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DaoFactory passes false here, so the CREATE only succeeds on a fresh database or after
        // the table has been dropped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_HIDE_API_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"API\" TEXT ," +
                "\"IS_UN_SHOW\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_HIDE_API_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbHideApiBean entity) {
        // Cleared so that a null id or api leaves its slot NULL rather than keeping a value bound
        // from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String api = entity.getApi();
        if (api != null) {
            stmt.bindString(2, api);
        }
        // true is stored as 1 and false as 0, and readEntity turns any non-zero short back into
        // true.
        stmt.bindLong(3, entity.getIsUnShow() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbHideApiBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DbHideApiBean readEntity(Cursor cursor, int offset) {
        // For a row (5, "a", 1) at offset 0, this builds an entity with id 5, api "a" and the flag
        // true.
        return new DbHideApiBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, DbHideApiBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsUnShow(cursor.getShort(offset + 2) != 0);
    }

    /**
     * Stores the id that SQLite gave the new row, so the entity now maps to that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbHideApiBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbHideApiBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DbHideApiBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
