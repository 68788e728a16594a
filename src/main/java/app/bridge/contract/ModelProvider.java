/*
 * Supplies the session information that serves as a model.
 */
package app.bridge.contract;

import app.platform.mini.core.framework.api.session.SessionInfo;

public interface ModelProvider {

    SessionInfo getModel();

}
