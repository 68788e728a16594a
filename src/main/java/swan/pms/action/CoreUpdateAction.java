/*
 * Handles a core-update response: parse turns the JSON into a CoreUpdateRequest, isValid rejects
 * only a null result, and handle stores the request's settings under the request category before
 * passing its node data to NodeManager with the two optional core AppInfo objects. handle reports
 * progress only through appInfo.onFetchStart and returns null.
 */
package swan.pms.action;

import androidx.annotation.Nullable;

import sdk.swan.pms.core.config.ConfigStore;
import swan.pms.http.BaseAction;
import node.info.RequestContext;
import sdk.swan.pms.core.http.request.CoreUpdateRequest;
import app.swan.pms.model.AppInfo;
import swan.pms.model.ActionResult;
import node.core.NodeManager;
import pkg.status.count.PkgParser;

import org.json.JSONObject;

/**
 * 核心更新 action
 */
public class CoreUpdateAction extends BaseAction<CoreUpdateRequest> {
    /**
     * Both core slots are nullable and are passed on to NodeManager as they are.
     */
    @Nullable
    public AppInfo primaryCore;
    @Nullable
    public AppInfo secondaryCore;

    public CoreUpdateAction(AppInfo appInfo, RequestContext context, @Nullable AppInfo primaryCore, @Nullable AppInfo secondaryCore) {
        super(appInfo, context);
        this.primaryCore = primaryCore;
        this.secondaryCore = secondaryCore;
    }

    @Override
    public ActionResult handle(CoreUpdateRequest data) {
        appInfo.onFetchStart();
        ConfigStore.save(requestContext.getCategory(), data.settings);
        AppInfo currentPkg = appInfo;
        // 与任一核心回调相同时不再单独传入
        if (currentPkg == primaryCore || currentPkg == secondaryCore) {
            currentPkg = null;
        }
        NodeManager.dispatchNodeData(data.nodes, currentPkg, primaryCore, secondaryCore);
        return null;
    }

    @Override
    public CoreUpdateRequest parse(JSONObject response) {
        return PkgParser.parseCoreUpdate(response);
    }

    @Override
    public String getAction() {
        return "updatecore";
    }

    @Override
    public boolean isValid(CoreUpdateRequest requestDatas) {
        if (requestDatas == null) {
            return false;
        }

        return true;
    }
}
