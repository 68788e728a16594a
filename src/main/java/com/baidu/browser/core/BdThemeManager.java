/*
 * Holds one shared theme object that answers theme queries by asking a registered IThemeListener,
 * so callers get theme names, tags and night checks without knowing who supplies them. Every
 * method first offers its call to the static interceptor $ic under its own id; when $ic is set and
 * returns a non-null result, that result is returned and the local body is skipped. Without a
 * listener, queries fall back to false, 0 or an empty string, and changeTheme and resetnewtheme do
 * nothing, so setListener must run before answers reflect the real theme.
 */
package com.baidu.browser.core;

import com.baidu.browser.core.util.IThemeListener;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BdThemeManager {
    /**
     * Static interceptor checked at the top of the constructor and every method; while it is null,
     * each method runs its own body.
     */
    public static Interceptable $ic;
    /**
     * Theme type codes; the local body of getThemeType yields only TYPE_DAY or TYPE_NIGHT_T5, and
     * setThemeType stores any int without checking it against these.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_NIGHT = 1;
    public static final int TYPE_NIGHT_T5 = 2;
    /**
     * Single shared instance built in the static block; it stays null when the interceptor takes
     * over class initialization, and getInstance then returns something else only if the
     * interceptor answers it.
     */
    public static final BdThemeManager INSTANCE;
    /**
     * Source of every theme answer; null until setListener is called, and replacing it redirects
     * all later queries.
     */
    public IThemeListener mListener;
    /**
     * Set by setThemeType and reset to 0 by the constructor; getThemeType derives its answer from
     * the listener rather than from this field.
     */
    public int mType;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Asks the class-init interceptor, if one is present, for a result under this class's id
        // and descriptor; a null answer means normal initialization.
        InterceptResult invokeClinit = interceptable != null
                ? interceptable.invokeClinit(2011790842, "Lcom/baidu/browser/core/BdThemeManager;")
                : null;
        if (invokeClinit == null) {
            INSTANCE = new BdThemeManager();
        } else {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                // Keeps the returned interceptor so later method calls are routed through it
                // first.
                $ic = interceptor;
            }
            // The interceptor may take over the class initialization.
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(2011790842, "Lcom/baidu/browser/core/BdThemeManager;");
                INSTANCE = null;
            } else {
                INSTANCE = new BdThemeManager();
            }
        }
    }

    /**
     * Private, so other code reaches the object through getInstance; when the init context has bit
     * 1 set, the interceptor runs the body on this object and mType is not reset here.
     */
    private BdThemeManager() {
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
        this.mType = 0;
    }

    public static BdThemeManager getInstance() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        // A non-null answer from the interceptor replaces INSTANCE as the result.
        if (interceptable != null && (invoke = interceptable.invokeV(65538, null)) != null) {
            return (BdThemeManager) invoke.objValue;
        }
        return INSTANCE;
    }

    public void setListener(IThemeListener iThemeListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, iThemeListener) == null) {
            this.mListener = iThemeListener;
        }
    }

    public void setThemeType(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048586, this, i) == null) {
            this.mType = i;
        }
    }

    public int getThemeType() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048579, this)) != null) {
            return invoke.intValue;
        }
        // Example: a listener reporting a theme name that starts with the night prefix gives 2
        // (TYPE_NIGHT_T5); any other name, a null name or no listener gives 0 (TYPE_DAY).
        return isNightT5() ? 2 : 0;
    }

    public boolean isNight() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048580, this)) != null) {
            return invoke.booleanValue;
        }
        // Uses the same rule as isNightT5, so both methods agree unless the interceptor answers
        // them differently.
        return isNightT5();
    }

    public boolean isNightT5() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048581, this)) != null) {
            return invoke.booleanValue;
        }
        IThemeListener iThemeListener = this.mListener;
        if (iThemeListener != null) {
            String currentTheme = iThemeListener.getCurrentTheme();
            // A listener that reports no current theme counts as day instead of failing in
            // startsWith.
            if (currentTheme == null) {
                return false;
            }
            // Prefix match, so any theme whose name extends the night prefix counts as night.
            return currentTheme.startsWith("com.baidu.browser.theme.night");
        }
        return false;
    }

    public String getCurrentTheme() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048577, this)) != null) {
            return (String) invoke.objValue;
        }
        IThemeListener iThemeListener = this.mListener;
        // Returns an empty string, not null, when no listener is set; whatever the listener
        // returns, including null, is passed through unchanged.
        return iThemeListener != null ? iThemeListener.getCurrentTheme() : "";
    }

    public boolean changeTheme(String theme) {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeL(1048576, this, theme)) != null) {
            return invoke.booleanValue;
        }
        IThemeListener iThemeListener = this.mListener;
        // Returns false without a listener, so callers cannot tell a missing listener from a
        // refused change.
        return iThemeListener != null ? iThemeListener.changeTheme(theme) : false;
    }

    public void resetnewtheme() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            IThemeListener iThemeListener = this.mListener;
            if (iThemeListener != null) {
                // Silently skipped when no listener is registered.
                iThemeListener.resetnewtheme();
            }
        }
    }

    public boolean isTheme() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048583, this)) != null) {
            return invoke.booleanValue;
        }
        IThemeListener iThemeListener = this.mListener;
        return iThemeListener != null ? iThemeListener.isTheme() : false;
    }

    public boolean isSuperTheme() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048582, this)) != null) {
            return invoke.booleanValue;
        }
        IThemeListener iThemeListener = this.mListener;
        return iThemeListener != null ? iThemeListener.isSuperTheme() : false;
    }

    public String getCurrentThemeTag() {
        InterceptResult invoke;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invoke = interceptable.invokeV(1048578, this)) != null) {
            return (String) invoke.objValue;
        }
        IThemeListener iThemeListener = this.mListener;
        // Same empty-string fallback as getCurrentTheme.
        return iThemeListener != null ? iThemeListener.getCurrentThemeTag() : "";
    }
}
