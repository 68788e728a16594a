package swan.app.pms.core.download.request;

import java.util.List;

import swan.pms.model.PmsSubPackage;

/**
 * The download of a new version's sub-packages of a mini-app.
 */
public class PackageVersionRequest {
    public List<PmsSubPackage> subPackages;
}
