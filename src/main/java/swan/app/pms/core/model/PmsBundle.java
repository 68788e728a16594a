package swan.app.pms.core.model;

import swan.pms.model.PmsBaseInfo;

/**
 * A bundle the package manager downloads for the host (a core or extension bundle).
 */
public class PmsBundle extends PmsBaseInfo {
}
