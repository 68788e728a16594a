package app.client.sdk.core.statistic;

import app.log.SwanLog;

/**
 * Reports of the mini-app host's statistics.
 */
public final class ResponseCallback {

    private ResponseCallback() {
    }

    /**
     * A stability report: an error code with the app, key and detail it happened on. The host has
     * no statistics server, so a report goes to the log.
     */
    public static class DismissListener {
        public static final String TAG = "SwanStability";
        private final int code;
        private String appKey;
        private String key;
        private String detail;

        public DismissListener(int code) {
            this.code = code;
        }

        public DismissListener appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public DismissListener key(String key) {
            this.key = key;
            return this;
        }

        public DismissListener detail(String detail) {
            this.detail = detail;
            return this;
        }

        public void report() {
            SwanLog.error(TAG, "code=" + code + " appKey=" + appKey + " key=" + key + " detail=" + detail);
        }
    }
}
