package app.lightframe.prefetch;

import app.core.swan.framework.api.result.ApiResult2;
import app.log.SwanLog;

/**
 * Keeps a waiting read's callback and stats so the result can be delivered and counted when the
 * prefetch completes.
 */
public class FetchCallback implements PrefetchListener {
    public final String cb;
    public final BackgroundFetchApi outer;
    public final PrefetchStats stats;

    public FetchCallback(BackgroundFetchApi backgroundFetchApi, String str, PrefetchStats prefetchStats) {
        this.outer = backgroundFetchApi;
        this.cb = str;
        this.stats = prefetchStats;
    }

    @Override
    public void onSuccess(String str, PrefetchResponse prefetchResponse) {
        BackgroundFetchApi.deliverResult(this.outer, this.cb, prefetchResponse);
        SwanLog.d(BackgroundFetchApi.LIGHT_FRAME_API, "onSuccess:" + str);
        this.stats.recordReadSuccess();
    }

    @Override
    public void onFail(String str, int i, String str2) {
        // The error code i is dropped. The callback always gets 1001 with the message.
        this.outer.invokeCallback(this.cb, new ApiResult2(1001, str2));
        SwanLog.d(BackgroundFetchApi.LIGHT_FRAME_API, "onFailure:" + str + ";errorMsg=" + str2);
        this.stats.recordReadFailure();
    }
}
