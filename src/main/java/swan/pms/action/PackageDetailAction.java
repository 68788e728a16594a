/*
 * Fetches full package details for pkgName: parse builds a PackageRequest, isValid screens it, and
 * handle counts the main, sub, plugin, extra and additional packages into one PkgCountSet before
 * reporting through appInfo. A non-zero count leads to onFetchResult and then
 * ActionDispatcher.dispatch; a zero count leads only to onFetchEmpty. The action name "getpkg" is
 * the same one PackageVersionAction uses.
 */
package swan.pms.action;

import swan.pms.http.BaseAction;
import node.info.RequestContext;
import sdk.swan.pms.core.http.dispatch.ActionDispatcher;
import sdk.swan.pms.core.http.request.PackageRequest;
import app.swan.pms.model.AppInfo;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSubPackage;
import pkg.status.count.PkgCountSet;
import pkg.status.count.PkgParser;

import org.json.JSONObject;

/**
 * 包信息详情
 */
public class PackageDetailAction extends BaseAction<PackageRequest> {
    public String pkgName;

    public PackageDetailAction(String pkgName, AppInfo appInfo, RequestContext context) {
        super(appInfo, context);
        this.pkgName = pkgName;
    }

    @Override
    public PackageRequest parse(JSONObject response) {
        return PkgParser.parsePackage(pkgName, response);
    }

    @Override
    public ActionResult handle(PackageRequest requestDatas) {
        appInfo.onFetchStart();
        PkgCountSet countSet = new PkgCountSet();
        collectPackage(requestDatas.mainPackage, countSet);
        collectSubPackages(requestDatas.subPackages, countSet);
        collectPlugins(filterPlugins(requestDatas.plugins), countSet);
        collectPackage(requestDatas.extraPackage, countSet);
        collectPackage(requestDatas.additionalPackage, countSet);
        // App info is applied before the count check, so it takes effect even when nothing is
        // counted and the fetch is reported as empty.
        handleAppInfo(requestDatas.pmsAppInfo);
        if (countSet.getCount() == 0) {
            appInfo.onFetchEmpty();
        } else {
            appInfo.onFetchResult(countSet);
            ActionDispatcher.dispatch(requestDatas, appInfo);
        }
        return null;
    }

    @Override
    public boolean verifyEntryAt(PackageRequest data, int index) {
        if (data == null) {
            return false;
        }
        // Only the app-info part is applied here, and the method returns false for every index; a
        // null request skips even that step.
        handleAppInfo(data.pmsAppInfo);
        return false;
    }

    @Override
    public boolean isValid(PackageRequest requestDatas) {
        if (requestDatas == null) {
            return false;
        }
        // Rejects a request in which every section is absent or empty. A request that carries only
        // pmsAppInfo passes this step, and in handle it counts zero and ends in onFetchEmpty.
        if (requestDatas.mainPackage == null && (requestDatas.subPackages == null || requestDatas.subPackages.isEmpty())
                && (requestDatas.plugins == null || requestDatas.plugins.isEmpty())
                && requestDatas.extraPackage == null
                && requestDatas.additionalPackage == null
                && requestDatas.pmsAppInfo == null) {
            return false;
        }

        // Each section that is present must pass its own check, and a single failing entry rejects
        // the whole request.
        if (requestDatas.mainPackage != null && !requestDatas.mainPackage.isValid()) {
            return false;
        }

        if (requestDatas.subPackages != null) {
            for (PmsSubPackage item : requestDatas.subPackages) {
                if (!item.isValid()) {
                    return false;
                }
            }
        }

        if (requestDatas.plugins != null) {
            for (PmsPlugin item : requestDatas.plugins) {
                // Null plugin entries are rejected here, so they never reach filterPlugins or the
                // collection step.
                if (item == null || !item.isValid()) {
                    return false;
                }
            }
        }

        if (requestDatas.extraPackage != null && !requestDatas.extraPackage.isValid()) {
            return false;
        }

        if (requestDatas.additionalPackage != null && !requestDatas.additionalPackage.isValid()) {
            return false;
        }

        if (requestDatas.pmsAppInfo != null && !requestDatas.pmsAppInfo.a()) {
            return false;
        }

        return true;
    }

    @Override
    public String getAction() {
        return "getpkg";
    }
}
