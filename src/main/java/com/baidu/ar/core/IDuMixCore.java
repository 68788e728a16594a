/*
 * Contract for the core: setup takes the source, the parameters, a callback for setup and release
 * outcomes, and a frame listener, while the other methods add, remove or replace detectors and
 * release the core.
 */
package com.baidu.ar.core;

import com.baidu.ar.core.detector.IDetector;

public interface IDuMixCore {
    public void addDetector(IDetector detector);

    public void release();

    public void removeAllDetector();

    public void removeDetector(IDetector detector);

    public void replaceDetector(IDetector detector);

    public void setup(DuMixCoreSource source, DuMixCoreParams param, DuMixCoreCallback callback,
            FrameInfoListener listener);
}
