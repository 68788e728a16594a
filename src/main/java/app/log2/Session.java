/*
 * Tracks one app session through a process-wide singleton reached via Holder. ensureSession starts
 * a new session when none has been counted yet or when lastActive is older than the configured
 * interval. startNewSession dispatches an end event for any previous session, then sets a fresh id
 * and start time and dispatches a start event. touch refreshes lastActive, which keeps the session
 * from expiring.
 */
package app.log2;

public class Session {
    public long startTime;
    public String sessionId;
    public long lastActive;
    /**
     * This field is static, so the count is shared by all Session objects and rises with every
     * started session.
     */
    public static int sessionCount;

    public static int getSessionCount() {
        return sessionCount;
    }

    private boolean isExpired() {
        return System.currentTimeMillis() - lastActive > NLog.getConfig().getIntervalMillis();
    }

    public static final class Holder {
        public static final Session sInstance = new Session();

        public static Session get() {
            return sInstance;
        }
    }

    public static Session getInstance() {
        return Holder.get();
    }

    public Session() {
        startTime = System.currentTimeMillis();
        lastActive = 0;
    }

    public void reset() {
        if (sessionId != null) {
            EventKeys.sessionEndKey.dispatch(this);
        }
        lastActive = 0;
    }

    public long getDuration() {
        return lastActive - startTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void ensureSession() {
        if (sessionCount == 0 || isExpired()) {
            startNewSession();
        }
    }

    public void startNewSession() {
        // Reset runs before the new fields are set, so end listeners still see the old id and
        // times.
        reset();
        final long now = System.currentTimeMillis();
        lastActive = now;
        ++sessionCount;
        // timestamp in base 36 followed by up to four random base-36 digits (36^4 = 1679616)
        sessionId = Long.toString(now, 36) + Long.toString((long) (Math.random() * 1679616), 36);
        startTime = now;
        EventKeys.sessionStartKey.dispatch(this);
    }

    public String getElapsedTag() {
        return Long.toString(System.currentTimeMillis() - startTime, 36);
    }

    public void touch() {
        lastActive = System.currentTimeMillis();
    }
}
