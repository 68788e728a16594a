package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Where a new video goes up (wikiapp/second/getuploadmediainfo): the BOS bucket, key and multipart
 * upload id, the mediaId the submit names it by, and the session credentials of the upload.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UploadInfo implements Serializable {
    public String bucket;
    public String key;
    public String uploadId;
    public String mediaId;
    public Session session;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Session implements Serializable {
        public String accessKeyId;
        public String secretAccessKey;
        public String sessionToken;
    }
}
