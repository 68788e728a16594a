/*
 * Answers switch and configuration lookups for the host with fixed fallbacks, and lets the Titan
 * interceptor in $ic override each lookup. Most methods follow one shape: read $ic, pass it this
 * method's arguments, and return the typed field of a non-null InterceptResult; otherwise they
 * return a constant or the caller's default. The SwitchConfig methods at the end either hand on to
 * the intercepted methods above or return fixed values without reading $ic, so only the former can
 * reach the interceptor.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.SwitchConfig;

import org.json.JSONObject;

public class DefaultSwitchConfig implements SwitchConfig {
    /**
     * Read at the start of every intercepted method; nothing in this class assigns it, so while it
     * is null each method returns its fallback.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwitchConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A set lowest bit means the interceptor runs the constructor body for this instance
            // and the empty default body is skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public JSONObject getSwitchJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048597, this);
            if (result != null) {
                // The cast throws ClassCastException if the interceptor supplies another type, and
                // a null objValue passes straight through as null.
                return (JSONObject) result.objValue;
            }
        }
        // With no interceptor answer there is no switch object, and getConfig passes this null on,
        // unlike getRawSwitch, which falls back to an empty object.
        return null;
    }

    @Override // app.host.api.SwitchConfig
    public boolean getSwitch(String key, boolean def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The key and the caller's default both go to the interceptor; def comes back
            // unchanged only when $ic is null or answers null.
            InterceptResult result = interceptable.invokeLZ(1048590, this, key, def);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return def;
    }

    @Override // app.host.api.SwitchConfig
    public int getSwitch(String key, int def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // result.intValue replaces def entirely: a non-null result carrying 0 returns 0 even
            // if the caller passed 5.
            InterceptResult result = interceptable.invokeLI(1048587, this, key, def);
            if (result != null) {
                return result.intValue;
            }
        }
        return def;
    }

    @Override // app.host.api.SwitchConfig
    public long getSwitch(String key, long def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLJ(1048588, this, key, def);
            if (result != null) {
                return result.longValue;
            }
        }
        return def;
    }

    @Override // app.host.api.SwitchConfig
    public double getSwitch(String key, double def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Unlike the other overloads, key and def travel in an Object array, with def boxed to
            // a Double on the way.
            InterceptResult result = interceptable.invokeCommon(1048586, this, new Object[]{key, def});
            if (result != null) {
                return result.doubleValue;
            }
        }
        return def;
    }

    @Override // app.host.api.SwitchConfig
    public String getSwitch(String key, String def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048589, this, key, def);
            if (result != null) {
                // A non-null result whose objValue is null returns null, not def, so callers can
                // get null even after supplying a default.
                return (String) result.objValue;
            }
        }
        return def;
    }

    @Override // app.host.api.SwitchConfig
    public void refresh() {
        Interceptable interceptable = $ic;
        // Both branches return, so refresh does nothing of its own; any effect comes from the
        // interceptor call, whose result is ignored.
        if (interceptable == null || interceptable.invokeV(1048603, this) == null) {
            return;
        }
    }

    public void init(Context context) {
        Interceptable interceptable = $ic;
        // Same shape as refresh: init, and through it loadSwitches, does nothing unless the
        // interceptor acts on the context.
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            return;
        }
    }

    public Object getValue(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // getRawValue routes here; with no interceptor answer, every key, present or not,
            // gives null.
            InterceptResult result = interceptable.invokeL(1048576, this, key);
            if (result != null) {
                return result.objValue;
            }
        }
        return null;
    }

    @Override // app.host.api.SwitchConfig
    public String getVersion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A caller gets null whenever the interceptor is absent or declines, so the version
            // must be checked before use.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override // app.host.api.SwitchConfig
    public JSONObject getRawSwitch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        // A fresh empty JSONObject on each call, so this path never returns null and changes made
        // to it reach nothing else.
        return new JSONObject();
    }

    public String getChannelId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048598, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Empty string rather than null when the interceptor gives no answer.
        return "";
    }

    /**
     * Of the boolean getters, this one, isPrefetchEnabled, isAutoOpenEnabled, isSplashEnabled and
     * isAdEnabled fall back to true; the rest fall back to false, so without an interceptor only
     * these five report on.
     */
    public boolean isShowEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048596, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    /**
     * The numeric fallbacks differ per getter: 10000 here, 100000 for getMaxCacheSize, 150 for
     * getRequestTimeout, 10 for getRetryCount and 6000 for getExpireMillis; a non-null result's
     * value is returned with no range check.
     */
    public long getReportIntervalMillis() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048606, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return 10000L;
    }

    public boolean isLogEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public boolean isLandingPageEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public boolean isExternalOpenEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public int getMaxCacheSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 100000;
    }

    public boolean isPreloadEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048602, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public boolean isPrefetchEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    public boolean isCacheEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * An interceptor answer of 0 or a negative number comes back as is; nothing here clamps it to
     * the 150 fallback.
     */
    public int getRequestTimeout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 150;
    }

    public int getRetryCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048601, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 10;
    }

    public boolean isAutoOpenEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    public boolean isTestMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048604, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public boolean isSplashEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048600, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    public boolean isAdEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    public boolean isWhiteListEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048605, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public boolean isDownloadOnWifi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public long getExpireMillis() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return 6000L;
    }

    /**
     * As with every boolean getter, a non-null result decides even when its booleanValue is false;
     * only a missing result reaches the false fallback.
     */
    public boolean isForceUpdate() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    // SwitchConfig's own names: the three that this class holds under other names hand on to
    // them, and the rest answer as no switch is set.

    @Override
    public JSONObject getConfig() {
        return getSwitchJson();
    }

    @Override
    public Object getRawValue(String key) {
        return getValue(key);
    }

    @Override
    public void loadSwitches(Context context) {
        init(context);
    }

    @Override
    public boolean isEnabled() {
        // These fixed answers read neither $ic nor the switch data, so they report false, 0 or
        // empty whatever the interceptor would give for the getters above.
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isForced() {
        return false;
    }

    @Override
    public boolean isLegacy() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isSynced() {
        return false;
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public boolean isSafeMode() {
        return false;
    }

    @Override
    public boolean isUpdated() {
        return false;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getLastUpdate() {
        // Zero rather than a real time; nothing in this class records when switches were loaded,
        // not even after loadSwitches.
        return 0L;
    }

    @Override
    public long getExpireTime() {
        return 0L;
    }

    @Override
    public String getSource() {
        // Empty string rather than null, matching getChannelId's fallback.
        return "";
    }

    @Override
    public int getCount() {
        return 0;
    }
}
