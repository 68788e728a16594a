/*
 * Static logging front end that routes events to a per-url Tracker once init has run, and before
 * that buffers them in pendingEvents as Request2 records. init stores the application, config,
 * debug flag and app version, registers lifecycle callbacks, starts the Uploader, then replays the
 * buffered calls in their original order and clears the buffer. Each buffering method checks
 * isInitialized, so calls made before init are not lost but take effect only when init succeeds.
 * shutdown resets the Session and clears the flag, after which new calls are buffered again until
 * the next init.
 */
package app.log2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.logging.core.payload.KeyValue;
import app.logging.core.payload.RequestOptions;

import com.baidu.kc.nlog.NLogConfig;

import java.util.ArrayList;
import java.util.Map;

public final class NLog {

    public static final String TAG = "NLog";

    public static Application application;

    public static boolean initialized;

    public static NLogConfig config;

    /**
     * Holds calls made before init, in call order; a successful init replays and empties it.
     */
    public static ArrayList<Request2> pendingEvents;

    public static String versionName;

    public static boolean debug;

    public NLog() {
    }

    static {
        pendingEvents = new ArrayList<>();
    }

    /**
     * 初始化NLog，并处理初始化前缓存的事件。
     *
     * @param application the application
     * @param config      the config
     * @param debug       the debug flag
     */
    public static void init(Application application, NLogConfig config, boolean debug) {

        // While initialized, a repeated init is ignored, so config, debug flag and versionName
        // keep their first values.
        if (initialized) {
            return;
        }

        // With a null application init returns before setting the flag, so events keep buffering
        // and a later call with an application can still initialize.
        if (application == null) {
            return;
        }
        initialized = true;

        NLog.debug = debug;

        NLog.application = application;
        Lifecycle2.register(application);

        PackageManager manager = application.getPackageManager();
        if (manager == null) {
            versionName = "0";
        } else {
            PackageInfo info = null;
            try {
                // getContext returns the application just stored, so this reads the app's own
                // package; any failure leaves info null and versionName falls back to "0", as it
                // does when there is no PackageManager.
                info = manager.getPackageInfo(NLog.getContext().getPackageName(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            versionName = info == null ? "0" : info.versionName;
        }

        NLog.config = config;

        Uploader.start();
        // Replay maps each record back to the Tracker call it stood for: OptionedRequest to
        // enqueue, FullRequest to post, HeaderRequest to addParams, SimpleRequest to stopSending;
        // records of any other type are skipped.
        for (Request2 pendingEvent : pendingEvents) {
            Tracker tracker = Tracker.getOrCreate(pendingEvent.url);
            if (pendingEvent instanceof Request2.OptionedRequest) {
                tracker.enqueue(((Request2.OptionedRequest) pendingEvent).options);
            } else if (pendingEvent instanceof Request2.FullRequest) {
                Request2.FullRequest fullRequest = (Request2.FullRequest) pendingEvent;
                tracker.post(fullRequest.body, fullRequest.params, fullRequest.headers);
            } else if (pendingEvent instanceof Request2.HeaderRequest) {
                Request2.HeaderRequest headerRequest = (Request2.HeaderRequest) pendingEvent;
                tracker.addParams(headerRequest.headers);
            } else if (pendingEvent instanceof Request2.SimpleRequest) {
                tracker.stopSending();
            }
        }
        // Clearing after replay keeps a later init, after shutdown, from replaying the same events
        // twice.
        pendingEvents.clear();
    }

    public static void shutdown() {
        if (!initialized) {
            return;
        }
        // Only the Session and the initialized flag are reset; application, config and versionName
        // stay set until the next init overwrites them.
        Session.getInstance().reset();
        initialized = false;
    }

    public static void setSessionId(String sessionId) {
        Uploader.setSessionId(sessionId);
    }

    /**
     * line serves as the url key, both for Tracker.getOrCreate and in the buffered record.
     */
    public static void logEvent(String line, RequestOptions options) {
        if (!isInitialized()) {
            pendingEvents.add(new Request2.OptionedRequest(line, options));
        } else {
            Tracker.getOrCreate(line).enqueue(options);
        }
    }

    /**
     * 用参数表构造RequestOptions后记录事件
     *
     * @param url    url
     * @param params the params
     */
    public static void logEventMap(String url, Map<String, String> params) {
        logEvent(url, new RequestOptions(params));
    }

    /**
     * 给该url的Tracker添加参数，未初始化时先缓存
     *
     * @param url    the url
     * @param params the params
     */
    public static void queueEvent(String url, Map<String, String> params) {
        if (!isInitialized()) {
            pendingEvents.add(new Request2.HeaderRequest(url, params));
        } else {
            Tracker.getOrCreate(url).addParams(params);
        }
    }

    /**
     * 停止该url的发送，未初始化时先缓存
     *
     * @param url the url
     */
    public static void queueEnd(String url) {
        if (!isInitialized()) {
            pendingEvents.add(new Request2.SimpleRequest(url));
        } else {
            Tracker.getOrCreate(url).stopSending();
        }
    }

    /**
     * 通过NLog来上发一条埋点，未初始化时先缓存
     *
     * @param url    the url
     * @param body   the body
     * @param params the params
     * @param header the header
     */
    public static void logEventWithParams(
            String url, String body, Map<String, String> params, Map<String, String> header) {
        if (!isInitialized()) {
            pendingEvents.add(new Request2.FullRequest(url, body, params, header));
        } else {
            Tracker.getOrCreate(url).post(body, params, header);
        }
    }

    /**
     * 分发一组url与key
     *
     * @param url the url
     * @param key the key
     */
    public static void logPair(String url, String key) {
        // Unlike the other logging calls this does not check isInitialized; it dispatches at once
        // to whatever listeners EventKeys.uploadKey holds.
        EventKeys.uploadKey.dispatch(new KeyValue(url, key));
    }

    /**
     * 从字符串加载配置
     *
     * @param configNLog the config nlog
     */
    public static void loadConfig(String configNLog) {
        // Replaces config whether or not init has run; a later first init overwrites it with the
        // config passed there.
        NLog.config = NLogConfig.fromJson(configNLog);
    }

    /**
     * 判断当前应用是否成功初始化
     *
     * @return the boolean
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Is debug boolean.
     *
     * @return the boolean
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * Gets config.
     *
     * @return the config
     */
    public static NLogConfig getConfig() {
        return config;
    }

    /**
     * 获取应用上下文Application
     *
     * @return the context
     */
    public static Context getContext() {
        return NLog.application;
    }

    /**
     * Gets version name.
     *
     * @return the version name
     */
    public static String getVersionName() {
        return versionName;
    }
}
