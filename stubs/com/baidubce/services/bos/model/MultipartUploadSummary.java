// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

public class MultipartUploadSummary {
    private final String key;
    private final String uploadId;

    public MultipartUploadSummary(String key, String uploadId) {
        this.key = key;
        this.uploadId = uploadId;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }
}
