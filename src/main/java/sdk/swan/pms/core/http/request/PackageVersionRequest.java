package sdk.swan.pms.core.http.request;

import java.util.List;

import swan.pms.model.PmsSubPackage;

/**
 * 按版本请求分包的响应
 */
public class PackageVersionRequest {
    public List<PmsSubPackage> subPackages;
}
