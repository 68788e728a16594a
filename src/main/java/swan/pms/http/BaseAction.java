package swan.pms.http;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSPkgStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.model.AppInfo;
import node.info.RequestContext;
import pkg.status.count.PkgCountSet;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSubPackage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个 PMS 请求：发往服务端的 action，响应 {errno, errmsg, data} 中的 data 解析、校验后处理，
 * 失败都交给请求的回调
 *
 * @param <T> 解析出的响应数据
 */
public abstract class BaseAction<T> extends ResponseCallback<String> {
    public static final int ERROR_NETWORK = 2101;
    public static final int ERROR_RESPONSE = 2102;
    public static final int ERROR_INVALID = 2103;

    public final AppInfo appInfo;
    public final RequestContext requestContext;

    public BaseAction(AppInfo appInfo, RequestContext requestContext) {
        this.appInfo = appInfo;
        this.requestContext = requestContext;
    }

    public abstract T parse(JSONObject data);

    public abstract boolean isValid(T data);

    /**
     * @return 处理失败的结果，null 表示已处理
     */
    public abstract ActionResult handle(T data);

    public abstract String getAction();

    /**
     * 服务端返回错误码时调用
     *
     * @return 是否已处理，未处理时错误交给回调
     */
    public boolean verifyEntryAt(T data, int errno) {
        return false;
    }

    public String getUrl() {
        return NodeRuntimeHolder.getInstance().getUrl() + getAction();
    }

    /**
     * GET 请求
     */
    public void request(Map<String, String> params) {
        PmsHttpClient.get(getUrl(), params, null, this);
    }

    /**
     * POST json 请求
     */
    public void request(Map<String, String> params, JSONObject body) {
        PmsHttpClient.postJson(getUrl(), params, null, body, this);
    }

    @Override
    public void onSuccess(String body, int status) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException | NullPointerException e) {
            appInfo.onFetchError(new ActionResult(ERROR_RESPONSE, "response is not json, status " + status));
            return;
        }
        int errno = json.optInt("errno", -1);
        T data = parse(json.optJSONObject("data"));
        if (errno != 0) {
            if (!verifyEntryAt(data, errno)) {
                appInfo.onFetchError(new ActionResult(errno, json.optString("errmsg")));
            }
            return;
        }
        if (!isValid(data)) {
            appInfo.onFetchError(new ActionResult(ERROR_INVALID, "response data invalid"));
            return;
        }
        ActionResult result = handle(data);
        if (result != null) {
            appInfo.onFetchError(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        appInfo.onFetchError(new ActionResult(ERROR_NETWORK, String.valueOf(e)));
    }

    /**
     * 下发的包都要下载：服务端只下发比请求中的本地版本新的包
     */
    public void collectPackage(PmsBaseInfo pkg, PkgCountSet countSet) {
        if (pkg != null) {
            countSet.addPkg(pkg, PMSPkgStatus.WAIT);
        }
    }

    public void collectSubPackages(List<PmsSubPackage> subPackages, PkgCountSet countSet) {
        if (subPackages != null) {
            for (PmsSubPackage subPackage : subPackages) {
                collectPackage(subPackage, countSet);
            }
        }
    }

    public void collectPlugins(List<PmsPlugin> plugins, PkgCountSet countSet) {
        if (plugins != null) {
            for (PmsPlugin plugin : plugins) {
                collectPackage(plugin, countSet);
            }
        }
    }

    /**
     * 去掉本地已有且仍在有效期内的插件
     */
    public List<PmsPlugin> filterPlugins(List<PmsPlugin> plugins) {
        if (plugins == null) {
            return null;
        }
        List<PmsPlugin> result = new ArrayList<>();
        for (PmsPlugin plugin : plugins) {
            if (!NodeRuntimeHolder.getInstance().isPluginValid(plugin)) {
                result.add(plugin);
            }
        }
        return result;
    }

    public void handleAppInfo(PMSAppInfo pmsAppInfo) {
        if (pmsAppInfo != null) {
            NodeRuntimeHolder.getInstance().updateAppInfo(pmsAppInfo, null, false);
        }
    }
}
