package app.runtime;

import java.util.UUID;

/**
 * The session of the running mini-app: each launch by a new intent starts one, with a new id that
 * goes into its launch bundle ({@link LaunchParams#SESSION_ID}); releasing the frame ends it.
 */
public final class SessionManager {

    private String sessionId = "";

    public synchronized String newSessionId() {
        sessionId = UUID.randomUUID().toString().replace("-", "");
        return sessionId;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void clearSession() {
        sessionId = "";
    }
}
