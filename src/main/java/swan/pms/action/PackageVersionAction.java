/*
 * Handles a sub-package version response for pkgName: parse builds a PackageVersionRequest, and
 * isValid requires a sub-package list whose entries all pass their own check. handle then counts
 * only those sub-packages. A non-zero count is reported with onFetchResult and then dispatched
 * through ActionDispatcher, while a zero count ends in onFetchEmpty.
 */
package swan.pms.action;

import swan.pms.http.BaseAction;
import node.info.RequestContext;
import sdk.swan.pms.core.http.dispatch.ActionDispatcher;
import sdk.swan.pms.core.http.request.PackageVersionRequest;
import app.swan.pms.model.AppInfo;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsSubPackage;
import pkg.status.count.PkgCountSet;
import pkg.status.count.PkgParser;

import org.json.JSONObject;

/**
 * 子包 action
 */
public class PackageVersionAction extends BaseAction<PackageVersionRequest> {
    public String pkgName;

    public PackageVersionAction(String pkgName, AppInfo appInfo, RequestContext context) {
        super(appInfo, context);
        this.pkgName = pkgName;
    }

    @Override
    public ActionResult handle(PackageVersionRequest data) {
        appInfo.onFetchStart();
        PkgCountSet countSet = new PkgCountSet();
        // No other section of the request is read; only subPackages feeds the count.
        collectSubPackages(data.subPackages, countSet);
        if (countSet.getCount() == 0) {
            appInfo.onFetchEmpty();
        } else {
            appInfo.onFetchResult(countSet);
            ActionDispatcher.dispatch(data, appInfo);
        }
        return null;
    }

    @Override
    public PackageVersionRequest parse(JSONObject response) {
        return PkgParser.parsePackageVersion(pkgName, response);
    }

    @Override
    public boolean isValid(PackageVersionRequest requestDatas) {
        if (requestDatas == null) {
            return false;
        }
        // A null list is rejected, but an empty list passes; in handle it counts zero and ends in
        // onFetchEmpty.
        if (requestDatas.subPackages != null) {
            for (PmsSubPackage item : requestDatas.subPackages) {
                if (!item.isValid()) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public String getAction() {
        return "getpkg";
    }

}
