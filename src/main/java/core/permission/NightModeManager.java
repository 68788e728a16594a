/*
 * Exposes one process-wide instance that answers theme and night-mode questions by delegating to
 * an injected ThemeProvider. Until setProvider supplies a provider, each query falls back to an
 * empty string or false, and applyTheme does nothing. Every method first offers the call to the
 * Titan interceptor in $ic, and a non-null result from it replaces the method's own body. Night
 * detection is a prefix test on the provider's theme id, and without a hook getMode and
 * isNightMode both derive their answers from that test.
 */
package core.permission;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import browser.core.feature.permission.theme.ThemeProvider;

public final class NightModeManager {
    /**
     * Built once during class initialization, but left null when Titan's class-init hook claims
     * initialization, so getInstance can return null in that case.
     */
    public static final NightModeManager INSTANCE;
    /**
     * Mode values for setMode; without a hook, getMode reports only MODE_OFF or MODE_AUTO.
     */
    public static final int MODE_AUTO = 2;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Last value passed to setMode; 0 after normal construction.
     */
    public int mode;
    /**
     * Null until setProvider is called; each theme query checks it before delegating.
     */
    public ThemeProvider themeProvider;

    // Titan may take over class initialization; INSTANCE then stays null.
    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The class-init interceptor is asked first; if there is no interceptor, or it returns
        // null, the instance is built normally.
        if (interceptable == null || (invokeClinit = interceptable.invokeClinit(1227663109, "Lg/c/f/a/m;")) == null) {
            INSTANCE = new NightModeManager();
        } else {
            // A returned interceptor is installed as this class's method hook before the flag
            // check, so later calls go through it whichever branch runs.
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(1227663109, "Lg/c/f/a/m;");
                INSTANCE = null;
            } else {
                INSTANCE = new NightModeManager();
            }
        }
    }

    public NightModeManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                // Returns once the hook has run the body, so the default field setup below is
                // skipped.
                return;
            }
        }
        this.mode = 0;
    }

    public static NightModeManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null result means the hook supplies the instance; otherwise the one built at class
        // initialization is returned.
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (NightModeManager) invokeV.objValue;
        }
        return INSTANCE;
    }

    public void setProvider(ThemeProvider themeProvider) {
        Interceptable interceptable = $ic;
        // For void methods, a null return from the hook means it did not handle the call, so the
        // field is assigned here.
        if (interceptable == null || interceptable.invokeL(1048578, this, themeProvider) == null) {
            this.themeProvider = themeProvider;
        }
    }

    public String getThemeId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            return themeProvider.getId();
        }
        // Returns an empty string rather than null when no provider is set, so callers can compare
        // or display the result without a null check.
        return "";
    }

    public String getThemeName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            return themeProvider.getName();
        }
        return "";
    }

    public void setMode(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
            this.mode = i;
        }
    }

    public int getMode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return invokeV.intValue;
        }
        // Example: a provider id that starts with the night prefix gives 2 (MODE_AUTO); any other
        // id, or no provider, gives 0 (MODE_OFF).
        if (isNightTheme()) {
            return 2;
        }
        return 0;
    }

    public boolean isNightMode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return invokeV.booleanValue;
        }
        return isNightTheme();
    }

    public boolean isNightTheme() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return invokeV.booleanValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            String id = themeProvider.getId();
            // A provider may report a null id, which counts as not night instead of failing in
            // startsWith.
            if (id == null) {
                return false;
            }
            // This is a prefix match, so a theme id that extends the night id, for instance with
            // an extra suffix, also counts as night.
            return id.startsWith("com.baidu.browser.theme.night");
        }
        return false;
    }

    public boolean isSupported() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return invokeV.booleanValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            return themeProvider.isSupported();
        }
        return false;
    }

    public boolean isCustomTheme() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return invokeV.booleanValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            return themeProvider.isCustomTheme();
        }
        return false;
    }

    public void applyTheme() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            ThemeProvider themeProvider = this.themeProvider;
            if (themeProvider != null) {
                // Skipped without any error when no provider is set, so calling applyTheme before
                // setProvider has no effect.
                themeProvider.apply();
            }
        }
    }

    public boolean matchesTheme(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, str)) != null) {
            return invokeL.booleanValue;
        }
        ThemeProvider themeProvider = this.themeProvider;
        if (themeProvider != null) {
            return themeProvider.matches(str);
        }
        return false;
    }
}
