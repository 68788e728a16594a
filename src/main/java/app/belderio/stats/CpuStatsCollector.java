/*
 * Accumulates one boost session's statistics (business tag, timeout, start flag, cpu description
 * and frequency samples) and judges whether the boost held. Callers record baseline frequencies
 * with recordOriginCpuFreq and each sample with recordSampleCpuFreq, then call evaluate, which
 * stores its verdict in evroRel. Until set, numbers hold VALUE_UNSET and the JSON holders are
 * empty objects.
 */
package app.belderio.stats;

import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collector of statistic data for cpu booster.
 */
public class CpuStatsCollector implements CpuStatsKeys {

    public String business;
    public int timeOut;
    public int startFlag;
    /**
     * Verdict of evaluate: STATUS_ACTIVE, STATUS_IDLE or STATUS_NONE; stays VALUE_UNSET if
     * evaluate never runs.
     */
    public int evroRel;
    public JSONObject cpuInfo;
    /**
     * Holds the origin frequencies under KEY_ORIGIN_CPU_FREQ next to every sample object; evaluate
     * reads both from here.
     */
    public JSONObject sampleData;

    public CpuStatsCollector() {
        business = "";
        timeOut = VALUE_UNSET;
        startFlag = VALUE_UNSET;
        evroRel = VALUE_UNSET;
        cpuInfo = new JSONObject();
        sampleData = new JSONObject();
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusiness() {
        return business;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void recordCpuInfo(int cpuCores, String cpuBigLittle, String cpuType, String cpuModel, JSONObject maxMinCpuFreq) {
        try {
            cpuInfo.put(KEY_CPU_CORES, cpuCores);
            cpuInfo.put(KEY_CPU_BIG_LITTLE, cpuBigLittle);
            cpuInfo.put(KEY_CPU_TYPE, cpuType);
            cpuInfo.put(KEY_CPU_MODEL, cpuModel);
            cpuInfo.put(KEY_MAX_MIN_CPU_FREQ, maxMinCpuFreq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getCpuInfo() {
        return cpuInfo;
    }

    /**
     * Builds one comma-separated line in the form brand,manufacturer,model,Android <release>.
     */
    public String getDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append(Build.BRAND);
        deviceInfo.append(",");
        deviceInfo.append(Build.MANUFACTURER);
        deviceInfo.append(",");
        deviceInfo.append(Build.MODEL);
        deviceInfo.append(",Android ");
        deviceInfo.append(Build.VERSION.RELEASE);
        return deviceInfo.toString();
    }

    public int getEvroRel() {
        return evroRel;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setEvroRel(int evroRel) {
        this.evroRel = evroRel;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public JSONObject getSampleData() {
        return sampleData;
    }

    /**
     * evaluate only counts a sample whose key contains KEY_SAMPLE_CPU_FREQ_PREFIX and whose object
     * carries KEY_SAMPLE_TIME; reusing a key replaces the earlier sample.
     */
    public void recordSampleCpuFreq(String key, JSONObject cpuFreq) {
        try {
            sampleData.put(key, cpuFreq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void recordOriginCpuFreq(JSONObject cpuFreq) {
        try {
            sampleData.put(KEY_ORIGIN_CPU_FREQ, cpuFreq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives STATUS_IDLE as soon as one in-window sample has any origin key below its origin value,
     * otherwise STATUS_ACTIVE. For example, origin {a: 1800mHz} with a sample at time 300, timeout
     * 500 and a at 1700mHz yields IDLE.
     */
    public void evaluate() {
        if (sampleData == null) {
            setEvroRel(STATUS_NONE);
            return;
        }
        try {
            JSONObject originCpuFreq = sampleData.optJSONObject(KEY_ORIGIN_CPU_FREQ);
            // One entry or none cannot hold both an origin and a sample, so there is nothing to
            // compare and the result is NONE.
            if (sampleData.length() <= 1) {
                setEvroRel(STATUS_NONE);
                return;
            }
            // Stays ACTIVE if every counted sample passes, and also if no sample falls inside the
            // window.
            int statusScore = STATUS_ACTIVE;
            Iterator<String> keyList = sampleData.keys();
            while (keyList.hasNext()) {
                String key = keyList.next();
                // Uses contains, not startsWith, so the prefix may sit anywhere in the key; the
                // origin entry is skipped here.
                if (TextUtils.isEmpty(key) || !key.contains(KEY_SAMPLE_CPU_FREQ_PREFIX)) {
                    continue;
                }
                JSONObject sampleCpuFreq = sampleData.optJSONObject(key);
                if (sampleCpuFreq == null) {
                    continue;
                }
                int sampleTime = sampleCpuFreq.optInt(KEY_SAMPLE_TIME, VALUE_UNSET);
                // A missing time reads as -1 and is skipped, as is any sample after the timeout;
                // while timeOut is still unset (-1), every sample is skipped.
                if (sampleTime < 0 || sampleTime > getTimeOut()) {
                    continue;
                }
                // A missing origin object makes this comparison fail, so any counted sample then
                // yields IDLE.
                if (!isFrequencyNotLower(sampleCpuFreq, originCpuFreq)) {
                    statusScore = STATUS_IDLE;
                    break;
                }
            }
            setEvroRel(statusScore);
        } catch (Exception e) {
            // On an exception evroRel keeps whatever value it had before.
            e.printStackTrace();
        }
    }

    /**
     * Only keys present in the origin are checked; a key the sample lacks defaults to 0mHz and
     * fails unless the origin is also 0. Extra sample keys are ignored.
     */
    private boolean isFrequencyNotLower(JSONObject sampleCpuFreq, JSONObject originCpuFreq) {
        if (sampleCpuFreq == null || originCpuFreq == null) {
            return false;
        }
        Iterator<String> keys = originCpuFreq.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!isFreqAtLeast(sampleCpuFreq.optString(key, "0mHz"),
                    originCpuFreq.optString(key, "0mHz"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Strips every "mHz" and compares as integers: "1800mHz" against "1700mHz" gives 1800 - 1700
     * >= 0, so true. Text that does not parse, such as "1.8", returns false.
     */
    private boolean isFreqAtLeast(String sample, String origin) {
        if ((sample == null) || (origin == null)) {
            return false;
        }
        sample = sample.replace("mHz", "");
        origin = origin.replace("mHz", "");
        try {
            // Accurate to integer.
            return Integer.parseInt(sample) - Integer.parseInt(origin) >= 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
