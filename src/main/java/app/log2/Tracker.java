/*
 * Named upload trackers. Records given to enqueue are held in a pending list until post sets the
 * URL and parameters; after that, each record goes straight to Uploader with the tracker's full
 * URL. post also registers the tracker's Callback2 on the record dispatcher, and stopSending
 * removes it and returns to buffering. Common device parameters are copied in at post time, so
 * fillCommonParams has to run first for them to appear.
 */
package app.log2;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import app.logging.core.payload.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tracker {
    public static final String TAG = "NTracker";
    /**
     * Holds one tracker per name, shared statically; getOrCreate fills it lazily.
     */
    public static Map<String, Tracker> instances = new HashMap<String, Tracker>();
    public static Map<String, String> commonParams = new HashMap<String, String>();
    public static final long createdAt;

    static {
        createdAt = System.currentTimeMillis();
    }

    public static final AtomicInteger counter = new AtomicInteger(0);

    public String name;
    public Boolean sending;
    public String url;
    public ArrayList<RequestOptions> pending;
    public String fullUrl;
    public Map<String, String> params;
    public Map<String, String> postParams;

    public EventDispatcher.Listener<RequestOptions> callback;

    public static Tracker getOrCreate(String name) {
        // A null name maps to "default", so getOrCreate(null) and getOrCreate("default") return
        // the same tracker.
        if (name == null) name = "default";

        Tracker tracker = instances.get(name);
        if (tracker == null) {
            tracker = new Tracker(name);
            instances.put(name, tracker);
        }

        return tracker;
    }

    public Tracker(final String name) {
        sending = false;
        pending = new ArrayList<RequestOptions>();
        params = new HashMap<String, String>();
        postParams = new HashMap<String, String>();

        this.name = name;
        this.callback = new Callback2(this);
    }

    /**
     * Needs NLog to hold a context. Unavailable services and an empty operator code fall back to
     * "0", and the display is written as width*height, e.g. "1080*1920".
     */
    public static void fillCommonParams() {
        final Context context = NLog.getContext();

        commonParams.put("sysVer", Build.VERSION.RELEASE);
        commonParams.put("model", Build.MODEL);

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            commonParams.put("operator", "0");
        } else {
            String networkOperator = manager.getNetworkOperator();
            commonParams.put("operator", TextUtils.isEmpty(networkOperator) ? "0" : networkOperator);
        }

        commonParams.put("appVer", NLog.getVersionName());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            commonParams.put("display", "0");
        } else {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            commonParams.put("display", String.format(Locale.getDefault(), "%d*%d", point.x, point.y));
        }
    }

    public void stopSending() {
        if (!sending) return;
        sending = false;
        EventKeys.recordKey.removeListener(callback);
    }

    public Map<String, String> getPostParams() {
        return postParams;
    }

    public void post(final String url, final Map<String, String> match,
                     final Map<String, String> params) {
        // A tracker that is already sending ignores later posts, even with a different URL or
        // params.
        if (sending) return;
        if (TextUtils.isEmpty(url)) throw new RuntimeException("post url should not be empty");

        EventKeys.recordKey.addListener(callback);

        this.url = url;
        // Match is kept as the key-rename map for buildUrl and is not sent as values.
        this.postParams.putAll(match);
        this.params.putAll(commonParams);
        this.addParams(params);

        // Sending must be true before the flush loop so that enqueue uploads each record;
        // otherwise it would add to pending while pending is being iterated.
        sending = true;

        // flush records queued before sending was enabled
        for (RequestOptions options : pending) {
            enqueue(options);
        }

        pending.clear();
    }

    public void addParams(Map<String, String> params) {
        this.params.putAll(params);
        // Until a URL is set, params only accumulate and fullUrl is left unset.
        if (!TextUtils.isEmpty(this.url)) {
            this.fullUrl = NetUtil.buildUrl(this.url, this.postParams, this.params);
        }
    }

    public void enqueue(RequestOptions options) {
        if (!sending) {
            pending.add(options);
        } else {
            Uploader.upload(name, fullUrl, options);
        }
    }
}
