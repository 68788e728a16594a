package app.core.base.process.ipc.delegate;

import androidx.annotation.NonNull;

/**
 * 委托执行结束时收到其结果
 */
public interface PluginDelegateCallback {
    void onDelegateResult(@NonNull PluginDelegateResult result);
}
