package app.page.fragment;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.core.page.InterceptRequest;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;

/**
 * A functional page of a plugin of the app (page name "pluginFunPage"): the plugin's page url in
 * a web page.
 */
public class PluginPage extends SwanAppWebFragment {

    public String pluginId;

    public PluginPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static PluginPage create(@NonNull PageContainerType type, String pluginId, String pageUrl) {
        PluginPage page = new PluginPage(type);
        page.pageName = "pluginFunPage";
        page.pluginId = pluginId;
        page.request = InterceptRequest.create(pageUrl, null);
        page.request.pluginId = pluginId;
        return page;
    }
}
