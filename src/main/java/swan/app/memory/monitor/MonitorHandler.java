/*
 * Turns monitor messages into MonitorRecords on the monitor's handler thread, each capturing page,
 * time, CPU usage and usually memory figures. Message 1 records the launch and starts a loop of
 * delayed message 8 samples, which runs until an arrive message (3) sets the running flag or the
 * launch cap is reached. Message 3 then starts a loop of message 9 samples bounded by the run cap.
 * Messages 4 and 5 store preload records in the monitor's map and 7 records a navigation URL,
 * while 2 and 6 add a final record and call stop, which sends everything; unknown ids are ignored.
 */
package swan.app.memory.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.runtime.SwanAppRuntime;

/**
 * 自定义Handler处理内存监控消息
 */
public class MonitorHandler extends Handler {

    private final MemoryMonitor monitor;

    public MonitorHandler(MemoryMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:
                MemoryMonitor.setLaunchRecord(monitor,
                        new MonitorRecord.Builder()
                                .setEvent("launch").setTimestamp(System.currentTimeMillis())
                                .setCpuUsage(monitor.getCpuUsageText())
                                .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                                .setPssMemory(MemoryMonitor.getPssMemoryText(monitor)).build());
                // Kept in the map rather than the reporter, so only the latest launch record is
                // sent at stop.
                MemoryMonitor.getEvents(monitor).put(1,
                        MemoryMonitor.getLaunchRecord(monitor));

                // Only the first launch message before arrive starts the loop; later ones just
                // replace the stored record, since launchCount only grows until stop.
                if (!MemoryMonitor.isRunning(monitor) && MemoryMonitor.getLaunchCount(monitor) == 0) {
                    if (MemoryMonitor.getMaxLaunchSamples() > 0) {
                        // Example with a cap of 2: this schedules the first sample and the count
                        // becomes 1, the first message 8 sees 1 < 2 and schedules another, and the
                        // second sees 2 < 2 false, so the loop ends after two samples.
                        MemoryMonitor.getHandler(monitor).sendEmptyMessageDelayed(
                                8, MemoryMonitor.getLaunchIntervalMillis());
                        MemoryMonitor.incrementLaunchCount(monitor);
                    }
                }
                break;
            case 4:
                // Stored like the launch record and overwriting any earlier one; nothing is
                // scheduled.
                MemoryMonitor.setPreloadStartRecord(monitor,
                        new MonitorRecord.Builder()
                                .setEvent("preloadStart")
                                .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                                .setTimestamp(System.currentTimeMillis())
                                .setCpuUsage(monitor.getCpuUsageText())
                                .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                                .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                                .build());
                MemoryMonitor.getEvents(monitor).put(
                        4, MemoryMonitor.getPreloadStartRecord(monitor));
                break;
            case 5:
                MemoryMonitor.setPreloadEndRecord(monitor,
                        new MonitorRecord.Builder()
                                .setEvent("preloadEnd")
                                .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                                .setTimestamp(System.currentTimeMillis())
                                .setCpuUsage(monitor.getCpuUsageText())
                                .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                                .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                                .build());
                MemoryMonitor.getEvents(monitor).put(5,
                        MemoryMonitor.getPreloadEndRecord(monitor));
                break;
            case 3:
                MonitorRecord arriveRecord = new MonitorRecord.Builder()
                        .setEvent("arrive")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                        .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(3, arriveRecord);
                // Setting the flag ends the launch loop at its next message 8 check and keeps the
                // run loop going.
                MemoryMonitor.setRunning(monitor, true);

                // The run loop starts only when no run sample has been scheduled since the last
                // stop, so a second arrive adds a record without starting a second loop.
                if (MemoryMonitor.getRunCount(monitor) == 0 && MemoryMonitor.getMaxRunSamples() > 0) {
                    MemoryMonitor.getHandler(monitor).sendEmptyMessageDelayed(
                            9, MemoryMonitor.getRunIntervalMillis());
                    MemoryMonitor.incrementRunCount(monitor);
                }
                break;
            case 2:
                // String.valueOf turns a missing obj into "null" instead of failing.
                String errorCode = String.valueOf(msg.obj);
                MonitorRecord errorRecord = new MonitorRecord.Builder()
                        .setEvent("error")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                        .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                        .setErrorCode(errorCode)
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(2, errorRecord);
                // The error record is added before stop so it is part of the report that stop
                // sends; stop also cancels any pending samples.
                monitor.stop();
                break;
            case 6:
                MonitorRecord closeRecord = new MonitorRecord.Builder()
                        .setEvent("close")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                        .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(6, closeRecord);
                monitor.stop();
                break;
            case 7:
                // obj is cast to String, which is what postStringEvent sends.
                String navigationUrl = (String) msg.obj;
                MonitorRecord navigationRecord = new MonitorRecord.Builder()
                        .setEvent("navigation")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                        .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                        .setNavigationUrl(navigationUrl)
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(7, navigationRecord);
                break;
            case 8:
                // Launch-phase samples record only CPU usage, not memory.
                MonitorRecord launchDurationRecord = new MonitorRecord.Builder()
                        .setEvent("launchDuration")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(8, launchDurationRecord);

                // Reschedules while arrive hasn't happened and fewer than the cap have been
                // scheduled; with the defaults that is up to 50 samples 500 ms apart.
                if (!MemoryMonitor.isRunning(monitor)
                        && MemoryMonitor.getLaunchCount(monitor) < MemoryMonitor.getMaxLaunchSamples()) {
                    MemoryMonitor.getHandler(monitor).sendEmptyMessageDelayed(
                            8, MemoryMonitor.getLaunchIntervalMillis());
                    MemoryMonitor.incrementLaunchCount(monitor);
                }
                break;
            case 9:
                MonitorRecord runDurationRecord = new MonitorRecord.Builder()
                        .setEvent("runDuration")
                        .setPage(SwanAppRuntime.getInstance().getCurrentPage())
                        .setTimestamp(System.currentTimeMillis())
                        .setCpuUsage(monitor.getCpuUsageText())
                        .setAvailableMemory(MemoryMonitor.getAvailableMemoryText(monitor))
                        .setPssMemory(MemoryMonitor.getPssMemoryText(monitor))
                        .build();
                MemoryMonitor.getReporter(monitor).addRecord(9, runDurationRecord);

                // Continues every run interval until the run cap is reached or stop clears pending
                // messages; with the defaults that is up to 100 samples 5000 ms apart.
                if (MemoryMonitor.isRunning(monitor)
                        && MemoryMonitor.getRunCount(monitor) < MemoryMonitor.getMaxRunSamples()) {
                    MemoryMonitor.getHandler(monitor).sendEmptyMessageDelayed(
                            9, MemoryMonitor.getRunIntervalMillis());
                    MemoryMonitor.incrementRunCount(monitor);
                }
                break;
            default:
                break;
        }
    }
}
