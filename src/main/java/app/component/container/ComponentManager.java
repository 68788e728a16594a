package app.component.container;

import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.canvas.model.CanvasInsertParams;

/**
 * Where the native components of mini-app pages live: each page (slave) has a container laid over
 * its WebView, and each component is known by its page and its id.
 */
public final class ComponentManager {
    private static final Map<String, ViewGroup> CONTAINERS = new ConcurrentHashMap<>();
    private static final Map<String, Object> COMPONENTS = new ConcurrentHashMap<>();

    private ComponentManager() {
    }

    private static String key(String slaveId, String componentId) {
        return slaveId + "/" + componentId;
    }

    /**
     * @param slaveId   id of the page's WebView
     * @param container the view the page's components go in
     */
    public static void registerContainer(String slaveId, ViewGroup container) {
        CONTAINERS.put(slaveId, container);
    }

    /**
     * Forgets a page that went away, and its components.
     */
    public static void unregisterContainer(String slaveId) {
        CONTAINERS.remove(slaveId);
        COMPONENTS.keySet().removeIf(key -> key.startsWith(slaveId + "/"));
    }

    public static ViewGroup getContainer(String slaveId) {
        return slaveId == null ? null : CONTAINERS.get(slaveId);
    }

    /**
     * @return the component the params name (by page and canvas id), or null
     */
    public static Object getComponent(CanvasInsertParams params) {
        if (params == null || params.slaveId == null || params.canvasId == null) {
            return null;
        }
        return COMPONENTS.get(key(params.slaveId, params.canvasId));
    }

    public static void addComponent(CanvasInsertParams params, Object component) {
        COMPONENTS.put(key(params.slaveId, params.canvasId), component);
    }

    public static void removeComponent(CanvasInsertParams params) {
        COMPONENTS.remove(key(params.slaveId, params.canvasId));
    }
}
