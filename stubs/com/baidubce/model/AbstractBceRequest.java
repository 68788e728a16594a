// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.model;

import com.baidubce.services.bos.callback.BosProgressCallback;

public abstract class AbstractBceRequest {
    private BosProgressCallback progressCallback;

    public BosProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(BosProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }
}
