/*
 * Holds the download module's settings: a tag string, a fixed retry count and request method
 * returned by the getters, column-name constants for stored download records, and an optional
 * storage backend set through setStore.
 */
package ad.download.config;

import app.game.ad.download.service.DownloadStorage;

/**
 * DownloadConfig.java
 * 下载模块使用的配置参数
 *
 */
public class DownloadConfig {

    public static final String DOWNLOAD_TAG = "AdDownload";
    public static final int DEFAULT_RETRY_COUNT = 3;
    public static final String DEFAULT_METHOD = "GET";

    /**
     * 下载信息存储定义
     */
    public static class DownloadColumns {
        public static final String ID = "_id";
        public static final String URI = "uri";
        public static final String PACKAGE_NAME = "packagename";
        public static final String PATH = "path";
        public static final String SIZE = "size";
        public static final String PROGRESS = "progress";
        public static final String STATUS = "status";
        public static final String CREATE_AT = "createAt";
    }

    public DownloadStorage store;

    public DownloadStorage getStore() { return store; }

    /**
     * Returns this so calls can be chained; if no store is set, DownloadManager creates its own
     * DownloadDatabase instead.
     */
    public DownloadConfig setStore(DownloadStorage store) {
        this.store = store;
        return this;
    }

    /**
     * Always returns 3, and DownloadManager uses this one value as both its thread pool size and
     * its cap on running tasks.
     */
    public int getRetryCount() {
        return DEFAULT_RETRY_COUNT;
    }

    public String getMethod() {
        return DEFAULT_METHOD;
    }
}
