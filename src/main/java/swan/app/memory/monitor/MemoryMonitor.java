/*
 * Samples CPU usage, available system memory and process PSS at points in a mini app's life, and
 * sends them as one statistics event when the app errors or closes. Callers post numbered messages
 * through the singleton's post methods, which start a dedicated handler thread on first use;
 * MonitorHandler turns each message into a MonitorRecord on that thread. Launch, preload-start and
 * preload-end records are held in a map until stop, while other records go straight into the
 * current StatReporter. Sampling intervals and sample caps come from server configuration read
 * once when the class loads. Pause and resume each replace the reporter without sending it, so
 * only stop delivers collected records.
 */
package swan.app.memory.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import swan.app.core.node.config.switches.MemoryConfig;
import app.log.SwanLog;
import app.launch.model.info.LaunchInfo;
import app.runtime.SwanApp;
import host.sdk.miniapp.core.statistic.EventReporter;
import swan.app.core.runtime.stats.event.StatReporter;
import swan.app.core.ads.common.util.AdScreenUtils;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import swan.app.core.runtime.env.state.RuntimeStatus;
import app.limit.AppLimitInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 记录app各流程内存占用情况
 */
public class MemoryMonitor {

    public static final String TAG = "SwanAppMemoryMonitor";
    public static final String threadName = "memory_monitor";

    public static final float MS_PER_SECOND = 1000;
    public static final double DEFAULT_LAUNCH_SECONDS = 0.5;
    public static final double DEFAULT_RUN_SECONDS = 5;
    public static final int DEFAULT_LAUNCH_SAMPLES = 50;
    public static final int DEFAULT_RUN_SAMPLES = 100;
    public static final boolean debugFlag = SwanApp.DEBUG;

    /**
     * Read once when the class loads and consulted only by the constructor, which uses it to set
     * monitorActive.
     */
    public static final boolean monitorEnabled =
            MemoryConfig.getInstance().isMonitorEnabled();
    /**
     * Configured seconds converted to milliseconds, e.g. the default 0.5 becomes 500 ms; text that
     * doesn't parse as a number falls back to the default.
     */
    public static final long launchIntervalMillis =
            (long) (parseDoubleConfig(
                    MemoryConfig.getInstance().getLaunchInterval(), DEFAULT_LAUNCH_SECONDS) * MS_PER_SECOND);
    /**
     * Same conversion for the run-phase interval, e.g. the default 5 becomes 5000 ms between run
     * samples.
     */
    public static final long runIntervalMillis =
            (long) (parseDoubleConfig(
                    MemoryConfig.getInstance().getRunInterval(), DEFAULT_RUN_SECONDS) * MS_PER_SECOND);
    /**
     * Upper bound on launch-phase samples per session; 0 or less keeps MonitorHandler from
     * starting the launch sampling loop at all.
     */
    public static final int maxLaunchSamples =
            parseIntConfig(MemoryConfig.getInstance().getLaunchSampleCount(), DEFAULT_LAUNCH_SAMPLES);
    public static final int maxRunSamples =
            parseIntConfig(MemoryConfig.getInstance().getRunSampleCount(), DEFAULT_RUN_SAMPLES);
    public static final String MEM_FORMAT = "#.###";
    /**
     * Gates canReport; it is set true only by the constructor when the config switch is on and is
     * never cleared here.
     */
    public static boolean monitorActive;
    public static final float MB_SIZE = 1024 * 1024;
    public static final float KB_SIZE = 1024;

    /**
     * Total device memory in MB, cached across instances; -1 means not yet read, and it is filled
     * on the first formatTotalMemory call.
     */
    public static float totalMemoryMb = -1;

    public Handler handler;
    public HandlerThread thread;
    public static ActivityManager activityManager;

    /**
     * Counts the delayed samples scheduled so far for each loop; MonitorHandler compares them to
     * the caps, and stop sets them back to zero.
     */
    public int launchCount;
    public int runCount;
    /**
     * Becomes true once an arrive message is handled, which ends the launch sampling loop and lets
     * the run loop continue.
     */
    public boolean isRunning;

    public StatReporter reporter;
    /**
     * Set by stop and cleared by resume; while it is set, the post methods drop events and a
     * second stop returns early.
     */
    public AtomicBoolean stopped;
    /**
     * Kept open between samples so that readCpuUsage only seeks back to the start instead of
     * reopening the files; clearState closes them.
     */
    public RandomAccessFile cpuStatFile;
    public RandomAccessFile procStatFile;

    /**
     * Tick totals from the previous CPU read; null means no baseline has been taken yet.
     */
    public Long lastTotalCpu;
    public Long lastProcessCpu;

