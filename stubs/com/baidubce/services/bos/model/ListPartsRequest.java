// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

public class ListPartsRequest extends AbstractBceRequest {
    public final String bucketName;
    public final String key;
    public final String uploadId;

    public ListPartsRequest(String bucketName, String key, String uploadId) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
    }
}
