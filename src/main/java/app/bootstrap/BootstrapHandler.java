package app.bootstrap;

import android.os.SystemClock;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.AppLogger;

/**
 * Watches the objects the app is done with. Each is held weakly; one still reachable after the
 * retain delay is reported once as retained (a leak) through AppLogger.
 */
public class BootstrapHandler {
    private final long retainDelayMs;
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final List<Watched> watched = new ArrayList<>();

    public BootstrapHandler(long retainDelayMs) {
        this.retainDelayMs = retainDelayMs;
    }

    public synchronized void handle(Object o) {
        if (o == null) {
            return;
        }
        watched.add(new Watched(o, queue, SystemClock.uptimeMillis()));
        check();
    }

    /** Reports the objects handed over at least the retain delay ago that are still reachable. */
    private void check() {
        for (Object gone = queue.poll(); gone != null; gone = queue.poll()) {
            watched.remove(gone);
        }
        long now = SystemClock.uptimeMillis();
        for (Iterator<Watched> it = watched.iterator(); it.hasNext(); ) {
            Watched reference = it.next();
            Object target = reference.get();
            if (target == null) {
                it.remove();
            } else if (now - reference.since >= retainDelayMs) {
                AppLogger.warning("Bootstrap", "retained after " + retainDelayMs + " ms: " + reference.name);
                it.remove();
            }
        }
    }

    private static class Watched extends WeakReference<Object> {
        final long since;
        final String name;

        Watched(Object referent, ReferenceQueue<Object> queue, long since) {
            super(referent, queue);
            this.since = since;
            this.name = referent.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(referent));
        }
    }
}
