/*
 * Handles the web view's request to invoke an app by placing a new DbManager on the activity for
 * each call and passing it the method, scheme, parameters and result holder.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.dto.PassNameValuePair;
import com.baidu.sapi2.invoke.DbManager;

import java.util.List;

public class InvokeScAppHandler implements SapiWebView.InvokeScAppCallback {

    private final BaseActivity activity;

    public InvokeScAppHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvokeScApp(String method, String schame, List<PassNameValuePair> params,
                              SapiWebView.InvokeScAppCallback.InvokeScAppResult result) {
        BaseActivity.setDbManager(activity, new DbManager());
        BaseActivity.getDbManager(activity).invokeScApp(activity, method, schame, params, result);
    }
}
