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

    /** Told of the engine's state: ready to run scripts, paused, resumed. */
    public interface s {
        void onReady();

        void onPause();

        void onResume();
    }

    private final List<s> statusHandlers = new CopyOnWriteArrayList<>();
    private volatile boolean ready;
    private volatile Object codeCacheSetting;
    private final Map<String, Long> codeCache = new ConcurrentHashMap<>();

    /**
     * @return whether the engine was started and runs scripts
     */
    public boolean isReady() {
        return ready;
    }

    public void addStatusHandler(s handler) {
        statusHandlers.add(handler);
        if (ready) {
            handler.onReady();
        }
    }

    /**
     * The engine is up: the status handlers are told it is ready.
     */
    public void onReady() {
        ready = true;
        for (s handler : statusHandlers) {
            handler.onReady();
        }
    }

    /**
     * @param setting where and for which scripts the engine keeps compiled code
     */
    public void setCodeCacheSetting(Object setting) {
        codeCacheSetting = setting;
    }

    public Object getCodeCacheSetting() {
        return codeCacheSetting;
    }

    /**
     * Compiles the script ahead of its run into the code cache (this stand-in compiles nothing: it
     * notes the script and its size, so a later run finds it cached).
     */
    public void createAOTCache(String dir, String fileName) {
        java.io.File file = new java.io.File(dir, fileName);
        if (file.isFile()) {
            codeCache.put(file.getAbsolutePath(), file.length());
        }
    }

    /**
     * @return whether a script is in the code cache
     */
    public boolean hasCodeCache(String path) {
        return codeCache.containsKey(new java.io.File(path).getAbsolutePath());
    }
}
