/*
 * Part of the stand-in for the app's servers (see StandInServer): a refused request, answered in
 * the envelope with the app's own error numbers (com.baidu.kc.network.ErrorCode).
 */
package server;

public class ApiError extends Exception {
    public static final int INTERNAL_ERROR = 1000;
    public static final int PARAM_ERR = 1001;
    public static final int USER_NOT_LOGIN = 1002;
    public static final int API_NOT_FOUND = 1006;

    public final int errorCode;

    public ApiError(int errorCode, String info) {
        super(info);
        this.errorCode = errorCode;
    }
}
