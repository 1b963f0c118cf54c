// Stand-in for LitePal's org.litepal.crud.DataSupport, which no registry serves.
// Only what the app calls: saveAll, findAll, where(...).find and deleteAll. Each model class that
// extends DataSupport gets a table of its own (named after the class) in the app's SQLite
// database, with a column for each of its own and inherited instance fields of a plain type
// (String, numbers, boolean, Date); other fields are not stored. Rows keep their insertion order.
// Values always go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final String DATABASE_NAME = "datasupport.db";
    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<Class<?>> checkedTables = new HashSet<>();

    /** Inserts every object of the collection as a new row of its class's table. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                Class<?> modelClass = model.getClass();
                ContentValues values = new ContentValues();
                for (Field field : columnFields(modelClass)) {
                    putValue(values, field, model);
                }
                db.insertOrThrow(tableFor(db, modelClass), null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Reads every row of the class's table. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /**
     * Starts a query: conditions[0] is the WHERE clause with a ? for each value, the rest are the
     * values.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Deletes the rows of the class's table that match the conditions (all rows without any), and
     * returns how many went.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = tableFor(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        return db.delete(table, conditions[0], arguments(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDatabase();
        String table = tableFor(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, "rowid");
        try {
            List<Field> fields = columnFields(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, readValue(cursor, index, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    static String[] arguments(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database of the running application, opened again when the application changes. */
    private static SQLiteDatabase getDatabase() {
        Context context = applicationContext();
        if (database == null || context != databaseContext || !database.isOpen()) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            databaseContext = context;
            checkedTables.clear();
        }
        return database;
    }

    /** Nothing in the app hands a Context in, so the running application is looked up. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to open the database in", e);
        }
    }

    /** Creates the class's table, or adds the columns of fields it lacks, once per run. */
    private static String tableFor(SQLiteDatabase db, Class<?> modelClass) {
        String table = '"' + modelClass.getSimpleName() + '"';
        if (checkedTables.contains(modelClass)) {
            return table;
        }
        List<Field> fields = columnFields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(columnDefinition(fields.get(i)));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columnDefinition(field));
            }
        }
        checkedTables.add(modelClass);
        return table;
    }

    private static String columnDefinition(Field field) {
        Class<?> type = field.getType();
        String sqlType;
        if (type == String.class) {
            sqlType = "TEXT";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            sqlType = "REAL";
        } else {
            sqlType = "INTEGER";
        }
        return '"' + field.getName() + "\" " + sqlType;
    }

    /** The instance fields, own and inherited below DataSupport, whose type a column can hold. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !isStorable(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isStorable(Class<?> type) {
        return type == String.class || type == Date.class
                || type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == float.class || type == Float.class
                || type == double.class || type == Double.class || type == boolean.class || type == Boolean.class;
    }

    private static void putValue(ContentValues values, Field field, Object model) {
        String column = field.getName();
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
