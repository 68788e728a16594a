package swan.app.pms.core.download.request;

import swan.pms.model.PmsBaseInfo;

/**
 * The older download of a mini-app: its one package.
 */
public class AppRequest {
    public PmsBaseInfo info;
}
