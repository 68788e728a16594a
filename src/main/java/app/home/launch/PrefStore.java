/*
 * Wraps the default SharedPreferences behind static typed getters and setters. getPrefs creates
 * that instance lazily from the context given by getContext and caches it in sharedPrefs; every
 * read and write method then goes through getPrefs. Writes use apply, except putStringCommit,
 * which uses commit. Each method first offers its call to $ic and returns the interceptor's result
 * instead when it is non-null.
 */
package app.home.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.context.AppContextHolder;

public final class PrefStore {

    /**
     * Filled by the first getPrefs call and never reset, so every later call reuses the same
     * instance.
     */
    public static SharedPreferences sharedPrefs;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Unlike HomeScreenLauncher, this initializer sets no other field, so the interceptor
        // result only installs $ic and may trigger invokePostClinit.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(808178845, "Lg/c/f0/c/j3/g0;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(808178845, "Lg/c/f0/c/j3/g0;");
                }
            }
        }
    }

    /**
     * getPrefs reads this only on a call that finds sharedPrefs null, so a different context
     * returned later has no effect.
     */
    public static Context getContext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65541, null)) != null) {
            return (Context) invokeV.objValue;
        }
        return AppContextHolder.getAppContext();
    }

    public static SharedPreferences getPrefs() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65546, null)) != null) {
            return (SharedPreferences) invokeV.objValue;
        }
        if (sharedPrefs == null) {
            // The default preferences file is named after the context's package, so this resolves
            // to the same store as other getDefaultSharedPreferences calls in the app.
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        }
        return sharedPrefs;
    }

    /**
     * All members are static, so there is no state to set up; only the interceptor hook runs.
     */
    public PrefStore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * Like the other getters, returns defaultValue when key is absent; a value stored under the
     * same key with another type makes SharedPreferences throw ClassCastException.
     */
    public static float getFloat(String key, float defaultValue) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(65538, null, key, defaultValue)) != null) {
            return invokeLF.floatValue;
        }
        return getPrefs().getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, null, key, defaultValue)) != null) {
            return invokeLI.intValue;
        }
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        InterceptResult invokeLJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLJ = interceptable.invokeLJ(65540, null, key, defaultValue)) != null) {
            return invokeLJ.longValue;
        }
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * A null defaultValue yields null for a missing key, so callers passing null must handle a
     * null result.
     */
    public static String getString(String key, String defaultValue) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, key, defaultValue)) != null) {
            return (String) invokeLL.objValue;
        }
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * SharedPreferences keeps listeners weakly, so the caller must keep its own reference or the
     * listener may be collected and stop getting changes. Change callbacks arrive on the main
     * thread.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, null, listener) == null) {
            getPrefs().registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Must be passed the same listener object that was registered; removing one that was never
     * registered has no effect.
     */
    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65547, null, listener) == null) {
            getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * True whenever the key exists, even if its stored type differs from what a later getter
     * expects.
     */
    public static boolean containsKey(String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65544, null, key)) != null) {
            return invokeL.booleanValue;
        }
        return getPrefs().contains(key);
    }

    public static void putFloat(String key, float value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLF(65549, null, key, value) != null) {
            return;
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getFloat sees the new value; the disk result is not reported.
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putInt(String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(65550, null, key, value) != null) {
            return;
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * commit writes on the calling thread and returns whether it succeeded, which is ignored here;
     * the annotation silences lint's advice to prefer apply.
     */
    @SuppressLint({"ApplySharedPref"})
    public static void putStringCommit(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65554, null, key, value) != null) {
            return;
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void remove(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, null, key) != null) {
            return;
        }
        // An absent key returns without creating an editor, so no write is scheduled.
        if (getPrefs().contains(key)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.remove(key);
            edit.apply();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(65545, null, key, defaultValue)) != null) {
            return invokeLZ.booleanValue;
        }
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(65553, null, key, value) != null) {
            return;
        }
        // Written with apply, so a disk write that fails later is not reported to the caller.
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putLong(String key, long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLJ(65551, null, key, value) != null) {
            return;
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putString(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65552, null, key, value) != null) {
            return;
        }
        // Unlike putStringCommit, returns before the value reaches disk; use that method when the
        // write must finish before continuing.
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(key, value);
        edit.apply();
    }
}
