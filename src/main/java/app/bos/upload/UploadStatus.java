/*
 * Status codes stored in UploadRecord.status: 200 for success and 491 to 497 for local failures,
 * which sit alongside raw HTTP codes.
 */
package app.bos.upload;

public class UploadStatus {
    public static final int STATUS_SUCCESS = 200;

    public static final int STATUS_UNKNOWN_ERROR = 491;

    public static final int STATUS_FILE_ERROR = 492;

    public static final int STATUS_REDIRECT = 493;

    public static final int STATUS_HTTP_ERROR = 494;

    public static final int STATUS_EMPTY_ETAG = 495;

    /**
     * This upload has failed with a service error.
     */
    public static final int STATUS_SERVICE_ERROR = 496;

    public static final int STATUS_CLIENT_ERROR = 497;

    /**
     * True for 400 through 599; the local codes 491 to 497 also fall in this range.
     */
    public static boolean isHttpError(int status) {
        if (status >= 400 && status < 600)
            return true;
        return false;
    }

}
