/*
 * Groups fixed values into nested interfaces: mode and state numbers, status codes held as
 * strings, keys for app info entries and API call parameters, and app id strings. Besides these
 * constants, the class has only a constructor, which hands control to the Titan interceptor when
 * one is installed.
 */
package app.service;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Shared constants for API parameters, app info keys and app ids.
 */
public class ServiceConstants {
    /** Titan runtime interceptor. */
    public static Interceptable $ic;
    /**
     * Being transient, $fh is skipped by Java serialization; no code in this class reads or writes
     * it.
     */
    public transient FieldHolder $fh;

    /**
     * When $ic is set, a fresh InitContext is passed to invokeUnInit; if bit 0 of the returned
     * flag is set, the interceptor receives this object through thisArg, runs invokeInitBody, and
     * the constructor returns.
     */
    public ServiceConstants() {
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

    /**
     * The same numbers 0 and 1 appear in both the MODE and STATE groups, so a bare int does not
     * show which group it belongs to.
     */
    public interface ModeFlags {
        int MODE_DEFAULT = 0;
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;

        int STATE_NONE = 0;
        int STATE_ONE = 1;
        int STATE_UNKNOWN = -1;
    }

    /**
     * These codes are strings, so they must be compared with equals; for example the int 1 does
     * not match KIND_1.
     */
    public interface StatusCodes {
        String KIND_0 = "0";
        String KIND_1 = "1";
        String KIND_2 = "2";
        String KIND_3 = "3";
    }

    public interface AppInfoKeys {
        /** Keys of app info entries. */
        String APP_ID = "app_id";
        String NAME = "name";
        String ICON_URL = "icon_url";
        String TYPE = "type";
        String APP_CATEGORY = "app_category";
    }

    public interface ApiParams {
        /** Parameter keys of API calls. */
        String OPTIONS = "options";
        String SUCCESS_CALLBACK = "successCallback";
        String ERROR_CALLBACK = "errorCallback";
        String SOURCE = "source";
        String SNAPSHOT = "snapshot";
        String FORCE_LIGHT_THEME = "forceLightTheme";
        String CALL_BACK = "callBack";
        String INFO = "info";
        String SCREEN_ORIENTATION = "screenOrientation";
        String FRAME_TYPE = "frameType";
        String PLUGIN = "plugin";
        String LOCAL = "local";
        String PARAMS = "params";
        String ERROR_CODE = "errorCode";
        String ERROR_MSG = "errorMsg";
        /**
         * INVALID_INDEX is the only int among these string keys; -1 lies outside any zero-based
         * index.
         */
        int INVALID_INDEX = -1;
        String ERROR_OCCUR = "error occur";
    }

    public interface AppIds {
        String PLUGIN_APP_ID_1 = "1201004510074000";
        String PLUGIN_APP_ID_2 = "1201004410071000";
        String PLUGIN_APP_ID_3 = "1211004810077000";
        String PLUGIN_APP_ID_4 = "1211006300000000";
    }
}
