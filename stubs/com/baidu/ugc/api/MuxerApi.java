// Stand-in for the UGC capture SDK's muxer API (com.baidu.ugc.api), not served: what the muxer reports
// while it joins a capture draft into one video.
package com.baidu.ugc.api;

public class MuxerApi {
    public interface MuxerEventListener {
        void onProgress(int progress);

        void onMuxerSuccess(String videoPath);

        void onMuxerPause();

        void onMuxerFinish(String videoPath);

        void onMuxerStart();

        void onMuxerAbort();
    }
}
