package swan.app.pms.core.download.request;

import java.util.List;

import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSubPackage;

/**
 * The download of a mini-app's packages: its main package, the framework base it needs, its
 * extension, its sub-packages and the extension packages (plugins) it uses.
 */
public class PackageRequest {
    public PmsBaseInfo mainPackage;
    public PmsBaseInfo basePackage;
    public PmsBaseInfo extra;
    public List<PmsSubPackage> subPackages;
    public List<PmsPlugin> extPackages;
}
