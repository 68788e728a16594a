package pkg.status.count;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.utils.AbiType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.swan.pms.core.http.request.CoreUpdateRequest;
import sdk.swan.pms.core.http.request.PackageRequest;
import sdk.swan.pms.core.http.request.PackageVersionRequest;
import sdk.swan.pms.core.http.request.PluginRequest;
import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsExtension;
import swan.pms.model.PmsFramework;
import swan.pms.model.PmsMainPackage;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSoLib;
import swan.pms.model.PmsSubPackage;

/**
 * 解析 PMS 响应的 data 部分；data 为 null 时返回 null
 */
public final class PkgParser {
    private PkgParser() {
    }

    public static CoreUpdateRequest parseCoreUpdate(JSONObject data) {
        if (data == null) {
            return null;
        }
        CoreUpdateRequest request = new CoreUpdateRequest();
        request.settings = data.optJSONObject("settings");
        request.nodes = data.optJSONObject("nodes");
        return request;
    }

    public static PackageRequest parsePackage(String pkgName, JSONObject data) {
        if (data == null) {
            return null;
        }
        PackageRequest request = new PackageRequest();
        request.mainPackage = parse(data.optJSONObject("main"), new PmsMainPackage());
        request.subPackages = parseSubPackages(pkgName, data.optJSONArray("sub"));
        request.plugins = parsePlugins(data.optJSONArray("plugins"));
        request.extraPackage = parse(data.optJSONObject("extension"), new PmsExtension());
        request.additionalPackage = parse(data.optJSONObject("framework"), new PmsFramework());
        request.pmsAppInfo = parseAppInfo(data.optJSONObject("app_info"));
        return request;
    }

    public static PackageVersionRequest parsePackageVersion(String pkgName, JSONObject data) {
        if (data == null) {
            return null;
        }
        PackageVersionRequest request = new PackageVersionRequest();
        request.subPackages = parseSubPackages(pkgName, data.optJSONArray("sub"));
        return request;
    }

    public static PluginRequest parsePlugin(JSONObject data) {
        if (data == null) {
            return null;
        }
        PluginRequest request = new PluginRequest();
        request.pluginPackage = parsePluginInfo(data.optJSONObject("plugin"));
        return request;
    }

    /**
     * 把包的公共字段填入 info；json 为 null 时返回 null
     */
    public static <T extends PmsBaseInfo> T parse(JSONObject json, T info) {
        if (json == null) {
            return null;
        }
        info.bundleId = json.optString("bundle_id", null);
        info.category = json.optInt("category");
        info.versionName = json.optString("version_name", null);
        info.versionCode = json.optLong("version_code");
        info.size = json.optLong("size");
        info.md5 = json.optString("md5", null);
        info.sign = json.optString("sign", null);
        info.downloadUrl = json.optString("download_url", null);
        info.createTime = json.optLong("create_time", System.currentTimeMillis() / 1000);
        if (info instanceof PmsSoLib) {
            ((PmsSoLib) info).libName = json.optString("lib_name", null);
            ((PmsSoLib) info).abi = AbiType.find(json.optString("abi"));
            ((PmsSoLib) info).maxAge = json.optLong("max_age");
        }
        return info;
    }

    private static List<PmsSubPackage> parseSubPackages(String appId, JSONArray array) {
        if (array == null) {
            return null;
        }
        List<PmsSubPackage> subPackages = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            PmsSubPackage subPackage = parse(json, new PmsSubPackage());
            if (subPackage != null) {
                subPackage.appId = appId;
                subPackage.pkgName = json.optString("sub_name", null);
                subPackage.pkgType = json.optInt("type", PmsSubPackage.KIND_PLAIN);
                subPackage.independent = json.optBoolean("independent");
                subPackage.ext = json.optString("ext", null);
                subPackages.add(subPackage);
            }
        }
        return subPackages;
    }

    private static List<PmsPlugin> parsePlugins(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<PmsPlugin> plugins = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            PmsPlugin plugin = parsePluginInfo(array.optJSONObject(i));
            if (plugin != null) {
                plugins.add(plugin);
            }
        }
        return plugins;
    }

    private static PmsPlugin parsePluginInfo(JSONObject json) {
        PmsPlugin plugin = parse(json, new PmsPlugin());
        if (plugin != null) {
            plugin.maxAge = json.optLong("max_age");
            plugin.appKey = json.optString("app_key", null);
            plugin.appName = json.optString("app_name", null);
            plugin.pluginVersion = json.optString("plugin_version", null);
            plugin.pluginName = json.optString("plugin_name", null);
        }
        return plugin;
    }

    private static PMSAppInfo parseAppInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        PMSAppInfo info = new PMSAppInfo();
        info.a = json.optString("app_id", null);
        info.appName = json.optString("app_name", null);
        info.appKey = json.optString("app_key", null);
        info.d = json.optLong("version_code");
        info.versionName = json.optString("version_name", null);
        info.s = json.optInt("app_category");
        info.frameType = json.optInt("frame_type");
        info.orientation = json.optInt("orientation");
        info.pkgType = json.optInt("pkg_type");
        info.linkUrl = json.optString("link_url", null);
        info.iconUrl = json.optString("icon_url", null);
        return info;
    }
}
