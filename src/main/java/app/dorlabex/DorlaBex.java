/*
 * Reports as "1" or "0" whether the checker marks frame MTJ as disabled for a mini-program; when
 * no app info is passed, it falls back to the running SwanApp's PMS app info.
 */
package app.dorlabex;

import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSAppInfo;

import app.mini.program.core.AppConfig;
import app.mini.program.core.module.mtj.FrameMtjChecker;
import app.runtime.SwanApp;

/**
 * MTJ 相关的 config 配置
 * 
 */
public class DorlaBex {

    public static final String TAG = "DorlaBexInfo";

    public static final boolean DEBUG = AppConfig.DEBUG;

    public static final String KEY_DISABLE_FRAME_MTJ = "disableFrameMtj";

    public static final String VALUE_TRUE = "1";
    public static final String VALUE_FALSE = "0";

    public static String getDisableFrameMtj(@Nullable PMSAppInfo appInfo) {
        // 未传入时取当前小程序的 appInfo
        if (appInfo == null) {
            // If no SwanApp is running, appInfo stays null and is still passed to the checker.
            SwanApp app = SwanApp.get();
            if (app != null) {
                appInfo = app.getInfo().getPmsAppInfo();
            }
        }
        // True maps to VALUE_TRUE ("1"); false maps to VALUE_FALSE ("0").
        String value = FrameMtjChecker.getInstance().isFrameMtjDisabled(appInfo) ? VALUE_TRUE : VALUE_FALSE;
        if (DEBUG) {
            String message = KEY_DISABLE_FRAME_MTJ + ":" + value;
        }
        return value;
    }
}
