/*
 * Listener registered with the prefetch manager when a read arrives while its prefetch is still
 * pending. It holds the API, the callback id and the stats, and on completion it answers that
 * callback once and records one read success or failure.
 */
package app.lightframe.prefetch;

import app.core.swan.framework.api.result.ApiResult2;
import app.log.SwanLog;

public class FetchCallback implements PrefetchListener {
    public final String cb;
    public final BackgroundFetchApi outer;
    public final PrefetchStats stats;

    public FetchCallback(BackgroundFetchApi api, String callbackId, PrefetchStats prefetchStats) {
        this.outer = api;
        this.cb = callbackId;
        this.stats = prefetchStats;
    }

    /**
     * Delivers through BackgroundFetchApi.respond, so the script receives the same statusCode,
     * url, timestamp and data fields as from the cache.
     */
    @Override
    public void onSuccess(String url, PrefetchResponse prefetchResponse) {
        BackgroundFetchApi.deliverResult(this.outer, this.cb, prefetchResponse);
        SwanLog.d(BackgroundFetchApi.LIGHT_FRAME_API, "onSuccess:" + url);
        this.stats.recordReadSuccess();
    }

    @Override
    public void onFail(String url, int errorCode, String errorMsg) {
        // The error code is dropped. The callback always gets 1001 with the message.
        this.outer.invokeCallback(this.cb, new ApiResult2(1001, errorMsg));
        SwanLog.d(BackgroundFetchApi.LIGHT_FRAME_API, "onFailure:" + url + ";errorMsg=" + errorMsg);
        this.stats.recordReadFailure();
    }
}
