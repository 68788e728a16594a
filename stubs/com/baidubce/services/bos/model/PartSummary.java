// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

public class PartSummary extends PartETag {
    public PartSummary(int partNumber, String eTag) {
        super(partNumber, eTag);
    }
}
