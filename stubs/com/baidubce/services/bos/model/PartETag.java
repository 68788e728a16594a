// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

public class PartETag extends ETagResponse {
    private final int partNumber;

    public PartETag(int partNumber, String eTag) {
        super(eTag);
        this.partNumber = partNumber;
    }

    public int getPartNumber() {
        return partNumber;
    }
}
