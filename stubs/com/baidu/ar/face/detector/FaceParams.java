// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): what the face
// detector is set up with: the algorithm's model files, its tracking smoothing and the frame size.
package com.baidu.ar.face.detector;

import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.builders.DetectorParams;

public class FaceParams extends DetectorParams {
    public String imbinModelPath;
    public String anakinDetectModelPath;
    public String[] anakinTrackCorePaths = new String[3];
    public float trackingSmoothAlpha;
    public float trackingSmoothThreshold;
    public int frameWidth;
    public int frameHeight;

    public FaceParams() {
        super(DetectorBuilder.Type.FACE);
    }

    public String getImbinModelPath() {
        return imbinModelPath;
    }

    public String getAnakinDetectModelPath() {
        return anakinDetectModelPath;
    }

    public String getAnakinTrackCorePath0() {
        return anakinTrackCorePaths[0];
    }

    public String getAnakinTrackCorePath1() {
        return anakinTrackCorePaths[1];
    }

    public String getAnakinTrackCorePath2() {
        return anakinTrackCorePaths[2];
    }

    public float getTrackingSmoothAlpha() {
        return trackingSmoothAlpha;
    }

    public float getTrackingSmoothTheshold() {
        return trackingSmoothThreshold;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }
}
