/*
 * Keeps a static name-to-thread map so callers asking for the same name share one started
 * LooperThread. Every method holds the class lock, and quitting stops the looper before removing
 * the thread from the map.
 */
package app.async;

import android.os.Process;

import java.util.HashMap;

/**
 * 线程管理
 */

public final class LooperThreadRegistry {

    public static HashMap<String, LooperThread> threads = new HashMap<>();

    public synchronized static LooperThread createThread() {
        // The name is the current milliseconds, so two calls within the same millisecond get the
        // same thread back.
        return getThread(String.valueOf(System.currentTimeMillis()));
    }

    public synchronized static LooperThread getThread(String name) {
        return getOrCreateThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    public synchronized static LooperThread getOrCreateThread(String name, int priority) {
        if (threads.containsKey(name)) {
            LooperThread t = threads.get(name);
            if (t != null) {
                return t;
            }
        }
        // Reached for a missing or null entry; a failed start is ignored and the thread is still
        // stored.
        LooperThread t = new LooperThread(name, priority);
        try {
            t.start();
        } catch (Exception e) {
        }
        threads.put(name, t);
        return t;
    }

    public static void quitThreadByName(String name) {
        synchronized (LooperThreadRegistry.class) {
            LooperThread t = null;
            if (name != null) {
                t = threads.get(name);
            }
            quitThread(t);
        }
    }

    public synchronized static void quitThread(LooperThread thread) {
        if (thread != null) {
            thread.stopLooper();
            // Removes by value, so the entry goes whatever name it was stored under.
            threads.values().remove(thread);
        }
    }

    public LooperThreadRegistry() {
    }
}
