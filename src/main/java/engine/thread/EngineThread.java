/*
 * Contract for a thread that hosts a V8Engine: start it, post runnables now or later, shut down.
 */
package engine.thread;

import com.baidu.searchbox.v8engine.V8Engine;

public interface EngineThread {
    void start(V8Engine engine);

    void shutdown();

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delay);

    void postNow(Runnable runnable);

    Thread getThread();
}
