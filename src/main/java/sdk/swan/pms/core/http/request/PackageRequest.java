package sdk.swan.pms.core.http.request;

import com.baidu.swan.pms.model.PMSAppInfo;

import java.util.List;

import swan.pms.model.PmsExtension;
import swan.pms.model.PmsFramework;
import swan.pms.model.PmsMainPackage;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSubPackage;

/**
 * getpkg 的响应：小程序的主包、分包、依赖的插件、扩展包、框架包与小程序信息
 */
public class PackageRequest {
    public PmsMainPackage mainPackage;
    public List<PmsSubPackage> subPackages;
    public List<PmsPlugin> plugins;
    public PmsExtension extraPackage;
    public PmsFramework additionalPackage;
    public PMSAppInfo pmsAppInfo;
}
