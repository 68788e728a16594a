/*
 * Defines the getSailor request: the JSON reply is parsed into a SailorInfo, checked, then passed
 * to the download task given at construction. handle marks the task as started, registers the
 * package as waiting, and queues it with DownloadManager. It then returns null as its result.
 */
package app.sailor;

import com.baidu.swan.pms.model.PMSPkgStatus;

import g.c.f0.download.AbstractDownloadTask;
import g.c.f0.download.DownloadManager;
import swan.pms.http.BaseAction;
import swan.pms.model.ActionResult;
import pkg.status.count.PkgCountSet;
import pkg.status.count.PkgParser;

import org.json.JSONObject;

public class SailorHandler extends BaseAction<SailorInfo> {

    public SailorHandler(SailorSpec spec, AbstractDownloadTask task) {
        super(task, spec);
    }

    /**
     * 将返回的 JSON 解析为 SailorInfo
     */
    @Override
    public SailorInfo parse(JSONObject json) {
        return PkgParser.parse(json, new SailorInfo());
    }

    @Override
    public boolean isValid(SailorInfo sailorInfo) {
        // Null or incomplete info fails validation.
        if (sailorInfo != null && sailorInfo.isValid()) {
            return true;
        }
        return false;
    }

    @Override
    public ActionResult handle(SailorInfo sailorInfo) {
        appInfo.onStart();
        PkgCountSet pkgCountSet = new PkgCountSet();
        pkgCountSet.addPkg(sailorInfo, PMSPkgStatus.WAIT);//只有WAIT状态请求
        appInfo.onPrepareDownload(pkgCountSet);
        DownloadManager.executeRequest(sailorInfo, (AbstractDownloadTask) appInfo);
        return null;
    }

    @Override
    public String getAction() {
        return "getSailor";
    }
}
