package swan.app.pms.core.model;

import swan.pms.model.PmsBaseInfo;

/**
 * A package of a mini-app that the package manager downloads on its own (not as part of a request).
 */
public class PmsPackage extends PmsBaseInfo {
}
