/*
 * Stand-in for LitePal, which no registry here serves: a small ORM on Android's SQLite. A model's
 * table is named after its class and holds a column per field, named as the field (id is the key;
 * a Date is kept as millis).
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        tables.clear();
        // The file name litepal.db and version 1 are fixed, and onUpgrade does nothing, unlike
        // LitePal, which reads both from litepal.xml and alters tables when the version rises.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The database, with the model's table made if it is not there yet. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!tables.add(modelClass)) {
            return db;
        }
        // Each table is made on first use with CREATE TABLE IF NOT EXISTS, so a field added later
        // gets no column.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    /** Reads the cursor's row into a new model. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        T model = modelClass.getDeclaredConstructor().newInstance();
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndexOrThrow(field.getName());
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(model, null);
                }
            } else if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == Date.class) {
                field.set(model, new Date(cursor.getLong(index)));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            } else {
                // Other field types are read with getInt here, while LitePal also maps boolean,
                // float and double.
                field.set(model, cursor.getInt(index));
            }
        }
        return model;
    }
}
