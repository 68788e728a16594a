package app.mini.framework.host.account.factory;

import android.app.Activity;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;

import app.plugin.result.PluginCallback;

/**
 * The host's third-party sign-in: the Alipay sign-in plugin (open) and the WeChat one (send), each
 * answering its callback with the account's fields or an error; and the carrier's one-key login,
 * which reads the token of the device's phone number.
 */
public interface AccountFactory {
    void open(Activity activity, PluginCallback callback);

    void send(Activity activity, PluginCallback callback);

    /** Prepares the carrier's one-key login for the scene, within timeoutMs. */
    void prepareOneKeyLogin(String scene, int timeoutMs, OneKeyLoginOptCallback callback);

    /** Asks the carrier for the token of the device's phone number. */
    void getOneKeyLoginToken(OneKeyLoginSdkCall.TokenListener listener);
}
