/*
 * Holds one plugin's name, version, signature, hash and APK path, and converts it to and from a
 * compact JSON object keyed "0" to "4". fromJson and toJson use the same key order, so a record
 * written by toJson reads back into the same five fields. Equality and hashing look only at
 * signature, hash and apkPath, so two records that differ only in name or version are equal and
 * share a hash code. Each method other than the constructor first offers the call to the
 * interceptor in $ic and returns its result when it supplies one.
 */
package background.record;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import device.info.ErrorLogger;

import org.json.JSONObject;

public final class PluginRecord {

    /**
     * When non-null, methods hand their call to this interceptor first, and a non-null result
     * replaces the method's own body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public String pluginName;

    public String signature;

    public String hash;

    public String apkPath;

    public String version;

    /**
     * Missing keys become empty strings through optString rather than null, so a partial object
     * still yields a record. Only text that JSONObject cannot parse reaches the catch, which logs
     * and returns null.
     */
    public static PluginRecord fromJson(String json) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, json)) != null) {
            return (PluginRecord) invokeL.objValue;
        }
        PluginRecord pluginRecord = new PluginRecord();
        try {
            JSONObject object = new JSONObject(json);
            pluginRecord.pluginName = object.optString("0");
            pluginRecord.version = object.optString("1");
            pluginRecord.signature = object.optString("2");
            pluginRecord.hash = object.optString("3");
            pluginRecord.apkPath = object.optString("4");
            return pluginRecord;
        } catch (Exception e) {
            ErrorLogger.log();
            return null;
        }
    }

    public static String toJson(PluginRecord pluginRecord) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, pluginRecord)) != null) {
            return (String) invokeL.objValue;
        }
        // A null field is put as a null value, which JSONObject treats as removing the key. Such a
        // field is absent from the output and reads back through fromJson as an empty string.
        JSONObject object = new JSONObject();
        try {
            // A null pluginRecord throws NullPointerException here, which the catch swallows, so
            // the method then returns "{}".
            object.put("0", pluginRecord.pluginName);
            object.put("1", pluginRecord.version);
            object.put("2", pluginRecord.signature);
            object.put("3", pluginRecord.hash);
            object.put("4", pluginRecord.apkPath);
        } catch (Throwable unused) {
            ErrorLogger.log();
        }
        return object.toString();
    }

    /**
     * The interceptor may run a replacement constructor body when flag bit 1 is set. Otherwise
     * every field starts as null.
     */
    public PluginRecord() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (PluginRecord.class != obj.getClass()) {
            return false;
        }
        PluginRecord pluginRecord = (PluginRecord) obj;
        // Each of the three compared fields is null-safe: two nulls count as equal, and null never
        // equals a non-null string.
        String signature = this.signature;
        if (signature == null) {
            if (pluginRecord.signature != null) {
                return false;
            }
        } else if (!signature.equals(pluginRecord.signature)) {
            return false;
        }
        String hash = this.hash;
        if (hash == null) {
            if (pluginRecord.hash != null) {
                return false;
            }
        } else if (!hash.equals(pluginRecord.hash)) {
            return false;
        }
        String apkPath = this.apkPath;
        if (apkPath == null) {
            if (pluginRecord.apkPath != null) {
                return false;
            }
        } else if (!apkPath.equals(pluginRecord.apkPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        String signature = this.signature;
        int apkPathHash = 0;
        // The usual 31-multiplier scheme with seed 1 gives ((31 + h(signature)) * 31 + h(hash)) *
        // 31 + h(apkPath), with null counting as 0. For example, all three null gives (31 * 31) *
        // 31 = 29791. It uses the same three fields as equals, so equal records hash alike.
        int hashCode = ((signature == null ? 0 : signature.hashCode()) + 31) * 31;
        String hash = this.hash;
        int hashCode2 = (hashCode + (hash == null ? 0 : hash.hashCode())) * 31;
        String apkPath = this.apkPath;
        if (apkPath != null) {
            apkPathHash = apkPath.hashCode();
        }
        return hashCode2 + apkPathHash;
    }
}
