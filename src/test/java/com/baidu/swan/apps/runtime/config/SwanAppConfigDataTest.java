package com.baidu.swan.apps.runtime.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.base.common.codec.DataReader;
import app.core.base.common.runtime.serial.SwanAppPageState;
import app.io.codec.ObjectDataWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A mini-app config written by its writers reads back the same through its readers.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanAppConfigDataTest {
    private static SwanAppConfigData roundTrip(SwanAppConfigData config) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectDataWriter writer = new ObjectDataWriter(bytes);
        writer.writeObject(config, SwanAppConfigData.WRITER);
        writer.flush();
        return new DataReader(new ByteArrayInputStream(bytes.toByteArray())).readObject(SwanAppConfigData.READER);
    }

    @Test
    public void everyPartOfTheConfigReadsBackInItsPlace() throws Exception {
        SwanAppConfigData config = new SwanAppConfigData(null);
        config.enabled = true;
        config.name = "{\"window\":{\"navigationStyle\":\"custom\"}}";
        config.items = Arrays.asList("pages/index/index", "pages/detail/detail");
        config.pageState = new SwanAppPageState();
        config.pageState.navigationStyle = "custom";
        config.pageState.hideGesture = true;
        config.collections = SwanAppConfigData.CollectionsConfig.empty();
        SwanAppConfigData.ListFlagConfig flag = new SwanAppConfigData.ListFlagConfig();
        flag.name = "sub";
        flag.items = Collections.singletonList("detail");
        flag.enabled = true;
        config.collections.items.add(flag);
        config.collections.lookup.put("on", true);
        config.collections.lookup.put("off", false);
        config.metrics = new SwanAppConfigData.MetricsConfig();
        config.metrics.width = 375;
        config.metrics.level = 2;
        config.metrics.items = Collections.singletonList(new SwanAppConfigData.StringsConfig());
        config.metrics.items.get(0).third = "c";
        config.map = SwanAppConfigData.MapConfig.empty();
        Map<String, String> tab = new HashMap<>();
        tab.put("text", "首页");
        config.map.values.put("tab", tab);
        config.nested = SwanAppConfigData.NestedMapConfig.empty();
        SwanAppConfigData.StringPairConfig pair = new SwanAppConfigData.StringPairConfig();
        pair.key = "k";
        pair.value = "v";
        config.nested.entries.put("entry", pair);
        config.keyListAlt = new SwanAppConfigData.KeyListConfig();
        config.keyListAlt.keys = Arrays.asList("a", null, "b");
        config.pair = new SwanAppConfigData.PairConfig(true, "pair");

        SwanAppConfigData read = roundTrip(config);

        assertTrue(read.enabled);
        assertEquals(config.items, read.items);
        assertEquals("custom", read.parsed.getJSONObject("window").getString("navigationStyle"));
        assertTrue(SwanAppPageState.isImmersive(read.pageState));
        assertTrue(read.pageState.hideGesture);
        assertEquals("detail", read.collections.items.get(0).items.get(0));
        assertTrue(read.collections.lookup.get("on"));
        assertFalse(read.collections.lookup.get("off"));
        assertEquals(375, read.metrics.width);
        assertEquals(2, read.metrics.level);
        assertEquals("c", read.metrics.items.get(0).third);
        assertEquals("首页", read.map.values.get("tab").get("text"));
        assertEquals("v", read.nested.entries.get("entry").value);
        assertNull(read.keyList);
        assertEquals(Arrays.asList("a", null, "b"), read.keyListAlt.keys);
        assertEquals("pair", read.pair.name);
    }

    @Test
    public void aPageStateKeepsItsPrefetchSetting() throws Exception {
        SwanAppConfigData config = new SwanAppConfigData(null);
        config.pageState = new SwanAppPageState();
        config.pageState.enableLiteViewPrefetch = true;

        assertTrue(roundTrip(config).pageState.enableLiteViewPrefetch);
    }

    @Test
    public void missingPartsReadBackAsTheirDefaults() throws Exception {
        SwanAppConfigData read = roundTrip(new SwanAppConfigData(null));

        assertTrue(read.collections.items.isEmpty());
        assertEquals(Collections.emptyList(), read.items);
        assertNull(read.name);
        assertNull(read.parsed);
        assertNull(read.map);
        assertNull(read.pageState);
    }
}
