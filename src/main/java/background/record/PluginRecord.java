package background.record;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import device.info.ErrorLogger;

import org.json.JSONObject;

/**
 * Describes one plugin, stored as JSON under keys "0" to "4". Equality uses only signature, hash
 * and apkPath, so pluginName and version do not count.
 */
public final class PluginRecord {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public String pluginName;

    public String signature;

    public String hash;

    public String apkPath;

    public String version;

    /**
     * Returns null for malformed input. Missing keys become "" via optString, so a record read
     * back never holds null fields.
     */
    public static PluginRecord fromJson(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, str)) != null) {
            return (PluginRecord) invokeL.objValue;
        }
        PluginRecord pluginRecord = new PluginRecord();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // These key numbers must match toJson, or stored records no longer read back.
            pluginRecord.pluginName = jSONObject.optString("0");
            pluginRecord.version = jSONObject.optString("1");
            pluginRecord.signature = jSONObject.optString("2");
            pluginRecord.hash = jSONObject.optString("3");
            pluginRecord.apkPath = jSONObject.optString("4");
            return pluginRecord;
        } catch (Exception e) {
            ErrorLogger.log();
            return null;
        }
    }

    /**
     * Null fields are left out, because JSONObject.put with a null value removes the key, and
     * fromJson then reads them as "". A null record yields "{}" since the exception is caught.
     */
    public static String toJson(PluginRecord pluginRecord) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, pluginRecord)) != null) {
            return (String) invokeL.objValue;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("0", pluginRecord.pluginName);
            jSONObject.put("1", pluginRecord.version);
            jSONObject.put("2", pluginRecord.signature);
            jSONObject.put("3", pluginRecord.hash);
            jSONObject.put("4", pluginRecord.apkPath);
        } catch (Throwable unused) {
            ErrorLogger.log();
        }
        return jSONObject.toString();
    }

    public PluginRecord() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Null-safe comparison of signature, hash and apkPath. Keep it in step with hashCode.
     */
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
        String str = this.signature;
        if (str == null) {
            if (pluginRecord.signature != null) {
                return false;
            }
        } else if (!str.equals(pluginRecord.signature)) {
            return false;
        }
        String str2 = this.hash;
        if (str2 == null) {
            if (pluginRecord.hash != null) {
                return false;
            }
        } else if (!str2.equals(pluginRecord.hash)) {
            return false;
        }
        String str3 = this.apkPath;
        if (str3 == null) {
            if (pluginRecord.apkPath != null) {
                return false;
            }
        } else if (!str3.equals(pluginRecord.apkPath)) {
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
        // Same result as Arrays.hashCode over signature, hash and apkPath. Example with all three
        // null: (0+31)*31 = 961, then 961*31 = 29791, plus 0 gives 29791.
        String str = this.signature;
        int i = 0;
        int hashCode = ((str == null ? 0 : str.hashCode()) + 31) * 31;
        String str2 = this.hash;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.apkPath;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }
}
