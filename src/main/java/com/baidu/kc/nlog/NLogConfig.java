/*
 * Holds the settings for a log sender: batch size, send intervals on and off Wi-Fi, a second
 * interval in seconds, retry count, log level, enable and Wi-Fi-only switches, and per-event
 * sample rates. Two shared static presets, a debug one and a default one, supply the bounds that
 * the nested Builder passes to NetUtil.clamp whenever it sets a numeric value. fromJson overlays a
 * JSON object on the config from NLog.getConfig() and then runs the result back through the
 * Builder. Sampling compares each event's rate with one random number drawn when the class loads.
 */
package com.baidu.kc.nlog;

import android.util.Log;

import app.log2.NLog;
import app.log2.NetUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NLogConfig implements Serializable {
    public static final NLogConfig defaultConfig;
    public static final NLogConfig debugConfig;

    /**
     * Drawn once per class load from Math.random, so it lies in [0, 1) and every event and every
     * instance in the process is compared with the same number.
     */
    public static double randomSample;

    /**
     * SerializedName binds this field to the JSON key "onlywifi", so fromJson input must use that
     * spelling to override it.
     */
    @SerializedName("onlywifi")
    public boolean onlyWifi;
    @SerializedName("sendInterval")
    public int sendInterval;
    @SerializedName("sendIntervalWifi")
    public int sendIntervalWifi;
    public String name;
    public boolean enabled;
    public int retryCount;
    public int intervalSeconds;
    public int batchSize;
    public int logLevel;
    public Map<String, Double> sampleRates;

    /**
     * These values differ from the static defaultConfig: 200 per batch, 120 s send interval, 60 s
     * on Wi-Fi, 30 s interval, 10 retries, disabled, and an empty sample-rate map.
     */
    public NLogConfig() {
        name = "";
        logLevel = Log.VERBOSE;
        onlyWifi = false;
        batchSize = 200;
        enabled = false;
        sendInterval = 2 * 60;
        sendIntervalWifi = 1 * 60;
        intervalSeconds = 30;
        retryCount = 10;

        sampleRates = new HashMap<>();
    }

    /**
     * Runs the no-arg constructor first so name, log level, switches and the sample map get their
     * defaults; the five arguments are stored as given, without the Builder's bounds.
     */
    public NLogConfig(int batchSize, int sendInterval, int sendIntervalWifi, int intervalSeconds, int retryCount) {
        this();

        this.batchSize = batchSize;
        this.sendInterval = sendInterval;
        this.sendIntervalWifi = sendIntervalWifi;
        this.intervalSeconds = intervalSeconds;
        this.retryCount = retryCount;
    }

    static {
        // Both presets keep the no-arg constructor's Log.VERBOSE level. Debug: 2 per batch, 1 s
        // send intervals, 30 s interval, 2 retries; default: 500, 600 s, 120 s, 30 retries.
        randomSample = Math.random();
        defaultConfig = new NLogConfig(500, 10 * 60, 10 * 60, 2 * 60, 30);
        debugConfig = new NLogConfig(2, 1, 1, 30, 2);
    }

    /**
     * Returns a new instance with the no-arg constructor's values, not the shared defaultConfig.
     */
    public static NLogConfig createDefault() {
        return NLogConfig.newInstance();
    }

    public static NLogConfig getDebugConfig() {
        return debugConfig;
    }

    public static NLogConfig getDefaultConfig() {
        return defaultConfig;
    }

    public static NLogConfig newInstance() {
        return new NLogConfig();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    /**
     * Converts seconds to milliseconds, e.g. the no-arg default of 30 gives 30000.
     */
    public long getIntervalMillis() {
        return intervalSeconds * 1000;
    }

    /**
     * Input keys must use the serialized field names. Gson leaves the static presets and
     * randomSample out of the tree, and its parse calls throw on malformed text or on JSON that is
     * not an object. The result is a new instance built from the merged tree.
     */
    public static NLogConfig fromJson(String json) {
        // current config as a json tree
        JsonObject currentConfig = (JsonObject) new Gson().toJsonTree(NLog.getConfig(), NLogConfig.class);

        // config from the given json
        JsonObject overrideConfig = JsonParser.parseString(json).getAsJsonObject();

        // given values override the current ones
        for (String key : overrideConfig.keySet()) {
            // add replaces the whole value under a key, so a given "sampleRates" object replaces
            // the current map instead of merging into it.
            currentConfig.add(key, overrideConfig.get(key));
        }

        // clamp the merged values to the allowed ranges
        return Builder.copy(new Builder(new Gson().fromJson(currentConfig, NLogConfig.class)))
                .build();
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getName() {
        return name;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getSendIntervalWifi() {
        return sendIntervalWifi;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    /**
     * A rate of 1.0 always passes because randomSample is below 1; with randomSample 0.3, a rate
     * of 0.5 is sampled and 0.2 is not, and that verdict holds for the whole process.
     */
    public boolean isSampled(String event) {
        double rate = getSampleRate(event);
        return rate >= randomSample;
    }

    /**
     * Events with no entry, a null value or a null map count as fully sampled at 1.0.
     */
    public double getSampleRate(String event) {
        if (sampleRates != null && sampleRates.containsKey(event)) {
            Double sample = sampleRates.get(event);
            if (sample != null) {
                return sample;
            }
        }
        return 1.0;
    }

    public long getSendIntervalMillis() {
        // Picks the interval by the Wi-Fi state on each call, e.g. the no-arg defaults give 60000
        // ms on Wi-Fi and 120000 ms otherwise.
        return (NetUtil.isWifiConnected() ? sendIntervalWifi : sendInterval) * 1000;
    }

    /**
     * Setters write straight into the wrapped config and build returns that same object, so
     * setters called after build still change it.
     */
    public static class Builder {
        public NLogConfig config;

        /**
         * Starts from a fresh instance from createDefault, leaving the shared presets untouched.
         */
        public Builder() {
            this.config = createDefault();
        }

        /**
         * Keeps the given object itself, so every setter changes the caller's instance.
         */
        public Builder(NLogConfig config) {
            this.config = config;
        }

        /**
         * Feeds the config's own numeric values and sample rates back through the bounding
         * setters; name, enabled, onlyWifi and logLevel stay as they are.
         */
        private Builder copyFromConfig() {
            setBatchSize(getBatchSize(config))
                    .setSendInterval(getSendInterval(config))
                    .setSendIntervalWifi(getSendIntervalWifi(config))
                    .setIntervalSeconds(getIntervalSeconds(config))
                    .setRetryCount(getRetryCount(config));

            // Each put overwrites a key already in the map, so the map's structure does not change
            // while its key set is iterated; a null rate comes back from getSampleRate as 1.0 and
            // is stored as that.
            for (String key : (Set<String>) getSampleRates(config).keySet()) {
                putSampleRate(key, config.getSampleRate(key));
            }

            return this;
        }

        /**
         * Returns the same builder after bounding its config in place; no new builder or config is
         * made.
         */
        public static Builder copy(Builder builder) {
            return builder.copyFromConfig();
        }

        public Builder setName(String name) {
            NLogConfig.setName(config, name);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            NLogConfig.setEnabled(config, enabled);
            return this;
        }

        public Builder setOnlyWifi(boolean onlyWifi) {
            NLogConfig.setOnlyWifi(config, onlyWifi);
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            // Both bounds come from presets that hold Log.VERBOSE.
            NLogConfig.setLogLevel(config, NetUtil.clamp(logLevel, NLogConfig.getLogLevel(NLogConfig.getDebugConfig()),
                    NLogConfig.getLogLevel(NLogConfig.getDefaultConfig())));
            return this;
        }

        public Builder setSendInterval(int sendInterval) {
            // The bounds passed are the debug and default presets' values, 1 and 600 seconds; the
            // Wi-Fi setter below uses the same pair.
            NLogConfig.setSendInterval(config, NetUtil.clamp(sendInterval, NLogConfig.getSendInterval(NLogConfig.getDebugConfig()),
                    NLogConfig.getSendInterval(NLogConfig.getDefaultConfig())));
            return this;
        }

        public Builder setSendIntervalWifi(int sendIntervalWifi) {
            NLogConfig.setSendIntervalWifi(config, NetUtil.clamp(sendIntervalWifi, NLogConfig.getSendIntervalWifi(NLogConfig.getDebugConfig()),
                    NLogConfig.getSendIntervalWifi(NLogConfig.getDefaultConfig())));
            return this;
        }

        public Builder setIntervalSeconds(int intervalSeconds) {
            // Bounds are 30 and 120 seconds from the two presets.
            NLogConfig.setIntervalSeconds(config, NetUtil.clamp(intervalSeconds, NLogConfig.getIntervalSeconds(NLogConfig.getDebugConfig()),
                    NLogConfig.getIntervalSeconds(NLogConfig.getDefaultConfig())));
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            // Bounds are 2 and 30 retries from the two presets.
            NLogConfig.setRetryCount(config, NetUtil.clamp(retryCount, NLogConfig.getRetryCount(NLogConfig.getDebugConfig()),
                    NLogConfig.getRetryCount(NLogConfig.getDefaultConfig())));
            return this;
        }

        public Builder putSampleRate(String eventId, double rate) {
            // Rates are bounded to 0.0 through 1.0, the range that isSampled compares against
            // randomSample.
            NLogConfig.getSampleRates(config).put(eventId, NetUtil.clamp(rate, 0.0, 1.0));
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            // Bounds are 2 and 500 from the two presets.
            NLogConfig.setBatchSize(config, NetUtil.clamp(batchSize, NLogConfig.getBatchSize(NLogConfig.getDebugConfig()),
                    NLogConfig.getBatchSize(NLogConfig.getDefaultConfig())));
            return this;
        }

        public NLogConfig build() {
            return config;
        }
    }

    /**
     * These static setters assign without bounds and return the value they stored; only the
     * Builder's setters apply bounds.
     */
    public static boolean setEnabled(NLogConfig nLogConfig, boolean enabled) {
        nLogConfig.enabled = enabled;
        return enabled;
    }

    public static boolean setOnlyWifi(NLogConfig nLogConfig, boolean onlyWifi) {
        nLogConfig.onlyWifi = onlyWifi;
        return onlyWifi;
    }

    public static String setName(NLogConfig nLogConfig, String name) {
        nLogConfig.name = name;
        return name;
    }


    public static int getRetryCount(NLogConfig nLogConfig) {
        return nLogConfig.retryCount;
    }

    public static int getIntervalSeconds(NLogConfig nLogConfig) {
        return nLogConfig.intervalSeconds;
    }

    public static int getLogLevel(NLogConfig nLogConfig) {
        return nLogConfig.logLevel;
    }

    public static int getBatchSize(NLogConfig nLogConfig) {
        return nLogConfig.batchSize;
    }

    public static int getSendIntervalWifi(NLogConfig nLogConfig) {
        return nLogConfig.sendIntervalWifi;
    }

    public static int getSendInterval(NLogConfig nLogConfig) {
        return nLogConfig.sendInterval;
    }

    /**
     * Returns the config's own map with a raw type, so the Builder's puts land in the config
     * itself.
     */
    public static Map getSampleRates(NLogConfig nLogConfig) {
        return nLogConfig.sampleRates;
    }

    public static int setRetryCount(NLogConfig nLogConfig, int retryCount) {
        nLogConfig.retryCount = retryCount;
        return retryCount;
    }

    public static int setIntervalSeconds(NLogConfig nLogConfig, int intervalSeconds) {
        nLogConfig.intervalSeconds = intervalSeconds;
        return intervalSeconds;
    }

    public static int setBatchSize(NLogConfig nLogConfig, int batchSize) {
        nLogConfig.batchSize = batchSize;
        return batchSize;
    }

    public static int setLogLevel(NLogConfig nLogConfig, int logLevel) {
        nLogConfig.logLevel = logLevel;
        return logLevel;
    }

    public static int setSendIntervalWifi(NLogConfig nLogConfig, int sendIntervalWifi) {
        nLogConfig.sendIntervalWifi = sendIntervalWifi;
        return sendIntervalWifi;
    }

    public static int setSendInterval(NLogConfig nLogConfig, int sendInterval) {
        nLogConfig.sendInterval = sendInterval;
        return sendInterval;
    }
}
