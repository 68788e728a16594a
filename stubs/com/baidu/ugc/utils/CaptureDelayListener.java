// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: what the capture countdown tells the recorder.
package com.baidu.ugc.utils;

public interface CaptureDelayListener {
    void onCountDownStart();

    void onCountDownFinish();

    void onCaptureWithoutDelay();
}
