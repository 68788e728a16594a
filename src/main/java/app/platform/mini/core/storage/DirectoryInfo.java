package app.platform.mini.core.storage;

/**
 * The storage settings of a FileCacheManager.
 */
public class DirectoryInfo {
}
