// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the face
// algorithm's answer for one frame.
package com.baidu.ar.face.detector;

import com.baidu.ar.face.FaceAlgoData;

public class FaceResultModel {
    public final long timeStamp;
    public final FaceAlgoData algoData;

    public FaceResultModel(long timeStamp, FaceAlgoData algoData) {
        this.timeStamp = timeStamp;
        this.algoData = algoData;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
