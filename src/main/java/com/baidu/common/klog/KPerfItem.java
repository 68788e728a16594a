/*
 * Builds a log item holding a name, an optional cost as a string, then the caller's extra
 * key/value strings.
 */
package com.baidu.common.klog;

import com.baidu.common.klog.core.KBaseItem;

public class KPerfItem extends KBaseItem {
    public KPerfItem(String name, long cost, String... params) {
        add("name", name);
        add("cost", String.valueOf(cost));
        add(params);
    }

    public KPerfItem(String name, String... params) {
        add("name", name);
        add(params);
    }
}
