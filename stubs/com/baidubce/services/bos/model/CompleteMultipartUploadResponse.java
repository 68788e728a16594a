// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

public class CompleteMultipartUploadResponse extends ETagResponse {
    public CompleteMultipartUploadResponse(String eTag) {
        super(eTag);
    }
}
