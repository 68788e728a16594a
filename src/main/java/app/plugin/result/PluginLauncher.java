/*
 * Starts a plugin request and returns its outcome as a Bundle to a ResultCallback. When
 * SwanFeatureGate is enabled, the account object from DefaultAccountFactory runs open or send
 * directly, and BundleCallback turns the JSON reply into the Bundle. Otherwise PluginDelegate
 * starts a delegate activity, and ResultForwarder or DelegateResultForwarder unwraps its result.
 * startPlugin pairs open with PluginResultActivity; startPluginAlt pairs send with
 * ResultDelegateActivity.
 */
package app.plugin.result;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.agent.activity.PluginDelegateActivity;

import app.account.DefaultAccountFactory;
import app.home.launch.callback.ResultCallback;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.process.util.SwanFeatureGate;

public class PluginLauncher {
    /**
     * This is the key under which both delegate activities nest their result Bundle and the
     * forwarders read it back.
     */
    public static final String RESULT_KEY = "result";
    public static final String ERR_CODE_KEY = "errCode";
    public static final String FAIL_MSG_KEY = "failMsg";
    public static final String SUCCESS_KEY = "success";



    // Runs the request directly when enabled, otherwise through the delegate activity.
    public static void startPlugin(@NonNull Activity activity, @NonNull ResultCallback<Bundle> callback) {
        if (SwanFeatureGate.isEnabled()) {
            openPlugin(activity,callback);
        } else {
            startDelegate(activity,callback);
        }
    }

    public static void startDelegate(@NonNull Activity activity,  @NonNull ResultCallback<Bundle> callback) {
        PluginDelegate.startForResult(activity, PluginDelegateActivity.class, PluginResultActivity.class, null, new ResultForwarder(callback));
    }

    public static void openPlugin(@NonNull Activity activity, @NonNull ResultCallback<Bundle> callback) {
        DefaultAccountFactory.createDefault().open(activity, createCallback(callback));
    }


    public static void sendPlugin(@NonNull Activity activity, @NonNull ResultCallback<Bundle> callback) {
        DefaultAccountFactory.createDefault().send(activity, createCallback(callback));
    }

    /**
     * Uses the same gate as startPlugin, but with send instead of open.
     */
    public static void startPluginAlt(@NonNull Activity activity, @NonNull ResultCallback<Bundle> callback){
        if (SwanFeatureGate.isEnabled()) {
            sendPlugin(activity,callback);
        } else {
            startDelegateActivity(activity,callback);
        }
    }

    public static void startDelegateActivity(@NonNull Activity activity, @NonNull ResultCallback<Bundle> callback){
        PluginDelegate.startForResult(activity, PluginDelegateActivity.class, ResultDelegateActivity.class, null, new DelegateResultForwarder(callback));
    }

   public static PluginCallback createCallback(@NonNull ResultCallback<Bundle> callback){
        // A fresh Bundle is made for each call, so results from separate requests don't mix.
        Bundle result = new Bundle();
        return new BundleCallback(result,callback);
   }
}
