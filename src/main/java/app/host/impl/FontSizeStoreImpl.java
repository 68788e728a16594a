/*
 * Persists and restores a font size setting through the PrefStore2 singleton, under the two keys
 * declared here. bindPlugin writes a FontSizeConfig's level and scale, and loadPlugin reads them
 * back into a new FontSizeConfig, so a load after a bind returns the stored pair. unloadAll does
 * nothing locally. Every method first lets the static $ic interceptor take the call.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.display.font.FontSizeConfig;
import app.host.api.PluginLoader;
import app.storage.prefs.PrefStore2;

public class FontSizeStoreImpl implements PluginLoader {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    /**
     * These keys are shared by bindPlugin and loadPlugin. Renaming either one strands values
     * already saved under the old key, and loadPlugin then falls back to its defaults.
     */
    public static final String KEY_FONT_SIZE_LEVEL = "fontSizeLevel";
    public static final String KEY_FONT_SIZE_SCALE = "fontSizeScale";
    public transient FieldHolder $fh;

    public FontSizeStoreImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void unloadAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            return;
        }
    }

    @Override
    public void bindPlugin(Context context, FontSizeConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, context, config) == null) {
            // config must be non-null, and context is not used by the local body. The values are
            // written in two separate calls, level first and then scale.
            PrefStore2.getInstance().putInt(KEY_FONT_SIZE_LEVEL, config.getFontSizeLevel());
            PrefStore2.getInstance().putInt(KEY_FONT_SIZE_SCALE, config.getFontSizeScale());
        }
    }

    @Override
    public FontSizeConfig loadPlugin(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return (FontSizeConfig) result.objValue;
            }
        }
        // A new config is built on every call. The level falls back to 1 when nothing has been
        // stored under KEY_FONT_SIZE_LEVEL, and the scale to 0 when nothing has been stored under
        // KEY_FONT_SIZE_SCALE.
        FontSizeConfig config = new FontSizeConfig();
        config.setFontSizeLevel(PrefStore2.getInstance().getInt(KEY_FONT_SIZE_LEVEL, 1));
        config.setFontSizeScale(PrefStore2.getInstance().getInt(KEY_FONT_SIZE_SCALE, 0));
        // Example: after bindPlugin with level 3 and scale 120, this returns a config with level 3
        // and scale 120. With nothing stored, it returns level 1 and scale 0.
        return config;
    }
}
