package app.navigation;

import android.text.TextUtils;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;

import app.launch.model.info.LaunchInfo;
import app.runtime.SwanAppRuntime;

/**
 * The route of a mini-app page: the page the launch names, else the app's first page.
 */
public final class PageRouteHelper {

    private PageRouteHelper() {
    }

    /**
     * @return the page the launch opens, with its query; the config's first page when the launch
     * names none
     */
    public static String buildRoute(SwanAppRuntime runtime, LaunchInfo info, SwanAppConfigData configData) {
        String page = info == null ? null : info.getPage();
        if (TextUtils.isEmpty(page) && configData != null && configData.items != null
                && !configData.items.isEmpty()) {
            page = configData.items.get(0);
        }
        return page == null ? "" : page;
    }
}
