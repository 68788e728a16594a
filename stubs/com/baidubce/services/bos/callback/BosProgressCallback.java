// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
// Told how many bytes of a request's body have gone out.
package com.baidubce.services.bos.callback;

import com.baidubce.model.AbstractBceRequest;

public abstract class BosProgressCallback {
    public abstract void onProgress(AbstractBceRequest request, long transferred, long length);
}
