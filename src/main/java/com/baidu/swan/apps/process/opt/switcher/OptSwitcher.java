package com.baidu.swan.apps.process.opt.switcher;

/**
 * 小程序进程的挂起与回收策略
 */
public interface OptSwitcher {
    /**
     * 距离挂起还剩的秒数，-1 表示没有配额
     */
    int getRemainingSeconds();

    boolean canSuspendAll();

    boolean canSuspendInBackground();

    boolean canSuspendWhenIdle();

    boolean canKillOnExit();
}
