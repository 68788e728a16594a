package com.baidu.android.util.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.android.util.Annotation$SQLiteProperty;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps objects of one class in a table of their own: each field marked SQLiteProperty is a
 * column, the property's value its constraint ("PRIMARY KEY AUTOINCREMENT", "UNIQUE NOT NULL").
 * Numbers and booleans are stored as integers, a URI as its text, anything else as JSON.
 */
public class SQLiteMapper<T> {
	private static final Gson GSON = new Gson();
	private final Class<T> type;
	private final String table;
	private final List<Field> fields = new ArrayList<Field>();
	private Field key;
	private final SQLiteOpenHelper helper;

	public SQLiteMapper(Context context, Class<T> type) {
		this.type = type;
		this.table = type.getSimpleName();
		final StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		for (Field f : type.getDeclaredFields()) {
			Annotation$SQLiteProperty p = f.getAnnotation(Annotation$SQLiteProperty.class);
			if (p == null) {
				continue;
			}
			f.setAccessible(true);
			if (p.value().contains("PRIMARY KEY")) {
				key = f;
			}
			create.append(fields.isEmpty() ? "" : ", ").append(f.getName()).append(' ')
					.append(isInteger(f.getType()) ? "INTEGER " : "TEXT ").append(p.value());
			fields.add(f);
		}
		create.append(")");
		helper = new SQLiteOpenHelper(context.getApplicationContext(), "sqlite_mapper.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}

			@Override
			public void onOpen(SQLiteDatabase db) {
				db.execSQL(create.toString());
			}
		};
	}

	private static boolean isInteger(Class<?> c) {
		return c == long.class || c == Long.class || c == int.class || c == Integer.class
				|| c == boolean.class || c == Boolean.class;
	}

	/** The object whose column holds the value, or null. */
	public T getByKey(String column, Object value) {
		Cursor c = helper.getReadableDatabase().query(table, null, column + " = ?",
				new String[] { String.valueOf(toColumn(value)) }, null, null, null, "1");
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			T item = type.getDeclaredConstructor().newInstance();
			for (Field f : fields) {
				int i = c.getColumnIndex(f.getName());
				if (c.isNull(i)) {
					continue;
				}
				Class<?> t = f.getType();
				if (t == long.class || t == Long.class) {
					f.set(item, c.getLong(i));
				} else if (t == int.class || t == Integer.class) {
					f.set(item, c.getInt(i));
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(item, c.getInt(i) != 0);
				} else if (t == URI.class) {
					f.set(item, URI.create(c.getString(i)));
				} else if (t == String.class) {
					f.set(item, c.getString(i));
				} else {
					f.set(item, GSON.fromJson(c.getString(i), f.getGenericType()));
				}
			}
			return item;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
	}

	/** Inserts the object and sets its primary key; a broken constraint throws SQLiteConstraintException. */
	public void save(T item) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields) {
				Object v = f.get(item);
				if (f == key || v == null) {
					continue;
				}
				Object col = toColumn(v);
				if (col instanceof Long) {
					values.put(f.getName(), (Long) col);
				} else {
					values.put(f.getName(), (String) col);
				}
			}
			long id = helper.getWritableDatabase().insertOrThrow(table, null, values);
			if (key != null) {
				key.set(item, key.getType() == int.class || key.getType() == Integer.class ? (Object) (int) id : (Object) id);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Updates the row whose primary key the values hold. */
	public int update(ContentValues values) {
		String k = key.getName();
		return helper.getWritableDatabase().update(table, values, k + " = ?",
				new String[] { values.getAsString(k) });
	}

	private static Object toColumn(Object v) {
		if (v instanceof Boolean) {
			return ((Boolean) v) ? 1L : 0L;
		}
		if (v instanceof Number) {
			return ((Number) v).longValue();
		}
		if (v instanceof URI || v instanceof String) {
			return v.toString();
		}
		return GSON.toJson(v);
	}
}
