package app.core.base.process.ipc.delegate;

import android.os.Bundle;

/**
 * 跨进程调用的结果：调用成功时 data 为主进程返回的 Bundle
 */
public class PluginDelegateResult {
    public final Bundle data;

    public PluginDelegateResult(Bundle data) {
        this.data = data;
    }

    public boolean isOk() {
        return data != null;
    }
}
