/*
 * Passes crash reports to one static listener. reportException turns an exception into a JSON
 * report string, while dispatchReport forwards an already built string unchanged; with no listener
 * set, both drop the report.
 */
package app.ipc;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常堆栈记录器
 */
public class CrashReporter {

    public static ReportListener listener;

    /**
     * 设置异常记录器
     * @param listener 监听
     */
    public static void setListener(ReportListener listener) {
        CrashReporter.listener = listener;
    }

    public CrashReporter() {
    }

    /**
     * 提交一个异常堆栈
     * @param e 异常
     */
    public static void reportException(Exception e) {
        // Reading the listener once into a local keeps a concurrent setListener(null) from causing
        // a NullPointerException between the check and the call.
        ReportListener l = listener;
        if(l != null) {
            l.report(buildReport(e).toString());
        }
    }

    /**
     * 分发异常消息
     * @param report 异常报告
     */
    public static void dispatchReport(String report) {
        ReportListener l = listener;
        if(l != null) {
            l.report(report);
        }
    }

    /**
     * 构造异常堆栈信息
     * @param e 异常
     * @return 异常报告
     */
    public static JSONObject buildReport(Exception e) {
        JSONObject report = new JSONObject();
        try {
            report.put("process_name", DbManager.getProcessName());
            report.put("stack_trace", Log.getStackTraceString(e));
            report.put("process_info", DbManager.getProcessInfo());
            report.put("report_time", System.currentTimeMillis());
        } catch (JSONException ie) {
        }
        return report;
    }

}
