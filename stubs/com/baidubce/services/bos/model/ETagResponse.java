// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
// The ETag every answer of a write carries.
package com.baidubce.services.bos.model;

public class ETagResponse {
    private final String eTag;

    public ETagResponse(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
