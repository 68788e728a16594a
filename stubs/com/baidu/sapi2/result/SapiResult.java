/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The outcome of a call: code 0 is success, anything else an error with its message.
 */
package com.baidu.sapi2.result;

public class SapiResult {
    public static final int SUCCESS = 0;
    /** The call needs a signed-in session and the given one is absent or stale. */
    public static final int ERROR_BDUSS_EXPIRED = 400021;
    /** The user closed the page before finishing. */
    public static final int ERROR_USER_CANCELED = -301;
    /** The SDK was used before SapiAccountManager.init. */
    public static final int ERROR_NOT_INITIALIZED = -202;

    private int resultCode = SUCCESS;
    private String resultMsg = "";

    public SapiResult() {
    }

    public SapiResult(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
