package swan.sdk.apps.core.jsengine;

import android.text.TextUtils;

import com.baidu.searchbox.v8engine.V8Engine;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.swan.apps.core.framework.engine.AppFrame;

/**
 * The master of the mini-app runtime: the JS engine that runs the swan core script and the app's
 * scripts, with its state (paused, stopped, finishing, released, destroyed) and its code cache.
 * The runtime hands it the engine of a {@link app.core.base.V8MasterManager}, which binds the V8
 * API modules.
 */
public class ResourceLoader implements AppFrame {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    /** the master's id, one per engine */
    public final String v8MasterId = "master" + NEXT_ID.incrementAndGet();
    private final V8Engine engine;
    private volatile boolean paused;
    private volatile boolean stopped;
    private volatile boolean finishing;
    private volatile boolean released;
    private volatile boolean destroyed;

    public ResourceLoader(V8Engine engine) {
        this.engine = engine;
    }

    public V8Engine getV8Engine() {
        return engine;
    }

    public boolean isEngineReady() {
        return engine != null && engine.isReady();
    }

    /**
     * Starts the engine on this thread and runs the script of the file url (file://...) in it.
     */
    @Override
    public void loadUrl(String url) {
        engine.startEngineInternal();
        engine.onReady();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        File file = new File(path);
        try {
            engine.evaluateJavascript(new String(java.nio.file.Files.readAllBytes(file.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // a script that cannot be read is not run
        }
    }

    @Override
    public void clearHistory() {
    }

    public void setCodeCacheSetting(Object setting) {
        engine.setCodeCacheSetting(setting);
    }

    public void createAOTCache(String dir, String fileName) {
        engine.createAOTCache(dir, fileName);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isFinishing() {
        return finishing;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * The runtime drops the master: it stops taking scripts.
     */
    public void destroy() {
        finishing = true;
        stopped = true;
        released = true;
        destroyed = true;
    }
}
