// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the 2D
// image tracker. Set up with a target model that exists, it answers each frame; the native
// matcher is not here, so the target is found in no frame.
package com.baidu.ar.track2d.business.detector;

import com.baidu.ar.core.detector.FrameData;

import java.io.File;

public class Track2DTracker {
    private DetectListener listener;
    private boolean ready;

    public static Track2DTracker create() {
        return new Track2DTracker();
    }

    public void setup(Track2DParams params, DetectListener listener) {
        this.listener = listener;
        ready = params.getModelPath() != null && new File(params.getModelPath()).exists();
        listener.onSetup(ready);
    }

    public void detect(FrameData frame) {
        if (ready && listener != null) {
            listener.onDetect(new RawDetection(frame.timestamp, false));
        }
    }

    public void release() {
        if (listener != null) {
            listener.onRelease(true);
        }
        listener = null;
        ready = false;
    }
}
