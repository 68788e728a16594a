package app.core.base.process.ipc.delegate.bridge;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 跨进程调用的主进程端：PluginDelegate 以参数 Bundle 调用 execCall，返回结果 Bundle
 */
public abstract class SwanBaseBridge {
    /** The reply a bridge fills and returns. */
    protected final Bundle result = new Bundle();

    public abstract Bundle execCall(@NonNull Bundle bundle);
}
