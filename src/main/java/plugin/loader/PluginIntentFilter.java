/*
 * Pairs an Android IntentFilter with the plugin, component and process it belongs to, so that
 * entries from different plugins can be told apart. matches decides whether another entry names
 * the same plugin, component and process, and toString gives a one-line description.
 */
package plugin.loader;

import android.content.IntentFilter;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import device.info.ErrorLogger;

public final class PluginIntentFilter {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public IntentFilter filter;

    public String componentName;

    public String pluginId;

    public String processName;

    @Override
    public final String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        try {
            // Null fields print as "null" through string concatenation. For example, plugin "p",
            // component "c", process "x" and no filter give PluginloaderIntentFilter:p-c-x-null.
            return "PluginloaderIntentFilter:" + this.pluginId + "-" + this.componentName + "-" + this.processName + "-" + this.filter;
        } catch (Throwable unused) {
            return "";
        }
    }

    public PluginIntentFilter(String pluginId, IntentFilter intentFilter, String componentName, String processName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pluginId, intentFilter, componentName, processName};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.pluginId = pluginId;
        this.filter = intentFilter;
        this.componentName = componentName;
        this.processName = processName;
    }

    public final boolean matches(PluginIntentFilter pluginIntentFilter) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, pluginIntentFilter)) != null) {
            return invokeL.booleanValue;
        }
        try {
            // The argument's three names must be non-empty and must equal this object's, so a
            // match implies both sides have non-empty names. A null argument or any empty name
            // returns false.
            if (pluginIntentFilter != null && !TextUtils.isEmpty(pluginIntentFilter.pluginId) && !TextUtils.isEmpty(pluginIntentFilter.componentName) && !TextUtils.isEmpty(pluginIntentFilter.processName)) {
                if (pluginIntentFilter.pluginId.equals(this.pluginId) && pluginIntentFilter.componentName.equals(this.componentName) && pluginIntentFilter.processName.equals(this.processName)) {
                    // Filters are only compared when both sides carry one, and then by identity.
                    if (pluginIntentFilter.filter == null || this.filter == null) {
                        return true;
                    }
                    // For example, two filters built separately with the same action are different
                    // objects, so this returns false for them.
                    if (this.filter == pluginIntentFilter.filter) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (Throwable unused) {
            // Any exception is logged and treated as no match.
            ErrorLogger.log();
            return false;
        }
    }
}
