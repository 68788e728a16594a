// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import com.baidubce.model.AbstractBceRequest;

public class ListMultipartUploadsRequest extends AbstractBceRequest {
    public final String bucketName;

    public ListMultipartUploadsRequest(String bucketName) {
        this.bucketName = bucketName;
    }
}
