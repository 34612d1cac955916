// Stand-in for LitePal (not served): a small ORM on Android's SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> created = new HashSet<>();

    public static void initialize(Context c) {
        Context app = c.getApplicationContext();
        context = app != null ? app : c;
        if (db != null) {
            db.close();
        }
        db = null;
        created.clear();
    }

    public static <T> List<T> findAll(Class<T> c) {
        return new FluentQuery().find(c);
    }

    public static int delete(Class<?> c, long id) {
        return db(c).delete(table(c), "id = ?", new String[] {String.valueOf(id)});
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Opens the database on first use and creates the class's table if needed. */
    public static synchronized SQLiteDatabase db(Class<?> c) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        String table = table(c);
        if (!created.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            created.add(table);
        }
        return db;
    }

    public static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The persisted fields of the class and its superclasses below LitePalSupport, "id" included. */
    public static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Only strings, whole numbers, booleans and floating-point types map to columns here, so
     * fields of any other type, Date among them, are neither stored nor read back, while real
     * LitePal also stores Date fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    public static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof String) {
            values.put(key, (String) v);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, ((Number) v).longValue());
        }
    }

    static <T> List<T> query(Class<T> c, String sql, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(c);
        try (Cursor cursor = db(c).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T o = c.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    read(cursor, cursor.getColumnIndex(f.getName()), o, f);
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + c.getName(), e);
        }
        return list;
    }

    private static void read(Cursor cursor, int i, Object o, Field f) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (i < 0 || (cursor.isNull(i) && t.isPrimitive())) {
            return;
        }
        Object v;
        if (cursor.isNull(i)) {
            v = null;
        } else if (t == String.class) {
            v = cursor.getString(i);
        } else if (t == int.class || t == Integer.class) {
            v = cursor.getInt(i);
        } else if (t == long.class || t == Long.class) {
            v = cursor.getLong(i);
        } else if (t == short.class) {
            v = cursor.getShort(i);
        } else if (t == boolean.class) {
            v = cursor.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            v = cursor.getFloat(i);
        } else {
            v = cursor.getDouble(i);
        }
        f.set(o, v);
    }
}
