// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import java.util.List;

public class ListMultipartUploadsResponse {
    private final List<MultipartUploadSummary> multipartUploads;

    public ListMultipartUploadsResponse(List<MultipartUploadSummary> multipartUploads) {
        this.multipartUploads = multipartUploads;
    }

    public List<MultipartUploadSummary> getMultipartUploads() {
        return multipartUploads;
    }
}
