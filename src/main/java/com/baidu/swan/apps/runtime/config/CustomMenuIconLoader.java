/*
 * Prefetches menu icons. For each SwanCustomMenuConfig visited, it looks up an icon pair in
 * MenuIconCache by the config's type. When the pair's second element is a non-empty URL that
 * ImageLoader has not already cached, it starts a prefetch tagged customMenu.
 */
package com.baidu.swan.apps.runtime.config;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.route.AppContextHolder;
import lib.base.app.menu.custom.icon.MenuIconCache;
import app.home.launch.ImageLoader;
import app.home.launch.ThreadUtils2;

import java.util.List;

public class CustomMenuIconLoader implements Runnable {
    public final List menuConfigs;

    public CustomMenuIconLoader(List list) {
        menuConfigs = list;
    }

    @Override
    public void run() {
        // Walk from the end and stop at the first entry whose type is below 13
        for (int i = this.menuConfigs.size() - 1; i >= 0; i--) {
            int type = ((SwanCustomMenuConfig) this.menuConfigs.get(i)).type;
            if (type < 13) {
                break;
            }
            Pair icon = MenuIconCache.getInstance().getIcon(type);
            if (icon != null) {
                String url = (String) icon.second;
                if (!TextUtils.isEmpty(url)) {
                    Uri iconUri = ThreadUtils2.toUri(url);
                    // The null check skips URLs that toUri cannot turn into a Uri. The cache check
                    // avoids fetching an icon that is already held.
                    if (iconUri != null && ImageLoader.getCached(iconUri, AppContextHolder.get()) == null) {
                        ImageLoader.prefetch(iconUri, "customMenu");
                    }
                }
            }
        }
    }
}
