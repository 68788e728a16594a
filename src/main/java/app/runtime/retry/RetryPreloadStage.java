/*
 * Preload stage used for retries: when ready, it schedules another retry on its stored runtime if
 * either main or slave preload is enabled.
 */
package app.runtime.retry;

import androidx.annotation.NonNull;

import app.swan.apps.core.base.preload.policy.PreloadPolicy;

/**
 * 重试阶段
 */
public class RetryPreloadStage extends LiteRuntime.PreloadStage{
    public final LiteRuntime liteRuntime;
    public RetryPreloadStage(LiteRuntime liteRuntime) {
        this.liteRuntime = liteRuntime;
    }

    @Override
    public void onReady(LiteRuntime liteRuntime) {
        if (PreloadPolicy.isMainPreloadEnabled() || PreloadPolicy.isSlavePreloadEnabled()) {
            // The retry is scheduled on the runtime stored at construction, not on the one passed
            // to onReady.
            this.liteRuntime.scheduleRetry();
        }
        LiteRuntime.isLaunchLightFrame();
    }

    @NonNull
    @Override
    public String toString() {
        return "retry" + super.toString();
    }
}
