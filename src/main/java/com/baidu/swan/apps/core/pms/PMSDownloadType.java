package com.baidu.swan.apps.core.pms;

/**
 * 包下载的场景
 */
public enum PMSDownloadType {
    /**
     * 启动小程序时下载
     */
    LAUNCH,
    /**
     * 预下载
     */
    PRELOAD
}
