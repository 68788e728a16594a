/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt:
 * the outcome of preparing the carrier's one-key login, with the carrier when it can be had.
 */
package com.baidu.sapi2.result;

public class OneKeyLoginOptResult extends SapiResult {
    private final String operator;

    public OneKeyLoginOptResult(int resultCode, String resultMsg, String operator) {
        super(resultCode, resultMsg);
        this.operator = operator;
    }

    /** The carrier code (CM, CU, CT), null when no one-key login can be had. */
    public String getOperator() {
        return operator;
    }
}
