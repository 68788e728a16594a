package com.baidu.baike.common.app;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The context the older screens lay out in: the system's font scale left out (1.0), so their
 * fixed-size layouts keep their text in place.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (configuration.fontScale == 1.0f) {
            return base;
        }
        configuration.fontScale = 1.0f;
        return base.createConfigurationContext(configuration);
    }
}