    public MonitorRecord launchRecord;
    public MonitorRecord preloadStartRecord;
    public MonitorRecord preloadEndRecord;

    /**
     * Latest launch, preload-start and preload-end records keyed by message id; a repeat of the
     * same id replaces the earlier record, and stop sends whatever is held.
     */
    public Map<Integer, MonitorRecord> cachedEvents;
    public volatile static MemoryMonitor instance;

    public DecimalFormat decimalFormat;

    static {
        // Resolved once when the class loads, so the app context must be available before the
        // class is first used.
        activityManager = (ActivityManager) SwanServiceLocator.getAppContext().getSystemService(
                Context.ACTIVITY_SERVICE);
    }

    /**
     * 获取单例对象
     *
     * @return MemoryMonitor实例
     */
    public static MemoryMonitor getInstance() {
        // Double-checked locking; the volatile field makes the newly built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (MemoryMonitor.class) {
                if (instance == null) {
                    instance = new MemoryMonitor();
                }
            }
        }
        return instance;
    }

    public MemoryMonitor() {
        reporter = new StatReporter();
        stopped = new AtomicBoolean(false);
        cachedEvents = new HashMap<>(3);
        decimalFormat = new DecimalFormat(MEM_FORMAT);

        if (monitorEnabled) {
            monitorActive = true;
        }
    }

    private void startThread() {
        thread = new HandlerThread(threadName);
        thread.start();
        // The handler uses the new thread's looper, so all message handling, including the stop
        // calls it makes, runs off the posting thread.
        handler = new MonitorHandler(MemoryMonitor.this, thread.getLooper());
    }

    private void resetCounters() {
        launchCount = 0;
        runCount = 0;
    }

    /**
     * Dropping the CPU baselines makes the next readCpuUsage start a fresh delta instead of
     * measuring across sessions.
     */
    private void clearState() {
        lastTotalCpu = null;
        lastProcessCpu = null;
        closeStatFile(cpuStatFile);
        closeStatFile(procStatFile);
        cpuStatFile = null;
        procStatFile = null;
        launchRecord = null;
        preloadStartRecord = null;
        preloadEndRecord = null;
        cachedEvents.clear();
    }

    private static void closeStatFile(RandomAccessFile file) {
        if (file == null) {
            return;
        }
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void resetReporter() {
        reporter = new StatReporter();
    }

    /**
     * 获取cpu使用率，Android O及以上返回空字符串
     *
     * @return cpu使用率字符串
     */
    public String getCpuUsageText() {
        // On O and later this returns "" without opening any /proc files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getEmptyCpuUsage();
        }
        return readCpuUsage();
    }

    private String getEmptyCpuUsage() {
        return "";
    }

    /**
     * Computes this process's share of all CPU time since the previous call by reading the first
     * line of /proc/stat and of this process's stat file.
     */
    private String readCpuUsage() {
        float cpuUsage = 0F;
        try {
            if (cpuStatFile != null && procStatFile != null) {
                cpuStatFile.seek(0L);
                procStatFile.seek(0L);
            } else {
                cpuStatFile = new RandomAccessFile("/proc/stat", "r");
                procStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat",
                        "r");
            }
            String cpuStatLine = cpuStatFile.readLine();
            String procStatLine = procStatFile.readLine();

            // Splitting on single spaces leaves an empty token after "cpu", which is followed by
            // two spaces, so indices 2 to 8 hold the user, nice, system, idle, iowait, irq and
            // softirq ticks.
            String[] cpuStats = cpuStatLine.split(" ");
            String[] procStats = procStatLine.split(" ");

            long currentTotalCpu = Long.parseLong(cpuStats[2]) + Long.parseLong(cpuStats[3]) +
                    Long.parseLong(cpuStats[4]) + Long.parseLong(cpuStats[5]) +
                    Long.parseLong(cpuStats[6]) + Long.parseLong(cpuStats[7]) +
                    Long.parseLong(cpuStats[8]);
            // Indices 13 and 14 of the process stat line hold its user and system ticks.
            long currentProcessCpu = Long.parseLong(procStats[13]) + Long.parseLong(procStats[14]);

            // The first read only records the baseline and reports "0.0".
            if (lastTotalCpu == null && lastProcessCpu == null) {
                lastTotalCpu = currentTotalCpu;
                lastProcessCpu = currentProcessCpu;
                return String.valueOf(0F);
            }

            if (lastTotalCpu != null && lastProcessCpu != null) {
                // Percentage of elapsed ticks spent in this process, e.g. 50 process ticks over
                // 1000 total ticks gives 5.0.
                cpuUsage = (float) (currentProcessCpu - lastProcessCpu) / (currentTotalCpu - lastTotalCpu) * 100;
            }
            lastTotalCpu = currentTotalCpu;
            lastProcessCpu = currentProcessCpu;
        } catch (Exception e) {
            SwanLog.logError(TAG, "get cpu usage error");
            e.printStackTrace();
        }
        return String.valueOf(cpuUsage);
    }

    private String formatAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, so dividing by 1024*1024 gives MB, e.g. 1610612736 bytes becomes
        // "1536".
        return formatMemory(memoryInfo.availMem / MB_SIZE);
    }

    private String formatPssMemory() {
        // Debug.getPss reports kilobytes, so dividing by 1024 gives MB, e.g. 204800 becomes "200".
        return formatMemory(Debug.getPss() / KB_SIZE);
    }

    private String formatTotalMemory() {
        if (totalMemoryMb < 0) {
            totalMemoryMb = getTotalMemory();
        }
        return formatMemory(totalMemoryMb);
    }

    private float getTotalMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / MB_SIZE;
    }

    /**
     * The "#.###" pattern keeps at most three decimals and drops trailing zeros, e.g. 12.34567
     * becomes "12.346" and 200.0 becomes "200".
     */
    private String formatMemory(float memory) {
        return decimalFormat.format(memory);
    }

    /**
     * Fills the per-session fields of the reporter: app id, frame type name, screen info, host
     * version and total memory.
     */
    private void reportStaticInfo() {
        LaunchInfo sessionInfo = SwanAppController.getInstance().getApp().getLaunchInfo();
        int st = SwanAppController.getInstance().getFrameType();

        reporter.setAppId(sessionInfo.getAppId());
        reporter.setFrameType(EventReporter.getTypeName(st));
        reporter.setScreenInfo(AdScreenUtils.getScreenInfo());
        reporter.setHostVersion(SwanServiceLocator.getHostInfo().getVersion());
        reporter.setTotalMemory(formatTotalMemory());
    }

    private void reportEvents() {
        for (int eventType : cachedEvents.keySet()) {
            reporter.addRecord(eventType, cachedEvents.get(eventType));
        }
    }

    /**
     * Events are accepted only when the runtime is enabled, the monitor switch is on and stop
     * hasn't been called since the last resume.
     */
    private boolean canReport() {
        return RuntimeStatus.isEnabled() && monitorActive && !stopped.get();
    }

    /**
     * 停止内存监控并上报
     */
    public void stop() {
        // Repeated stops, e.g. an error message followed by a close message, send the event only
        // once.
        if (stopped.get()) {
            return;
        }
        stopped.set(true);
        isRunning = false;

        reportStaticInfo();
        reportEvents();
        // Sends the static info and all records gathered so far as statistics event "5336".
        EventReporter.report("5336", reporter);

        // Order matters: the reporter is sent before pause replaces it, and pause removes pending
        // samples so neither loop keeps scheduling. The handler thread keeps running, so later
        // posts reuse it.
        resetCounters();
        clearState();
        pause();
    }

    /**
     * 暂停内存监控
     */
    public void pause() {
        // Removes every pending message, including scheduled launch and run samples; any records
        // not yet sent are dropped along with the old reporter.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        resetReporter();
    }

    /**
     * 恢复内存监控
     */
    public void resume() {
        // Re-enables posting; counters and state were already cleared by stop.
        stopped.set(false);
        reporter = new StatReporter();
    }

    /**
     * 发送空消息
     *
     * @param messageId 消息ID
     */
    public void postEmptyEvent(int messageId) {
        if (!canReport()) {
            return;
        }
        // Creates the reporter and handler thread on first use, so nothing starts until an event
        // passes canReport.
        ensureInitialized();
        handler.sendEmptyMessage(messageId);
    }

    /**
     * 发送应用限制消息
     *
     * @param messageId  消息ID
     * @param limitInfo 限制信息
     */
    public void postAppLimitEvent(int messageId, AppLimitInfo limitInfo) {
        if (!canReport()) {
            return;
        }
        ensureInitialized();

        Message message = new Message();
        message.what = messageId;
        // Only the string form of the limit code is sent; MonitorHandler reads obj back as text.
        message.obj = String.valueOf(limitInfo.getCode());
        handler.sendMessage(message);
    }

    /**
     * 发送字符串消息
     *
     * @param messageId 消息ID
     * @param event    事件内容
     */
    public void postStringEvent(int messageId, String event) {
        if (!canReport()) {
            return;
        }
        ensureInitialized();

        Message message = new Message();
        message.what = messageId;
        message.obj = event;
        handler.sendMessage(message);
    }

    private void ensureInitialized() {
        if (reporter == null) {
            reporter = new StatReporter();
        }
        if (handler == null) {
            startThread();
        }
    }

    /**
     * 解析整数配置
     *
     * @param configValue  配置值
     * @param defaultValue 默认值
     * @return 解析后的整数，解析失败返回默认值
     */
    public static int parseIntConfig(String configValue, int defaultValue) {
        // Integer.parseInt rejects blanks and decimals, e.g. "5.0" falls back to the default with
        // a warning.
        try {
            int parsedValue = Integer.parseInt(configValue);
            return parsedValue;
        } catch (NumberFormatException e) {
            SwanLog.logWarning(TAG, "server下发配置格式有误，期望转换后为int型，实际为: " + configValue);
            return defaultValue;
        }
    }

    /**
     * 解析双精度浮点配置
     *
     * @param configValue  配置值
     * @param defaultValue 默认值
     * @return 解析后的双精度浮点数，解析失败返回默认值
     */
    public static double parseDoubleConfig(String configValue, double defaultValue) {
        try {
            // Text such as "0.5" parses directly; text that doesn't parse falls back to the
            // default with a warning.
            double parsedValue = Double.parseDouble(configValue);
            return parsedValue;
        } catch (NumberFormatException e) {
            SwanLog.logWarning(TAG, "server下发配置格式有误，期望转换后为double型，实际为: " + configValue);
            return defaultValue;
        }
    }

    /**
     * 获取格式化的pss内存
     *
     * @param monitor 监控实例
     * @return 格式化后的pss内存文本
     */
    public static String getPssMemoryText(MemoryMonitor monitor) {
        return monitor.formatPssMemory();
    }

    /**
     * 获取格式化的可用内存
     *
     * @param monitor 监控实例
     * @return 格式化后的可用内存字符串
     */
    public static String getAvailableMemoryText(MemoryMonitor monitor) {
        return monitor.formatAvailableMemory();
    }

    /**
     * These static accessors let MonitorHandler read and update this instance's fields; each
     * setter returns the value it stored.
     */
    public static MonitorRecord getPreloadStartRecord(MemoryMonitor monitor) {
        return monitor.preloadStartRecord;
    }

    public static MonitorRecord setPreloadStartRecord(MemoryMonitor monitor, MonitorRecord record) {
        monitor.preloadStartRecord = record;
        return record;
    }

    public static MonitorRecord getPreloadEndRecord(MemoryMonitor monitor) {
        return monitor.preloadEndRecord;
    }

    public static MonitorRecord setPreloadEndRecord(MemoryMonitor monitor, MonitorRecord record) {
        monitor.preloadEndRecord = record;
        return record;
    }

    public static MonitorRecord getLaunchRecord(MemoryMonitor monitor) {
        return monitor.launchRecord;
    }

    public static MonitorRecord setLaunchRecord(MemoryMonitor monitor, MonitorRecord record) {
        monitor.launchRecord = record;
        return record;
    }

    public static Handler getHandler(MemoryMonitor monitor) {
        return monitor.handler;
    }

    public static StatReporter getReporter(MemoryMonitor monitor) {
        return monitor.reporter;
    }

    public static Map<Integer, MonitorRecord> getEvents(MemoryMonitor monitor) {
        return monitor.cachedEvents;
    }

    public static boolean isRunning(MemoryMonitor monitor) {
        return monitor.isRunning;
    }

    public static boolean setRunning(MemoryMonitor monitor, boolean running) {
        monitor.isRunning = running;
        return running;
    }

    public static int getLaunchCount(MemoryMonitor monitor) {
        return monitor.launchCount;
    }

    /**
     * 启动采样计数加一
     *
     * @return 加一前的计数
     */
    public static int incrementLaunchCount(MemoryMonitor monitor) {
        // Post-increment returns the count from before the increment; MonitorHandler ignores the
        // returned value.
        return monitor.launchCount++;
    }

    public static int getRunCount(MemoryMonitor monitor) {
        return monitor.runCount;
    }

    /**
     * 运行采样计数加一
     *
     * @return 加一前的计数
     */
    public static int incrementRunCount(MemoryMonitor monitor) {
        return monitor.runCount++;
    }

    public static int getMaxRunSamples() {
        return maxRunSamples;
    }

    public static long getRunIntervalMillis() {
        return runIntervalMillis;
    }

    public static int getMaxLaunchSamples() {
        return maxLaunchSamples;
    }

    public static long getLaunchIntervalMillis() {
        return launchIntervalMillis;
    }
}
