package swan.app.pms.core.download.request;

import swan.pms.model.PmsBaseInfo;

/**
 * The download of a core update: the framework's base package and its extension.
 */
public class CoreUpdateRequest {
    public PmsBaseInfo base;
    public PmsBaseInfo ext;
}
