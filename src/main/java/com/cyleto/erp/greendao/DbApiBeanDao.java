/*
 * Maps DbApiBean objects to rows of DB_API_BEAN for greenDAO. Properties lists the eight columns,
 * createTable and dropTable shape the table, bindValues writes an entity into an insert or update
 * statement, and the two readEntity methods rebuild one from a cursor. All of them use the same
 * column order, so a column moved in one place must be moved in all the others.
 */
package com.cyleto.erp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyleto.erp.greendao.db.DbApiBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of a recorded API call (DbApiBean) in table DB_API_BEAN.
 */
public class DbApiBeanDao extends AbstractDao<DbApiBean, Long> {

    public static final String TABLENAME = "DB_API_BEAN";

    /**
     * The columns, in the order of the table.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key flag make _id the key column, which readKey and getKey
         * serve.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Api = new Property(1, String.class, "api", false, "API");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property RequestData = new Property(3, String.class, "requestData", false, "REQUEST_DATA");
        public final static Property Result = new Property(4, String.class, "result", false, "RESULT");
        /**
         * long and boolean are primitives, so these two columns are NOT NULL and are always bound
         * and read without a null check.
         */
        public final static Property RequestTime = new Property(5, long.class, "requestTime", false, "REQUEST_TIME");
        public final static Property StackMethod = new Property(6, String.class, "stackMethod", false, "STACK_METHOD");
        public final static Property IsUnShow = new Property(7, boolean.class, "isUnShow", false, "IS_UN_SHOW");
    }

    public DbApiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true an existing table is left as it is; DaoFactory passes false, so
        // the CREATE fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_API_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"API\" TEXT ," +
                "\"TOKEN\" TEXT ," +
                "\"REQUEST_DATA\" TEXT ," +
                "\"RESULT\" TEXT ," +
                "\"REQUEST_TIME\" INTEGER NOT NULL ," +
                "\"STACK_METHOD\" TEXT ," +
                "\"IS_UN_SHOW\" INTEGER NOT NULL);");
    }

    /**
     * Passing true, as DaoFactory does, avoids an error when the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_API_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbApiBean entity) {
        // Clearing comes first because null fields are skipped below; a reused statement would
        // otherwise keep the last entity's values, while a cleared slot binds as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so AUTOINCREMENT picks the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String api = entity.getApi();
        if (api != null) {
            stmt.bindString(2, api);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        String requestData = entity.getRequestData();
        if (requestData != null) {
            stmt.bindString(4, requestData);
        }
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
        stmt.bindLong(6, entity.getRequestTime());
        String stackMethod = entity.getStackMethod();
        if (stackMethod != null) {
            stmt.bindString(7, stackMethod);
        }
        // The flag is stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(8, entity.getIsUnShow() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbApiBean entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DbApiBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; index 7 is read back as a
        // boolean by testing it for non-zero, so a stored 1 gives true.
        return new DbApiBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0);
    }

    /**
     * Uses the same mapping as the method above, but fills an existing object instead of making a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, DbApiBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRequestTime(cursor.getLong(offset + 5));
        entity.setStackMethod(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsUnShow(cursor.getShort(offset + 7) != 0);
    }

    /**
     * The new row id is written back into the entity after the insert, so a later update or delete
     * of the same object finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbApiBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbApiBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DbApiBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
