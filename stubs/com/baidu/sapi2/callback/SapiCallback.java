/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The callback of an account service call: onStart, then onSuccess or onFailure, then onFinish.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

public interface SapiCallback<R extends SapiResult> {
    void onStart();

    void onFinish();

    void onSuccess(R result);

    void onFailure(R result);
}
