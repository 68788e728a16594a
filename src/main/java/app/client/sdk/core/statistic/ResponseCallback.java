package app.client.sdk.core.statistic;

import android.util.Log;

/**
 * Stability reports of the mini-app runtime.
 */
public final class ResponseCallback {
    private ResponseCallback() {
    }

    /** One report: its code, the app it concerns, the key involved and a detail text. */
    public static final class DismissListener {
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

        /** Writes the report to the log. */
        public void report() {
            Log.w("SwanStability", "code=" + code + " appKey=" + appKey + " key=" + key + "\n" + detail);
        }
    }
}
