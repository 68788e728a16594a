// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

import java.io.File;

public class PutObjectRequest extends AbstractBceRequest {
    public final String bucketName;
    public final String key;
    public final File file;
    public ObjectMetadata objectMetadata = new ObjectMetadata();

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    public void setObjectMetadata(ObjectMetadata objectMetadata) { this.objectMetadata = objectMetadata; }
}
