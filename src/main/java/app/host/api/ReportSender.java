package app.host.api;

import android.content.Context;

import app.limit.AppLimitInfo;
import app.home.launch.callback.ResultCallback;

/**
 * Interface for sending reports.
 * This interface provides a method to send reports with detailed information.
 */
public interface ReportSender {

    /**
     * Sends a report with the provided details.
     *
     * @param context the context in which the report is sent.
     * @param frameType the type of frame associated with the report.
     * @param reportData the data to be included in the report.
     * @param bizType the business type related to the report.
     * @param appKey the app Key associated with the report.
     * @param desc the description of the report.
     * @param reportListener callback for handling the result of the report submission.
     */
    void sendReport(Context context, String frameType, String reportData, String bizType, String appKey, String desc, ResultCallback<AppLimitInfo> reportListener);
}
