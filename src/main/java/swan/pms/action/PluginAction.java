/*
 * Handles a plugin response: parse builds a PluginRequest from the JSON, isValid checks it, and
 * handle counts its single pluginPackage. handle calls onFetchResult and ActionDispatcher.dispatch
 * when something was counted, and onFetchEmpty otherwise.
 */
package swan.pms.action;

import swan.pms.http.BaseAction;
import node.info.RequestContext;
import sdk.swan.pms.core.http.dispatch.ActionDispatcher;
import sdk.swan.pms.core.http.request.PluginRequest;
import app.swan.pms.model.AppInfo;
import swan.pms.model.ActionResult;
import pkg.status.count.PkgCountSet;
import pkg.status.count.PkgParser;

import org.json.JSONObject;

/**
 * 插件action
 */
public class PluginAction extends BaseAction<PluginRequest> {

    public PluginAction(AppInfo appInfo, RequestContext context) {
        super(appInfo, context);
    }

    @Override
    public ActionResult handle(PluginRequest data) {
        appInfo.onFetchStart();
        PkgCountSet countSet = new PkgCountSet();
        collectPackage(data.pluginPackage, countSet);
        if (countSet.getCount() == 0) {
            appInfo.onFetchEmpty();
        } else {
            appInfo.onFetchResult(countSet);
            ActionDispatcher.dispatch(data, appInfo);
        }
        return null;
    }

    @Override
    public PluginRequest parse(JSONObject response) {
        return PkgParser.parsePlugin(response);
    }


    @Override
    public boolean isValid(PluginRequest requestDatas) {
        if (requestDatas == null) {
            return false;
        }
        // A missing pluginPackage is accepted, and only one that is present but fails its own
        // check rejects the request. A response without a plugin therefore still reaches handle,
        // where the count decides the outcome.
        if (requestDatas.pluginPackage != null && !requestDatas.pluginPackage.isValid()) {
            return false;
        }
        return true;
    }

    @Override
    public String getAction() {
        return "getplugin";
    }

}
