package app.platform.mini.core.storage.file.request;

/**
 * A file request that a FileProvider2 checks.
 */
public class StorageRequest {
}
