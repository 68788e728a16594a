package com.baidu.kc.network;

/**
 * A request that failed: the server's error code as an ErrorCode (UNKNOWN for codes the app does
 * not list) and the message to show, the server's own when it sent one.
 */
public class ApiException extends RuntimeException {
    public final ErrorCode localErrorCode;
    public final int errorCode;
    public final String errorMessage;

    public ApiException(ErrorCode errorCode) {
        this(errorCode, errorCode.getErrorInfo());
    }

    public ApiException(ErrorCode errorCode, String errorMessage) {
        super(errorMessage);
        this.localErrorCode = errorCode;
        this.errorCode = errorCode.getErrorNo();
        this.errorMessage = errorMessage;
    }

    public ErrorCode getLocalErrorCode() {
        return localErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
