package com.baidu.swan.apps.runtime.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.base.common.runtime.serial.ConfigTypes;
import app.core.base.common.runtime.serial.ConfigWriterBase;
import app.core.base.common.runtime.serial.ResponseCallback;
import app.core.base.common.runtime.serial.SwanAppPageState;

/**
 * 小程序的配置（app.json 解析后的结果），可由 ConfigDataWriter 写出、ConfigDataReader 读回
 */
public class SwanAppConfigData {
    public static final ResponseCallback<SwanAppConfigData> READER = new ConfigDataReader();
    public static final ConfigWriterBase WRITER = new ConfigDataWriter();

    /**
     * 解析出这份配置的原始 json，读回的配置为 null
     */
    public final JSONObject raw;
    public boolean enabled;
    public EmptyListConfig emptyList;
    public CollectionsConfig collections;
    public StringMapConfig stringMap;
    public SwanAppPageState pageState;
    public MetricsConfig metrics;
    public SingleFlagConfig singleFlag;
    public ConfigTypes.Holder holder;
    public KeyListConfig keyList;
    public KeyListConfig keyListAlt;
    public ListConfig list;
    public String name;
    /**
     * name 中的 json，由 name 得出，不写入数据流
     */
    public JSONObject parsed;
    public NestedMapConfig nested;
    public MapConfig map;
    public List<String> items;
    public ToggleConfig toggle;
    public BoolConfig bool;
    public PairConfig pair;
    public EnabledConfig enabledConfig;

    public SwanAppConfigData(JSONObject raw) {
        this.raw = raw;
    }

    /**
     * 一个开关
     */
    public static class BoolConfig {
        public static final ResponseCallback<BoolConfig> READER = new BoolConfigReader();
        public static final ConfigWriterBase WRITER = new BoolConfigWriter();
        public boolean enabled;
    }

    /**
     * 一个开关
     */
    public static class ToggleConfig {
        public static final ResponseCallback<ToggleConfig> READER = new ToggleConfigReader();
        public static final ConfigWriterBase WRITER = new ToggleConfigWriter();
        public boolean enabled;
    }

    /**
     * 一个开关
     */
    public static class EnabledConfig {
        public static final ResponseCallback<EnabledConfig> READER = new EnabledConfigReader();
        public static final ConfigWriterBase WRITER = new EnabledConfigWriter();
        public boolean enabled;
    }

    /**
     * 一个开关
     */
    public static class SingleFlagConfig {
        public static final ResponseCallback<SingleFlagConfig> READER = new SingleFlagConfigReader();
        public static final ConfigWriterBase WRITER = new SingleFlagConfigWriter();
        public boolean enabled;
    }

    /**
     * 字符串列表，缺省为空列表
     */
    public static class EmptyListConfig {
        public static final ResponseCallback<EmptyListConfig> READER = new EmptyListConfigReader();
        public static final ConfigWriterBase WRITER = new EmptyListConfigWriter();
        public List<String> items;
    }

    /**
     * 带名称与开关的字符串列表
     */
    public static class ListFlagConfig {
        public static final ResponseCallback<ListFlagConfig> READER = new ListFlagConfigReader();
        public static final ConfigWriterBase WRITER = new ListFlagConfigWriter();
        public String name;
        public List<String> items;
        public boolean enabled;
    }

    /**
     * 列表、开关表与两张字符串表
     */
    public static class CollectionsConfig {
        public static final ResponseCallback<CollectionsConfig> READER = new CollectionsConfigReader();
        public static final ConfigWriterBase WRITER = new CollectionsConfigWriter();
        public List<ListFlagConfig> items;
        public Map<String, Boolean> lookup;
        public Map<String, String> tags;
        public Map<String, String> extras;

        public static CollectionsConfig empty() {
            CollectionsConfig config = new CollectionsConfig();
            config.items = new ArrayList<>();
            config.lookup = new HashMap<>();
            config.tags = new HashMap<>();
            config.extras = new HashMap<>();
            return config;
        }
    }

    /**
     * 字符串表
     */
    public static class StringMapConfig {
        public static final ResponseCallback<StringMapConfig> READER = new StringMapConfigReader();
        public static final ConfigWriterBase WRITER = new StringMapConfigWriter();
        public Map<String, String> values;

        public static StringMapConfig empty() {
            StringMapConfig config = new StringMapConfig();
            config.values = new HashMap<>();
            return config;
        }
    }

    /**
     * 四个字符串
     */
    public static class StringsConfig {
        public static final ResponseCallback<StringsConfig> READER = new StringsConfigReader();
        public static final ConfigWriterBase WRITER = new StringsConfigWriter();
        public String first;
        public String second;
        public String third;
        public String fourth;
    }

    /**
     * 尺寸、层级与可见性
     */
    public static class MetricsConfig {
        public static final ResponseCallback<MetricsConfig> READER = new MetricsConfigReader();
        public static final ConfigWriterBase WRITER = new MetricsConfigWriter();
        public int width;
        public int height;
        public int depth;
        public boolean visible;
        public int level;
        public List<StringsConfig> items;
    }

    /**
     * 键的列表
     */
    public static class KeyListConfig {
        public static final ResponseCallback<KeyListConfig> READER = new KeyListConfigReader();
        public static final ConfigWriterBase WRITER = new KeyListConfigWriter();
        public List<String> keys;
    }

    /**
     * 值的列表
     */
    public static class ListConfig {
        public static final ResponseCallback<ListConfig> READER = new ListConfigReader();
        public static final ConfigWriterBase WRITER = new ListConfigWriter();
        public List<String> values;
    }

    /**
     * 键值对
     */
    public static class StringPairConfig {
        public static final ResponseCallback<StringPairConfig> READER = new StringPairConfigReader();
        public static final ConfigWriterBase WRITER = new StringPairConfigWriter();
        public String key;
        public String value;
    }

    /**
     * 名称到键值对的表
     */
    public static class NestedMapConfig {
        public static final ResponseCallback<NestedMapConfig> READER = new NestedMapConfigReader();
        public static final ConfigWriterBase WRITER = new NestedMapConfigWriter();
        public Map<String, StringPairConfig> entries;

        public static NestedMapConfig empty() {
            NestedMapConfig config = new NestedMapConfig();
            config.entries = new HashMap<>();
            return config;
        }
    }

    /**
     * 名称到字符串表的表
     */
    public static class MapConfig {
        public static final ResponseCallback<MapConfig> READER = new MapConfigReader();
        public static final ConfigWriterBase WRITER = new MapConfigWriter();
        public Map<String, Map<String, String>> values;

        public static MapConfig empty() {
            MapConfig config = new MapConfig();
            config.values = new HashMap<>();
            return config;
        }
    }

    /**
     * 开关与名称
     */
    public static class PairConfig {
        public static final ResponseCallback<PairConfig> READER = new PairConfigReader();
        public static final ConfigWriterBase WRITER = new PairConfigWriter();
        public final boolean enabled;
        public final String name;

        public PairConfig(boolean enabled, String name) {
            this.enabled = enabled;
            this.name = name;
        }
    }
}
