package app.core.base.process.ipc.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import app.home.base.BaseActivity2;

/**
 * 在主进程执行一个 SwanBaseBridge。应用的组件都运行在主进程（清单未声明其他进程），
 * 所以在当前进程创建该 bridge 并调用
 */
public final class PluginDelegate {
    private PluginDelegate() {
    }

    public static PluginDelegateResult invoke(Context context, Class<? extends SwanBaseBridge> bridge, Bundle params) {
        try {
            return new PluginDelegateResult(bridge.getDeclaredConstructor().newInstance().execCall(params));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new PluginDelegateResult(null);
        }
    }

    /**
     * 为调用方的 Activity 执行一个委托（delegation），结果交给 callback。agent 是承载委托的代理
     * Activity；与 invoke 相同，委托在当前进程、调用方的 Activity 上执行
     */
    public static void startForResult(Activity activity, Class<? extends Activity> agent,
            Class<? extends BaseActivity2> delegation, Bundle params, PluginDelegateCallback callback) {
        BaseActivity2 instance;
        try {
            instance = delegation.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            callback.onDelegateResult(new PluginDelegateResult(null));
            return;
        }
        instance.start(activity, params, callback);
    }
}
