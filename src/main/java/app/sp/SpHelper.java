/*
 * Wraps the default MMKV store as a process-wide singleton: init(Context) builds it once, and
 * getInstance() returns it afterwards or throws. Typed getters and setters keyed by enum constants
 * turn each constant into a storage key with buildKey; when nothing is stored, getters fall back
 * to the constant's KeyDefault value through resolveDefault, then to a fixed sentinel if that
 * value is null. Objects and lists are kept as JSON strings through LoganSquare. Methods taking a
 * plain String key skip the prefix and the defaults, and every method first offers the call to the
 * Titan hook $ic.
 */
package app.sp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.log.AppLogger;

public class SpHelper {
    // Titan hotfix hook; null while no patch is loaded.
    public static Interceptable $ic;
    public static final boolean DEFAULT_BOOLEAN = false;
    public static final double DEFAULT_DOUBLE = -1.0;
    public static final int DEFAULT_INT = -1;
    public static final long DEFAULT_LONG = -1L;
    public static final String EMPTY_STRING = "";
    public static final String TAG = "SPHelper";
    /**
     * Set by init(); getInstance() reads it and throws while it is still null.
     */
    public static SpHelper instance;
    /**
     * Default MMKV instance opened by the constructor; the reads, writes, removals and clear below
     * all go through it.
     */
    public MMKV mmkv;
    public transient FieldHolder $fh;
    public static final float DEFAULT_FLOAT = -1.0f;

    /**
     * If the hook's flag has bit 1 set, the patch runs the body and the MMKV setup below is
     * skipped.
     */
    public SpHelper(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // mmkv is null for a new object, so MMKV.initialize runs on every construction; init()
        // limits construction to once.
        if (this.mmkv == null) {
            // MMKV.initialize has to come before defaultMMKV(); the root directory it returns is
            // only logged.
            String rootDir = MMKV.initialize(context);
            AppLogger.verbose("mmkv root: " + rootDir);
            this.mmkv = MMKV.defaultMMKV();
        }
    }

