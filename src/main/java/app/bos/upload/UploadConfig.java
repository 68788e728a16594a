/*
 * Fixed upload limits, timings and thread counts, kept as public constants.
 */
package app.bos.upload;

public class UploadConfig {

    /**
     * 5 * 1024 * 1024 is 5,242,880 bytes, computed as a long.
     */
    public static final long MAX_FILE_SIZE = 5 * 1024 * 1024L; // bytes
    public static final int MAX_PARTS = 1000; // 分片数，总共不能超过1000
    public static final int TIMEOUT_SECONDS = 30; // seconds
    /**
     * 24 * 60 * 60 is 86,400 seconds, one day.
     */
    public static final int CACHE_EXPIRE_SECONDS = 24 * 60 * 60; // seconds
    public static final int RETRY_COUNT = 5; // times
    public static final int RETRY_INTERVAL_SECONDS = 30; // seconds
    public static final int THREAD_COUNT = 5; // thread count
}
