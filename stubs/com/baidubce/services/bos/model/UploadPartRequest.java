// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

import java.io.InputStream;

public class UploadPartRequest extends AbstractBceRequest {
    public String bucketName;
    public String key;
    public String uploadId;
    public InputStream inputStream;
    public long partSize;
    public int partNumber;

    public void setBucketName(String bucketName) { this.bucketName = bucketName; }
    public void setKey(String key) { this.key = key; }
    public void setUploadId(String uploadId) { this.uploadId = uploadId; }
    public void setInputStream(InputStream inputStream) { this.inputStream = inputStream; }
    public void setPartSize(long partSize) { this.partSize = partSize; }
    public void setPartNumber(int partNumber) { this.partNumber = partNumber; }
}
