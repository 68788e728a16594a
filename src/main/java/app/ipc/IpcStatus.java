package app.ipc;

/**
 * Whether the multi-process storage and IPC pieces are ready: StorageInitializer has been given
 * the application on this process's start path.
 */
public final class IpcStatus {
    private IpcStatus() {
    }

    public static boolean isAvailable() {
        return StorageInitializer.getAppContext() != null;
    }
}
