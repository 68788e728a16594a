package app.ipc.catalog;

import app.ipc.BinderService;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in binder services of the host. This app builds none in; services are added at run
 * time through BinderService.addService.
 */
public final class ServiceCatalog {
    private ServiceCatalog() {
    }

    public static List<BinderService> getServices() {
        return new ArrayList<>();
    }
}
