package app.cloud.control.service;

import app.cloud.control.service.handler.ServiceHandler;

import java.util.HashMap;

/**
 * The cloud control's services, each under the name its data comes under.
 */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final HashMap<String, ServiceHandler> handlers = new HashMap<>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, ServiceHandler handler) {
        handlers.put(name, handler);
    }

    public synchronized ServiceHandler getHandler(String name) {
        return handlers.get(name);
    }

    /**
     * @return a copy of the services by name, so that a routing pass is not disturbed by a
     * registration
     */
    public synchronized HashMap<String, ServiceHandler> getHandlers() {
        return new HashMap<>(handlers);
    }
}
