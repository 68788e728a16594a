/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The listener of a login or register page. beforeSuccess gets the new session before onSuccess.
 */
package com.baidu.sapi2.shell.listener;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.result.WebAuthResult;

public abstract class WebAuthListener {
    public void beforeSuccess(SapiAccount session) {
    }

    public abstract void onSuccess(WebAuthResult result);

    public abstract void onFailure(WebAuthResult result);

    public void onSuccess(SapiResult result) {
        onSuccess((WebAuthResult) result);
    }

    public void onFailure(SapiResult result) {
        onFailure((WebAuthResult) result);
    }
}
