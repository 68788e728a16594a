/*
 * Times a named operation as an ordered list of markers stamped with
 * SystemClock.elapsedRealtime(). start, which each constructor also runs, resets the list to one
 * start marker; marker, skip and finish append more. On finish the step and total times are
 * printed to logcat when KLogHelper reports debug mode, merged into mParams, and sent to
 * KLog.write as one KPerfItem. Only the logcat output is locked; the lists and maps are plain
 * ArrayList and HashMap fields.
 */
package com.baidu.common.klog;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.common.klog.core.KLogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KPerfMeter {
    public static final String TAG = "KPerfMeter";
    public static final int DELIMITER_LENGTH = 80;
    /**
     * Eighty '-' characters: a new char array holds only '\0', and each one is replaced with '-'.
     */
    public static final String DELIMITER = new String(new char[DELIMITER_LENGTH]).replace("\0", "-");

    public String mName;
    public List<KPerfMeterItem> mMarkers;
    public Map<String, String> mParams;
    public Map<String, Boolean> mFlags;
    public String mLogcatTag;
    /**
     * Once true, marker, skip and finish(marker) ignore calls; only start clears it.
     */
    public boolean mIsAlreadyFinish;

    public KPerfMeter(String name) {
        mMarkers = new ArrayList<KPerfMeter.KPerfMeterItem>();
        mParams = new HashMap<String, String>();
        mFlags = new HashMap<String, Boolean>();
        mLogcatTag = TAG;
        mIsAlreadyFinish = false;
        start(name);
    }

    public KPerfMeter(String name, String tag) {
        mMarkers = new ArrayList<KPerfMeter.KPerfMeterItem>();
        mParams = new HashMap<String, String>();
        mFlags = new HashMap<String, Boolean>();
        mLogcatTag = TAG;
        mIsAlreadyFinish = false;
        start(name);
        mLogcatTag = tag;
    }

    /**
     * Span from the start marker to the newest one, so a meter holding only its start marker gives
     * 0.
     */
    private long getDuration() {
        if (mMarkers.size() == 0) {
            return 0;
        }
        long start = mMarkers.get(0).time;
        long end = mMarkers.get(mMarkers.size() - 1).time;
        return end - start;
    }

    /**
     * Reports only a positive span, so a run whose last marker shares the start's millisecond is
     * neither logged nor written and stays unfinished. This overload does not check
     * mIsAlreadyFinish; the marker-taking overloads do.
     */
    public void finish() {
        long duration = getDuration();
        if (duration > 0) {
            if (KLogHelper.getInstance().isDebug()) {
                logcat(duration);
            }
            write(duration);
            mIsAlreadyFinish = true;
        }
    }

    /**
     * The class lock keeps lines from meters on different threads from interleaving. Each step's
     * cost runs from the previous marker of any type, and percent is cost / duration * 100: start
     * 1000, marker a 1300, finish 1600 gives a 300 (50.00%) and finish 300 (50.00%).
     */
    private void logcat(long duration) {
        synchronized (KPerfMeter.class) {
            String msg = String.format("name: %s, total: %d ms, steps: %d", mName, duration, mMarkers.size() - 1);
            if (!mParams.isEmpty()) {
                msg += String.format(", params: %s", mParams.toString());
            }
            Log.d(mLogcatTag, msg);

            long time = mMarkers.get(0).time;// start
            for (int i = 1; i < mMarkers.size(); i++) {
                KPerfMeterItem item = mMarkers.get(i);
                long cost = item.time - time;
                double percent = (double) cost / (double) duration * 100;
                String name = item.name;

                if (item.type == KPerfMeterItem.METER_FINISH) {
                    name = "finish";
                }
                String str = String.format("\t name: %15s \t | \tcost: %6d \t | \t percent: %.2f%%", name, cost, percent);
                Log.d(mLogcatTag, str);
                time = item.time;
            }
        }
    }

    /**
     * Only METER_MARKER items store their interval, but time still moves past skip items, so a
     * skipped span counts toward no marker. Example: start 1000, a 1300, skip b 1400, c 1600,
     * finish total 1700 gives a=300, c=200, total=700.
     */
    private void write(long duration) {
        long time = mMarkers.get(0).time;// start
        for (int i = 1; i < mMarkers.size(); i++) {
            KPerfMeterItem item = mMarkers.get(i);
            long cur = item.time;
            if (item.type == KPerfMeterItem.METER_MARKER) {
                // Timings go into mParams, so a marker named like an existing param overwrites it,
                // and they stay there after the write.
                mParams.put(item.name, String.valueOf(cur - time));
            }
            time = cur;
        }
        KPerfMeterItem last = mMarkers.get(mMarkers.size() - 1);
        // A bare finish() after marker or skip adds no total key.
        if (last.type == KPerfMeterItem.METER_FINISH) {
            mParams.put(last.name, String.valueOf(duration));
        }
        KLog.write(new KPerfItem(mName, toArray()));
    }

    /**
     * Flattens to key, value, key, value for the KPerfItem varargs; pair order follows HashMap
     * iteration and is unspecified.
     */
    private String[] toArray() {
        String[] array = new String[mParams.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            array[i * 2] = entry.getKey();
            array[i * 2 + 1] = entry.getValue();
            i++;
        }
        return array;
    }

    public void finish(@NonNull String marker) {
        if (!mIsAlreadyFinish) {
            KPerfMeterItem lastMark = new KPerfMeterItem(marker, SystemClock.elapsedRealtime());
            lastMark.type = KPerfMeterItem.METER_FINISH;
            mMarkers.add(lastMark);
            finish();
        }
    }

    /**
     * Records a marker called name, then a finish item called marker.
     */
    public void finish(@NonNull String marker, @NonNull String name) {
        marker(name);
        finish(marker);
    }

    public void flag(@NonNull String key, boolean value) {
        mFlags.put(key, value);
    }

    /**
     * A missing key reads as false; containsKey keeps a null from being unboxed.
     */
    public boolean flag(@NonNull String key) {
        return mFlags.containsKey(key) && mFlags.get(key);
    }

    public List<KPerfMeterItem> getMarkers() {
        return mMarkers;
    }

    public void marker(@NonNull String marker) {
        if (!mIsAlreadyFinish) {
            KPerfMeterItem lastMark = new KPerfMeterItem(marker, SystemClock.elapsedRealtime());
            lastMark.type = KPerfMeterItem.METER_MARKER;
            mMarkers.add(lastMark);
        }
    }

    /**
     * A null value removes the key.
     */
    public void param(@NonNull String key, @Nullable String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
    }

    /**
     * An odd trailing key is ignored: ("a", "1", "b") sets only a=1.
     */
    public void params(String... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            param(keyValues[i], keyValues[i + 1]);
        }
    }

    public void skip(@NonNull String marker) {
        if (!mIsAlreadyFinish) {
            KPerfMeterItem lastMark = new KPerfMeterItem(marker, SystemClock.elapsedRealtime());
            lastMark.type = KPerfMeterItem.METER_SKIP;
            mMarkers.add(lastMark);
        }
    }

    /**
     * mParams and mFlags are not cleared, so earlier values carry into the next report.
     */
    public void start(@NonNull String marker) {
        mMarkers.clear();
        mIsAlreadyFinish = false;
        mName = marker;
        KPerfMeterItem startMarker = new KPerfMeterItem(marker, SystemClock.elapsedRealtime());
        startMarker.type = KPerfMeterItem.METER_START;
        mMarkers.add(startMarker);
    }

    public void tag(String tag) {
        mLogcatTag = tag;
    }

    /**
     * Type stays 0 (METER_START) until set; each adding method here sets it right after
     * construction.
     */
    public static class KPerfMeterItem {
        public static final int METER_START = 0;  // 埋点开始类型
        public static final int METER_MARKER = 1; // 打点
        public static final int METER_SKIP = 3; // 跳过本次打点
        public static final int METER_FINISH = 4; // 埋点结束类型

        @Retention(RetentionPolicy.SOURCE)
        public @interface MeterItemType {

        }

        public int type;
        public String name;
        public long time;

        public KPerfMeterItem(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }
}
