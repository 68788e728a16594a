package app.mini.framework.host.account.factory;

import android.app.Activity;

import app.plugin.result.PluginCallback;

/**
 * The host's third-party sign-in: the Alipay sign-in plugin (open) and the WeChat one (send), each
 * answering its callback with the account's fields or an error.
 */
public interface AccountFactory {
    void open(Activity activity, PluginCallback callback);

    void send(Activity activity, PluginCallback callback);
}
