/*
 * Mutable counters for two phases: prefetch requests sent, succeeded and failed, and script reads
 * of prefetched data attempted, succeeded and failed. BackgroundFetchApi and FetchCallback update
 * the read counters, and reset zeroes all six.
 */
package app.lightframe.prefetch;

import androidx.annotation.NonNull;

public class PrefetchStats {
    public int readCount;
    public int readFailCount;
    public int readSuccessCount;
    public int requestCount;
    public int requestFailCount;
    public int requestSuccessCount;

    public PrefetchStats() {
    }

    /**
     * Despite its name, this raises readCount; BackgroundFetchApi calls it once per read attempt.
     */
    public void recordRequest() {
        this.readCount++;
    }

    public void recordReadFailure() {
        this.readFailCount++;
    }

    public void recordReadSuccess() {
        this.readSuccessCount++;
    }

    /**
     * Updates requestCount: a prefetch request was sent.
     */
    public void recordRequestStart() {
        this.requestCount++;
    }

    public void recordRequestFailure() {
        this.requestFailCount++;
    }

    public void recordRequestSuccess() {
        this.requestSuccessCount++;
    }

    public void reset() {
        this.requestCount = 0;
        this.requestSuccessCount = 0;
        this.requestFailCount = 0;
        this.readCount = 0;
        this.readSuccessCount = 0;
        this.readFailCount = 0;
    }

    /**
     * Lists request counts first, then read counts, each segment ending in "; ". For example, one
     * recordRequestStart, one recordRequestSuccess and two recordRequest calls give request counts
     * 1, 1, 0 and read counts 2, 0, 0.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("预取请求: 发起");
        sb.append(this.requestCount);
        sb.append("个, 成功");
        sb.append(this.requestSuccessCount);
        sb.append("个, 失败");
        sb.append(this.requestFailCount);
        sb.append("个; ");
        sb.append("获取预取数据: 获取");
        sb.append(this.readCount);
        sb.append("次, 成功");
        sb.append(this.readSuccessCount);
        sb.append("次, 失败");
        sb.append(this.readFailCount);
        sb.append("次; ");
        return sb.toString();
    }
}
