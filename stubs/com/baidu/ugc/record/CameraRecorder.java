// Stand-in for the UGC capture SDK's camera recorder (com.baidu.ugc.record), not served: the camera and
// the encoder are devices; the recorder is the SDK camera of the screen's AR type (see CaptureCamera).
package com.baidu.ugc.record;

import com.baidu.ugc.camera.CaptureCamera;

public class CameraRecorder extends CaptureCamera {
    public CameraRecorder(int arType) {
        super(arType);
    }
}
