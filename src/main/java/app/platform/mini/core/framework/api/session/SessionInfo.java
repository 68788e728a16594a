package app.platform.mini.core.framework.api.session;

/**
 * The session model that a ModelProvider gives.
 */
public class SessionInfo {
}
