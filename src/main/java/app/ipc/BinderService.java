/*
 * Keeps a process-wide, name-keyed registry of binders in two static maps. The first holds
 * subclass instances added through register or registerCatalog; the second holds raw binders added
 * at runtime through addService, each with its own caller policy. getService searches the subclass
 * map first, so a subclass name shadows any runtime entry with that name, and addService refuses
 * such names. Caller checks compare Binder.getCallingUid with this process's uid. addService,
 * unregister and lookups of subclass services require a same-uid caller, while register does no
 * check. Subclasses supply only getBinder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Process;

import app.ipc.catalog.ServiceCatalog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BinderService {

    /**
     * Subclass services keyed by getName(). Entries are added by register and never removed here,
     * since unregister only touches serviceEntries.
     */
    public static final HashMap<String, BinderService> localServices = new HashMap<>();
    /**
     * Runtime binders keyed by name; addService replaces an existing entry of the same name
     * without error.
     */
    public static final ConcurrentHashMap<String, ServiceEntry> serviceEntries = new ConcurrentHashMap<>();

    public String name;

    public BinderService(String name) {
        this.name = name;
    }

    /**
     * Get binder object
     * @return binder
     */
    public abstract IBinder getBinder();

    /**
     * Get binder name
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Perform the caller check
     */
    public void enforceOwnerCaller() {
        // Binder.getCallingUid gives the remote caller's uid during an incoming transaction and
        // this process's own uid otherwise, so local calls pass.
        if(Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException();
        }
    }

    /**
     * Register a local binder
     * @param service service
     */
    public static void register(BinderService service) {
        // Duplicate names are rejected, not replaced. registerCatalog therefore stops at the first
        // repeated name, keeping the services registered before it.
        if(localServices.containsKey(service.getName())) {
            throw new IllegalStateException("dup of" + service.getName());
        }
        localServices.put(service.getName(), service);
    }

    /**
     * Unregister a custom binder
     * @param name name
     */
    public static boolean unregister(String name) {
        if(Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException();
        }
        return serviceEntries.remove(name) != null;
    }

    /**
     * Register a custom binder
     * @param name name
     * @param binder binder
     * @param allowAnyCaller allowAnyCaller
     */
    public static void addService(String name, IBinder binder, boolean allowAnyCaller) {
        if(Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException();
        }
        // A name already used by a subclass service is refused, since getService would never reach
        // a runtime entry behind it.
        BinderService service = localServices.get(name);
        if (service != null) {
            throw new IllegalArgumentException();
        }
        ServiceEntry entry = new ServiceEntry();
        entry.binder = binder;
        entry.allowAnyCaller = allowAnyCaller;
        serviceEntries.put(name, entry);
    }

    /**
     * Query registered binder
     * @param name name
     * @return binder
     */
    public static IBinder getService(String name) {
        BinderService service = localServices.get(name);
        if (service != null) {
            // Subclass services are owner-only; a foreign caller gets SecurityException rather
            // than null.
            service.enforceOwnerCaller();
            return service.getBinder();
        }
        ServiceEntry entry = serviceEntries.get(name);
        if (entry != null) {
            // When allowAnyCaller is false, only same-uid callers receive the binder; when true,
            // any caller does.
            if (!entry.allowAnyCaller && Binder.getCallingUid() != Process.myUid()) {
                throw new SecurityException();
            }
            return entry.binder;
        }
        // A name found in neither map gives null.
        return null;
    }

    /**
     * Load all services
     */
    public static void registerCatalog() {
        List<BinderService> catalog = ServiceCatalog.getServices();
        // A null catalog registers nothing.
        if(catalog != null) {
            for (BinderService service : catalog) {
                register(service);
            }
        }
    }

    public static class ServiceEntry {
        public IBinder binder;
        public boolean allowAnyCaller = false;
    }
}
