package app.swan.pms.model;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import app.core.swan.pms.callback.ResponseCallback;
import pkg.status.count.PkgCountSet;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;

/**
 * 一次 PMS 请求的回调：请求开始、结果（空或有待下载的包）、失败，以及各包的下载回调
 */
public abstract class AppInfo {
    public void onStart() {
    }

    public void onFetchStart() {
    }

    /**
     * 服务端没有需要更新的包
     */
    public void onFetchEmpty() {
    }

    /**
     * 服务端下发了包，countSet 中是各包及其状态
     */
    public void onFetchResult(PkgCountSet countSet) {
    }

    public void onFetchError(ActionResult result) {
    }

    /**
     * 开始下载前，countSet 中是待下载的包
     */
    public void onPrepareDownload(PkgCountSet countSet) {
    }

    /**
     * 请求附加的参数，null 表示没有
     */
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * 下发的一个包的下载回调，null 表示不下载这个包
     */
    public ResponseCallback<PmsBaseInfo> getSession(PmsBaseInfo pkg) {
        return null;
    }

    public Bundle processBundle(Bundle bundle, Set set) {
        return bundle;
    }
}
