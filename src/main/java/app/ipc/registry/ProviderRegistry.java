package app.ipc.registry;

import app.ipc.provider.ProviderDelegate;

import java.util.List;

/**
 * The provider delegates that the host's modules contribute to an IPC provider authority. No
 * module of this app contributes one, so the server provider runs with its binder delegate
 * alone.
 */
public final class ProviderRegistry {
    private ProviderRegistry() {
    }

    /**
     * @return the authority's delegates in a list the caller may change, or null when none is
     * contributed
     */
    public static List<ProviderDelegate> load(String authority) {
        return null;
    }
}
