// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

public class InitiateMultipartUploadRequest extends AbstractBceRequest {
    public final String bucketName;
    public final String key;
    public ObjectMetadata objectMetadata = new ObjectMetadata();

    public InitiateMultipartUploadRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public void setObjectMetadata(ObjectMetadata objectMetadata) { this.objectMetadata = objectMetadata; }
}
