package app.fileupload;

/**
 * Paths on the app's server (ApiConfig) that hand out BOS upload credentials.
 */
public final class FileUploadConfig {
    /** Credentials for an object named by the caller in a bucket named by the caller. */
    public static final String BASE_URL = "/ma/bos/upload_sts";
    /** Credentials for a file of the default upload (comment pictures), in the server's bucket. */
    public static final String DEFAULT_URL = "/ma/comment/upload_sts";

    private FileUploadConfig() {
    }
}
