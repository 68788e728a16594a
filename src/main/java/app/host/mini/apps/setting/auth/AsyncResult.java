package app.host.mini.apps.setting.auth;

/**
 * The outcome of an asynchronous step, such as asking for a scope: its data, or the error that
 * stopped it.
 *
 * @param <T> type of the data
 */
public class AsyncResult<T> {
    private final T data;
    private final AuthException error;

    private AsyncResult(T data, AuthException error) {
        this.data = data;
        this.error = error;
    }

    public static <T> AsyncResult<T> ok(T data) {
        return new AsyncResult<>(data, null);
    }

    public static <T> AsyncResult<T> fail(int errorCode) {
        return new AsyncResult<>(null, new AuthException(errorCode, PermissionUtils.getErrorMessage(errorCode)));
    }

    public boolean isOk() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public AuthException getError() {
        return error;
    }

    /**
     * @return the error's code, 0 when there is none
     */
    public int getErrorCode() {
        return error == null ? 0 : error.errorCode;
    }

    /**
     * The error of a failed step, with its code.
     */
    public static class AuthException extends Exception {
        public final int errorCode;

        public AuthException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }
}
