/*
 * Stand-in for the third-party sign-in plugins (Alipay, WeChat): they are sign-in services of other
 * makers that this build does not have, so every sign-in is refused and the caller stays signed out.
 * The carrier's one-key login goes to the carrier SDK's stand-in (no SIM card unless a test sets one).
 */
package app.mini.module.account.impl;

import android.app.Activity;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;

import app.mini.framework.host.account.factory.AccountFactory;
import app.plugin.result.PluginCallback;

public class SwanAccountFactory implements AccountFactory {
    /** The error the plugins give when their sign-in cannot be had. */
    public static final int ERROR_UNAVAILABLE = 10004;

    @Override
    public void open(Activity activity, PluginCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, "Alipay sign-in is not available");
    }

    @Override
    public void send(Activity activity, PluginCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, "WeChat sign-in is not available");
    }

    @Override
    public void prepareOneKeyLogin(String scene, int timeoutMs, OneKeyLoginOptCallback callback) {
        new OneKeyLoginSdkCall().preGetPhoneInfo(timeoutMs, callback);
    }

    @Override
    public void getOneKeyLoginToken(OneKeyLoginSdkCall.TokenListener listener) {
        new OneKeyLoginSdkCall().getToken(listener);
    }
}
