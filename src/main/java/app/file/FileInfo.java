package app.file;

/**
 * Where and with which session credentials a file goes to BOS: the bucket, the object's name, the
 * service's endpoint and the temporary access key, secret and session token.
 */
public class FileInfo {
    public String bucket;
    public String objectName;
    public String endpoint;
    public String accessKey;
    public String secretKey;
    public String sessionToken;
}
