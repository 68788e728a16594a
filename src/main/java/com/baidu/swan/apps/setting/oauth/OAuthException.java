/*
 * Unchecked exception that carries an integer error code alongside the usual message and cause.
 * Each constructor passes its other arguments to RuntimeException and stores the code in a public
 * field.
 */
package com.baidu.swan.apps.setting.oauth;

import android.annotation.TargetApi;

public class OAuthException extends RuntimeException {
    public int errorCode;

    public OAuthException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * With no message passed, getMessage returns null; only the code describes the error.
     */
    public OAuthException(int errorCode) {
        this.errorCode = errorCode;
    }

    public OAuthException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public OAuthException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * The annotation only tells lint that this constructor targets API 24 and up.
     */
    @TargetApi(24)
    public OAuthException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, int errorCode) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.errorCode = errorCode;
    }
}
