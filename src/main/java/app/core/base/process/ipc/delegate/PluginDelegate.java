package app.core.base.process.ipc.delegate;

import android.content.Context;
import android.os.Bundle;

import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;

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
}
