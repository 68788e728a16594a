/*
 * Mutable result of one report attempt: a success flag plus an optional message.
 */
package anr.report;

import androidx.annotation.Nullable;

/**
 * ANR 日志上报结果类
 */
public class ReportResult {
    /**
     * Defaults to true, so the no-argument constructor yields a successful result.
     */
    public boolean success = true;

    @Nullable
    public String message = null;

    /**
     * @return 报告消息内容
     * */
    @Nullable
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ReportResult(){}

    public ReportResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    /**
     * Leaves message null, so getMessage returns null.
     */
    public ReportResult(boolean success) {
        this.success = success;
    }
}
