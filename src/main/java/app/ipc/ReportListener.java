package app.ipc;

/**
 * 异常报告的接收者，见 {@link CrashReporter#setListener}
 */
public interface ReportListener {
    /**
     * @param report 异常报告（JSON 文本）
     */
    void report(String report);
}
