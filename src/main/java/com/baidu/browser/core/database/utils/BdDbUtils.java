/*
 * Turns database cursor rows into model objects and prepares values for queries. processCursor
 * walks every row of a cursor, creates one model per row through the model class's no-argument
 * constructor and fills it through convertFromCursor, which hands the work to the model's own
 * loadFromCursor and logs any failure. The toArgs overloads render values as strings, and
 * removeNull strips null-valued entries from a ContentValues. Each static method first offers the
 * call to the static $ic interceptor and runs its own body only when that interceptor is absent or
 * returns null.
 */
package com.baidu.browser.core.database.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BdDbUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Private so the class is used only through its static methods.
     */
    private BdDbUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * The returned list may hold fewer rows than the cursor: any exception, such as a model class
     * without an accessible no-argument constructor, ends the loop and returns the rows built so
     * far. A row whose loading fails inside convertFromCursor is still added, with whatever fields
     * it managed to fill. The cursor is left open; closing it is up to the caller.
     */
    public static <T extends BdDbDataModel> List<T> processCursor(Class<T> modelClass, Cursor cursor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65538, null, modelClass, cursor);
            if (invokeLL != null) {
                return (List) invokeLL.objValue;
            }
        }
        List<T> rows = new ArrayList<>();
        try {
            // moveToFirst returns false for an empty cursor, so zero rows give an empty list
            // rather than null.
            if (cursor.moveToFirst()) {
                do {
                    T newInstance = modelClass.newInstance();
                    if (newInstance != null) {
                        convertFromCursor(newInstance, cursor);
                        rows.add(newInstance);
                    } else {
                        continue;
                    }
                } while (cursor.moveToNext());
            }
            return rows;
        } catch (Exception e) {
            Log.d("BdDbUtils", "::processCursor:" + e);
            return rows;
        }
    }

    /**
     * Exceptions from loadFromCursor never reach the caller: argument and security errors are
     * logged at error level with their class name as the tag, and anything else is logged at debug
     * level.
     */
    public static final void convertFromCursor(BdDbDataModel model, Cursor cursor) {
        Exception runtimeE;
        SecurityException securityE;
        IllegalArgumentException argE;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, model, cursor) == null) {
            try {
                model.loadFromCursor(cursor);
            } catch (IllegalArgumentException e) {
                argE = e;
                Log.e(argE.getClass().getName(), argE.toString());
            } catch (SecurityException e2) {
                securityE = e2;
                Log.e(securityE.getClass().getName(), securityE.toString());
            } catch (Exception e3) {
                runtimeE = e3;
                Log.d("BdDbDataModel", "::convertFromCursor:" + runtimeE);
            }
        }
    }

    public static String toArgs(long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeJ = interceptable.invokeJ(65541, null, value);
            if (invokeJ != null) {
                return (String) invokeJ.objValue;
            }
        }
        // Decimal text, e.g. 42L gives "42" and -7L gives "-7".
        return String.valueOf(value);
    }

    public static String toArgs(int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65540, null, value);
            if (invokeI != null) {
                return (String) invokeI.objValue;
            }
        }
        return String.valueOf(value);
    }

    public static String toArgs(String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65542, null, value);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // Returned unchanged, so a null argument comes back as null.
        return value;
    }

    public static void removeNull(ContentValues contentValues) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, contentValues) == null) {
            // Keys are gathered first and removed in a second pass, because removing entries while
            // iterating valueSet would break that iteration. Example: {title="a", url=null}
            // becomes {title="a"}, while a key mapped to 0 or to an empty string is kept.
            List<String> removedKey = new ArrayList<>();
            Set<Map.Entry<String, Object>> valuekey = contentValues.valueSet();
            for (Map.Entry<String, Object> entry : valuekey) {
                if (entry.getValue() == null) {
                    removedKey.add(entry.getKey());
                }
            }
            int size = removedKey.size();
            for (int index = 0; index < size; index++) {
                contentValues.remove(removedKey.get(index));
            }
        }
    }
}
