package com.baidu.browser.core.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.browser.core.database.annotation.BdDbColumn;

import java.lang.reflect.Field;

/**
 * Base of the models stored by the database layer (app.database): a model class carries
 * app.database.table.DbTable and its stored fields carry BdDbColumn. The values move between the
 * fields and the columns of the same name.
 */
public abstract class BdDbDataModel {

    /** The values of the annotated fields under their column names; unset columns are left out. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        for (Field field : getClass().getDeclaredFields()) {
            BdDbColumn column = field.getAnnotation(BdDbColumn.class);
            if (column == null || (column.primaryKey() && column.autoIncrement())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value == null) {
                    continue;
                }
                if (value instanceof Integer) {
                    values.put(column.name(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column.name(), (Long) value);
                } else if (value instanceof Short) {
                    values.put(column.name(), (Short) value);
                } else if (value instanceof Float) {
                    values.put(column.name(), (Float) value);
                } else if (value instanceof Double) {
                    values.put(column.name(), (Double) value);
                } else if (value instanceof Boolean) {
                    values.put(column.name(), ((Boolean) value) ? 1 : 0);
                } else if (value instanceof byte[]) {
                    values.put(column.name(), (byte[]) value);
                } else {
                    values.put(column.name(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    /** Fills the annotated fields from the cursor's current row; absent columns are skipped. */
    public void loadFromCursor(Cursor cursor) {
        for (Field field : getClass().getDeclaredFields()) {
            BdDbColumn column = field.getAnnotation(BdDbColumn.class);
            int index = column == null ? -1 : cursor.getColumnIndex(column.name());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                field.setAccessible(true);
                if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(this, cursor.getShort(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == byte[].class) {
                    field.set(this, cursor.getBlob(index));
                } else {
                    field.set(this, cursor.getString(index));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
