// Stand-in for the maker's V8 JavaScript engine (com.baidu.searchbox.v8engine.V8Engine), which is
// not served: it runs no script. It binds the native objects handed to the app's logic script under
// their global names, as the engine does, and keeps the scripts it is asked to run in order, so the
// host (or a test playing the script) reaches the objects by name and reads what was sent back.
package com.baidu.searchbox.v8engine;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V8Engine {
    private final Map<String, Object> globals = new ConcurrentHashMap<>();
    private final List<String> scripts = new CopyOnWriteArrayList<>();

    public void addJavascriptInterface(Object object, String name) {
        globals.put(name, object);
    }

    public void removeJavascriptInterface(String name) {
        globals.remove(name);
    }

    /**
     * @return the native object bound under the global name, or null
     */
    public Object getJavascriptInterface(String name) {
        return globals.get(name);
    }

    public void evaluateJavascript(String script) {
        scripts.add(script);
    }

    /**
     * @return the scripts run so far, oldest first
     */
    public List<String> getEvaluatedScripts() {
        return scripts;
    }

    private volatile Thread engineThread;

    /**
     * @return the name of the thread the engine runs its scripts on
     */
    public String threadName() {
        return "V8Engine-" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Starts the engine on the calling thread, the one that runs its scripts from then on.
     */
    public void startEngineInternal() {
        engineThread = Thread.currentThread();
    }
}
