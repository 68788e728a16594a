// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

import java.util.List;

public class CompleteMultipartUploadRequest extends AbstractBceRequest {
    public final String bucketName;
    public final String key;
    public final String uploadId;
    public final List<PartETag> partETags;

    public CompleteMultipartUploadRequest(String bucketName, String key, String uploadId, List<PartETag> partETags) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
        this.partETags = partETags;
    }
}
