// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos.model;

import java.util.List;

public class ListPartsResponse {
    private final List<PartSummary> parts;

    public ListPartsResponse(List<PartSummary> parts) {
        this.parts = parts;
    }

    public List<PartSummary> getParts() {
        return parts;
    }
}
