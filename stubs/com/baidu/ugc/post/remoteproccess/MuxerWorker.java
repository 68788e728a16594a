// Stand-in for the UGC capture SDK's muxer (com.baidu.ugc.post.remoteproccess), not served: joining the
// recorded segments is codec work (a device). The recorder stand-in writes no segments, so the draft's
// file is the video as it is: the worker reports start, done and the draft path; an interrupt aborts.
package com.baidu.ugc.post.remoteproccess;

import android.content.Context;

import com.baidu.ugc.api.MuxerApi;

import java.io.File;

public class MuxerWorker {
    private MuxerApi.MuxerEventListener listener;
    private boolean interrupted;

    public void setMuxerListener(MuxerApi.MuxerEventListener listener) {
        this.listener = listener;
    }

    public void init(Context context, boolean arType) {
        interrupted = false;
    }

    public void startMuxer(String draftPath) {
        if (listener == null) {
            return;
        }
        interrupted = false;
        listener.onMuxerStart();
        if (interrupted || draftPath == null || !new File(draftPath).exists()) {
            listener.onMuxerAbort();
            return;
        }
        listener.onProgress(100);
        listener.onMuxerSuccess(draftPath);
        listener.onMuxerFinish(draftPath);
    }

    public void interruptProcess() {
        interrupted = true;
        if (listener != null) {
            listener.onMuxerAbort();
        }
    }
}