    public static void init(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65537, null, context) != null) {
            return;
        }
        // Only the first call creates the instance; later calls ignore their Context.
        if (instance == null) {
            instance = new SpHelper(context);
        }
    }

    public static SpHelper getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (SpHelper)result.objValue;
            }
        }
        SpHelper helper = instance;
        // Any use of the helper before init(Context) ends here with a RuntimeException.
        if (helper == null) {
            throw new RuntimeException("must call init() first!");
        }
        return helper;
    }

    // Storage key is "<EnumClass>_<constant>".
    private <T extends Enum<T>> String buildKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, this, key);
            if (result != null) {
                return (String)result.objValue;
            }
        }
        // Example: constant THEME of an enum Settings gives "Settings_THEME". getDeclaringClass
        // keeps the enum's name even for constants with their own bodies, and getSimpleName drops
        // any outer class name.
        return key.getDeclaringClass().getSimpleName() + "_" + key.name();
    }

    // Returns the enum's declared default, checking that its type is assignable to the requested one.
    private <T extends Enum<T>> Object resolveDefault(T key, Class<?> type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, this, key, type);
            if (result != null) {
                return result.objValue;
            }
        }
        // The enum must implement KeyDefault; otherwise this cast throws ClassCastException.
        KeyDefault keyDefault = (KeyDefault)key;
        Object defaultValue = keyDefault.getDefaultValue();
        Class valueType = keyDefault.getValueType();
        if (valueType == null) {
            throw new IllegalArgumentException("Enum:" + String.valueOf(key.getDeclaringClass()) + "'s default class can not be null");
        }
        // The check compares exact classes, so a default whose class is a subclass of valueType is
        // rejected; a null default passes.
        if (defaultValue != null && valueType != defaultValue.getClass()) {
            throw new IllegalArgumentException("keyIndex:" + key.name() + " is not the default type's instance");
        }
        // Object.class as the requested type accepts any value type.
        if (valueType == type || type == Object.class) return defaultValue;
        // Only interfaces declared directly on valueType are compared, not those it inherits.
        Class[] interfaces = valueType.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (int index = 0; index < interfaces.length; index++) {
                if (interfaces[index] == type) return defaultValue;
            }
        }
        // Walks superclasses up to but excluding Object. Example: valueType Integer with type
        // Number fails the checks above, then the first superclass, Number, matches and the
        // default is returned.
        for (Class superclass = valueType.getSuperclass(); superclass != Object.class; superclass = superclass.getSuperclass()) {
            if (superclass == type) return defaultValue;
        }
        throw new IllegalArgumentException("keyIndex:" + key.name() + "'s type is not the " + type.getSimpleName() + " type");
    }

    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // Removes every entry in the default store, including entries written with plain String
        // keys.
        this.mmkv.clearAll();
    }

    public void close() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048592, this) != null) {
            return;
        }
        // Static MMKV call; it is not tied to this.mmkv.
        MMKV.onExit();
    }

    public boolean containsKey(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048588, this, key);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Expects the full storage key; for enum keys that is the buildKey form.
        return this.mmkv.contains(key);
    }

    public <T extends Enum<T>, E> List<E> getList(T key, Class<E> clazz) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, key, clazz);
            if (result != null) {
                return (List)result.objValue;
            }
        }
        // For a key never stored this is the enum's default or "", so an unset key with no default
        // gives null below.
        String json = this.getStringForKey(key);
        if (!TextUtils.isEmpty(json)) {
            try {
                return LoganSquare.parseList(json, clazz);
            }
            catch (Exception exception) {
                // A parse failure is only logged; the caller gets null, the same as for empty
                // text.
                AppLogger.debug("SPHelper", "Parse %s object error", exception, new Object[]{clazz.getName()});
            }
        }
        return null;
    }

    public <T extends Enum<T>, E> E getObject(T key, Class<E> clazz) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048590, this, key, clazz);
            if (result != null) {
                return (E)result.objValue;
            }
        }
        // Same flow as getList: empty text or a parse error yields null.
        String json = this.getStringForKey(key);
        if (!TextUtils.isEmpty(json)) {
            try {
                return LoganSquare.parse(json, clazz);
            }
            catch (Exception exception) {
                AppLogger.debug("SPHelper", "Parse %s object error", exception, new Object[]{clazz.getName()});
            }
        }
        return null;
    }

    public String getString(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048591, this, key);
            if (result != null) {
                return (String)result.objValue;
            }
        }
        // Plain keys have no enum default: an absent key gives "".
        if (this.containsKey(key)) {
            return this.mmkv.getString(key, "");
        }
        return "";
    }

    public <T extends Enum<T>> String getStringForKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048596, this, key);
            if (result != null) {
                return (String)result.objValue;
            }
        }
        // Order of lookup: stored value, then the enum's KeyDefault value, then "" when that
        // default is null.
        String storageKey = this.buildKey(key);
        if (this.containsKey(storageKey)) {
            return this.mmkv.getString(storageKey, "");
        }
        // Throws IllegalArgumentException when the enum's value type cannot be treated as String.
        Object value = this.resolveDefault(key, String.class);
        return (String)(value != null ? value : "");
    }

    public <T extends Enum<T>> boolean getBooleanForKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048587, this, key);
            if (result != null) {
                return result.booleanValue;
            }
        }
        String storageKey = this.buildKey(key);
        if (this.containsKey(storageKey)) {
            // The false passed here is MMKV's fallback; containsKey has already confirmed the key
            // exists.
            return this.mmkv.getBoolean(storageKey, false);
        }
        Object value = this.resolveDefault(key, Boolean.class);
        return (Boolean)(value == null ? Boolean.valueOf(false) : value);
    }

    public <T extends Enum<T>> float getFloatForKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048589, this, key);
            if (result != null) {
                return result.floatValue;
            }
        }
        String storageKey = this.buildKey(key);
        if (this.containsKey(storageKey)) {
            return this.mmkv.getFloat(storageKey, -1.0f);
        }
        Object value = this.resolveDefault(key, Float.class);
        // A null default becomes -1.0f, the same value as DEFAULT_FLOAT.
        return (Float)(value == null ? Float.valueOf(-1.0f) : value);
    }

    public <T extends Enum<T>> int getIntForKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048594, this, key);
            if (result != null) {
                return result.intValue;
            }
        }
        String storageKey = this.buildKey(key);
        if (this.containsKey(storageKey)) {
            return this.mmkv.getInt(storageKey, -1);
        }
        Object value = this.resolveDefault(key, Integer.class);
        return (Integer)(value == null ? Integer.valueOf(-1) : value);
    }

    /**
     * Uses the key exactly as given, without the enum prefix, and returns the caller's default
     * when it is absent.
     */
    public int getInt(String key, int defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048576, this, key, defaultValue);
            if (result != null) {
                return result.intValue;
            }
        }
        if (this.containsKey(key)) {
            return this.mmkv.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public <T extends Enum<T>> Long getLongForKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048595, this, key);
            if (result != null) {
                return (Long)result.objValue;
            }
        }
        String storageKey = this.buildKey(key);
        if (this.containsKey(storageKey)) {
            // Returned boxed; the fallback when nothing is stored and the default is null is -1L,
            // matching DEFAULT_LONG.
            return this.mmkv.getLong(storageKey, -1L);
        }
        Object value = this.resolveDefault(key, Long.class);
        return (Long)(value == null ? Long.valueOf(-1L) : value);
    }

    public <T extends Enum<T>, E> void putList(T key, List<E> list, Class<E> clazz) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048584, this, key, list, clazz) != null) {
            return;
        }
        try {
            // On a serialization error nothing is written, so any previously stored value stays.
            this.putStringForKey(key, LoganSquare.serialize(list, clazz));
        }
        catch (Exception exception) {
            AppLogger.debug("SPHelper", "Serialize %s object error", exception, new Object[]{clazz.getName()});
        }
    }

    public <T extends Enum<T>> void putObject(T key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048582, this, key, value) != null) {
            return;
        }
        try {
            // Stored as JSON text under the prefixed key, so getObject reads it back through
            // getStringForKey.
            this.putStringForKey(key, LoganSquare.serialize(value));
        }
        catch (Exception exception) {
            AppLogger.debug("SPHelper", "Serialize %s object error", exception, new Object[]{value.getClass().getName()});
        }
    }

    public <T extends Enum<T>> void putStringForKey(T key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048583, this, key, value) != null) {
            return;
        }
        String storageKey = this.buildKey(key);
        // Writes under the prefixed key; putString("Settings_THEME", v) would write the same
        // entry.
        this.mmkv.encode(storageKey, value);
    }

    public <T extends Enum<T>> void putBooleanForKey(T key, boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(1048585, this, key, value) != null) {
            return;
        }
        String storageKey = this.buildKey(key);
        this.mmkv.encode(storageKey, value);
    }

    public void putString(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048586, this, key, value) != null) {
            return;
        }
        // No prefix is added, so the enum getters see this value only if the key already has the
        // buildKey form.
        this.mmkv.encode(key, value);
    }

    public <T extends Enum<T>> void putFloatForKey(T key, float value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLF(1048579, this, key, value) != null) {
            return;
        }
        String storageKey = this.buildKey(key);
        this.mmkv.encode(storageKey, value);
    }

    public <T extends Enum<T>> void putIntForKey(T key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048580, this, key, value) != null) {
            return;
        }
        String storageKey = this.buildKey(key);
        this.mmkv.encode(storageKey, value);
    }

    public void putInt(String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048593, this, key, value) != null) {
            return;
        }
        this.mmkv.encode(key, value);
    }

    public <T extends Enum<T>> void putLongForKey(T key, long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLJ(1048581, this, key, value) != null) {
            return;
        }
        String storageKey = this.buildKey(key);
        this.mmkv.encode(storageKey, value);
    }

    public <T extends Enum<T>> void removeKey(T key) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048597, this, key) != null) {
            return;
        }
        // Once removed, the enum getters fall back to the KeyDefault value again.
        this.mmkv.removeValueForKey(this.buildKey(key));
    }

    // Implemented by key enums to supply a fallback value and its type.
    public static interface KeyDefault {
        /**
         * May be null; the typed getters then use their sentinel ("", false or -1).
         */
        public Object getDefaultValue();

        /**
         * Must be non-null and, when the default is non-null, exactly the default's class;
         * resolveDefault throws otherwise.
         */
        public Class getValueType();
    }
}
