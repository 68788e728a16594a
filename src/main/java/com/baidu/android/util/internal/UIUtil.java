package com.baidu.android.util.internal;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tags of a view under any key (View.setTag(int, Object) takes resource ids only).
 */
public class UIUtil {
	private final Map<View, Map<Object, Object>> tags = new WeakHashMap<View, Map<Object, Object>>();

	public synchronized Object getTag(View v, Object key) {
		Map<Object, Object> map = tags.get(v);
		return map == null ? null : map.get(key);
	}

	public synchronized void setTag(View v, Object key, Object value) {
		Map<Object, Object> map = tags.get(v);
		if (map == null) {
			map = new HashMap<Object, Object>();
			tags.put(v, map);
		}
		map.put(key, value);
	}
}
