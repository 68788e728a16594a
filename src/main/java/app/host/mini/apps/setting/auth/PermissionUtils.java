package app.host.mini.apps.setting.auth;

import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.log.SwanLog;

/**
 * Reads the outcome of a scope request.
 */
public final class PermissionUtils {
    public static final String TAG = "SwanAppAuth";

    public static final int ERR_INTERNAL = 10001;
    public static final int ERR_NETWORK = 10002;
    public static final int ERR_USER_DENY = 10003;
    public static final int ERR_USER_NOT_LOGIN = 10004;
    public static final int ERR_SYSTEM_DENY = 10005;
    public static final int ERR_NO_DATA = 10006;

    private PermissionUtils() {
    }

    /**
     * @return whether the request ended with the scope granted
     */
    public static boolean isAuthorized(AsyncResult<?> result) {
        return result != null && result.isOk() && result.getData() instanceof AuthResultModel.AuthInfo
                && ((AuthResultModel.AuthInfo) result.getData()).authorized;
    }

    public static boolean isSuccess(AsyncResult<?> result) {
        return isAuthorized(result);
    }

    public static boolean isGranted(AsyncResult<?> result) {
        return isAuthorized(result);
    }

    public static boolean isOk(AsyncResult<?> result) {
        return isAuthorized(result);
    }

    public static boolean checkAuthResult(AsyncResult<?> result) {
        return isAuthorized(result);
    }

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case ERR_NETWORK:
                return "network error";
            case ERR_USER_DENY:
                return "user deny";
            case ERR_USER_NOT_LOGIN:
                return "user not logged in";
            case ERR_SYSTEM_DENY:
                return "system deny";
            case ERR_NO_DATA:
                return "no data";
            default:
                return "internal error";
        }
    }

    public static void report(String msg, boolean error) {
        if (error) {
            SwanLog.error(TAG, msg);
        } else {
            SwanLog.info(TAG, msg);
        }
    }
}
