/*
 * Wraps one named SharedPreferences file behind typed put and get calls, and subclasses supply
 * only the file name. The handle is opened lazily from a non-null Context and cached in a field
 * that every method reads, so later calls reuse it whatever context they pass. Writes go through
 * putValue, which picks the setter from the value's runtime type and applies asynchronously. Reads
 * return the caller's default when no file can be opened or the stored value has another type.
 */
package app.sp

import android.content.Context
import android.content.SharedPreferences

abstract class PreferenceStore {
    private val label = "SharedPreferencesBase"
    abstract val prefsName: String
    /**
     * Null until getPreferences first succeeds, then shared by every accessor.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Returns the cached handle, opening it in private mode on first use. With nothing cached and
     * a null context, it returns null and caches nothing.
     */
    private fun getPreferences(context: Context?): SharedPreferences? {
        // Holding the lock across the check and the assignment means only the first caller assigns
        // the field.
        synchronized(this) {
            if (preferences == null) {
                if (context != null) {
                    preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                } else {
                    return null
                }
            }
            return preferences
        }
    }

    /**
     * Writes only String, Int, Boolean, Float and Long values; any other type returns before
     * anything is written. For example, putValue(ctx, "k", 3) reaches putInt, but a Double is
     * dropped.
     */
    fun putValue(context: Context, key: String, value: Any) {
        synchronized(this) {
            var sharedPreferences = preferences
            if (sharedPreferences == null) {
                // getPreferences locks the same object again, which does not block because JVM
                // monitors are reentrant.
                sharedPreferences = getPreferences(context)
            }
            if (sharedPreferences != null) {
                val editor: SharedPreferences.Editor? = sharedPreferences.edit()
                if (editor != null) {
                    val lastEditor = sharedPreferences.edit()
                    // Unsupported value types are silently ignored.
                    val appliedEditor = when (value) {
                        is String -> {
                            lastEditor.putString(key, value)
                        }
                        is Int -> {
                            lastEditor.putInt(key, value)
                        }
                        is Boolean -> {
                            lastEditor.putBoolean(key, value)
                        }
                        is Float -> {
                            lastEditor.putFloat(key, value)
                        }
                        is Long -> {
                            lastEditor.putLong(key, value)
                        }
                        else -> return
                    }
                    // apply updates the in-memory map at once and writes to disk in the
                    // background, reporting no result.
                    appliedEditor.apply()
                }
            }
        }
    }

    /**
     * Reads without taking the lock. Returns the stored string, or defValue when no file is
     * available or when the key holds a non-string value; in that case the ClassCastException is
     * printed and swallowed.
     */
    fun getString(context: Context, key: String, defValue: String): String? {
        var sharedPreferences = preferences
        if (sharedPreferences == null) {
            sharedPreferences = getPreferences(context)
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getString(key, defValue)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * Same fallback as getString: if the key stores "abc", getInt(ctx, key, 7) returns 7.
     */
    fun getInt(context: Context, key: String, defValue: Int): Int {
        var sharedPreferences = preferences
        if (sharedPreferences == null) {
            sharedPreferences = getPreferences(context)
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getInt(key, defValue)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * Same fallback rules as getInt, for Float values.
     */
    fun getFloat(context: Context, key: String, defValue: Float): Float {
        var sharedPreferences = preferences
        if (sharedPreferences == null) {
            sharedPreferences = getPreferences(context)
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getFloat(key, defValue)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * Same fallback rules, for Long values; an Int stored under the key still yields defValue.
     */
    fun getLong(context: Context, key: String, defValue: Long): Long {
        var sharedPreferences = preferences
        if (sharedPreferences == null) {
            sharedPreferences = getPreferences(context)
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getLong(key, defValue)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * Same fallback rules, for Boolean values.
     */
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean {
        var sharedPreferences = preferences
        if (sharedPreferences == null) {
            sharedPreferences = getPreferences(context)
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getBoolean(key, defValue)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * Always goes through getPreferences and returns null when no handle can be obtained. The
     * caller must apply or commit the returned editor for its changes to persist.
     */
    fun getEditor(context: Context): SharedPreferences.Editor? {
        val sharedPreferences: SharedPreferences? = getPreferences(context)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor? = sharedPreferences.edit()
            if (editor != null) {
                return editor
            }
        }
        return null
    }
}
