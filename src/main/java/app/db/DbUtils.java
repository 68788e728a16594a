package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.browser.core.database.BdDbDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * db utils
 */

public final class DbUtils {

    public DbUtils(){

    }

    /**
     * Builds one model per row, always starting at the first row. An empty cursor yields an empty
     * list. If any step throws, the rows read so far are returned. The cursor is not closed.
     */
    public static <T extends BdDbDataModel> List<T> loadModels(
            final Class<T> modelclass,
            final Cursor cursor) {
        final List<T> list = new ArrayList<T>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    // instances a object by modelclass
                    T model = modelclass.newInstance();
                    if (model != null) {
                        loadModel(model, cursor);
                        list.add(model);
                    }
                } while (cursor.moveToNext());
            }
        }catch (Exception e) {
            final String tag = "::processCursor:" + e;
        }
        return list;
    }

    /**
     * Errors from loadFromCursor are caught, so the model may be left only partly filled.
     */
    public static final void loadModel(final BdDbDataModel model,
            final Cursor cursor) {
        try {
            model.loadFromCursor(cursor);
        } catch (IllegalArgumentException e) {
            final String name = e.getClass().getName();
            final String info = e.toString();
        } catch (SecurityException e) {
            final String name = e.getClass().getName();
            final String info = e.toString();
        } catch (Exception e) {
            final String tag = "::convertFromCursor:" + e;
        }
    }

    /**
     * Returns the string representation of a long value.
     * @param value the value
     * @return string repr of value
     */
    public static String longToString(final long value) {
        return String.valueOf(value);
    }

    /**
     * Returns the string representation of an int value.
     * @param value the value
     * @return string repr of value
     */
    public static String intToString(final int value) {
        return String.valueOf(value);
    }

    /**
     * Remove null value from contentValues
     * @param values the values to clean
     */
    public static void removeNullValues(final ContentValues values) {
        // Keys are collected first and removed afterwards, because changing the map while
        // iterating its valueSet would break the iteration.
        final List<String> list = new ArrayList<String>();
        for (Map.Entry<String, Object> item : values.valueSet()) {
            if (item.getValue() == null) {
                list.add(item.getKey());
            }
        }
        final int size = list.size();
        for (int index = 0; index < size; index++) {
            final String key = list.get(index);
            values.remove(key);
        }
    }

    /**
     * Returns the given string unchanged.
     * @param str the string
     * @return the same string
     */
    public static String normalizeString(final String str) {
        // Returns the same reference, so null stays null.
        final String s = str;
        return s;
    }
}
