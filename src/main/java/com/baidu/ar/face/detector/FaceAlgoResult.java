/*
 * Immutable-by-convention holder that bundles one face algorithm output with its handle,
 * timestamps and camera buffer; fields are public, so getters and direct access see the same
 * values.
 */
package com.baidu.ar.face.detector;

import com.baidu.ar.face.FaceAlgoData;

import java.nio.ByteBuffer;

public class FaceAlgoResult {

    public FaceAlgoData faceAlgoData;
    public long handle;
    public long timeStamp;
    public long trackStartTime;
    public ByteBuffer cameraData;

    /**
     * Stores each argument as given; the buffer reference is kept, not copied, so later writes to
     * cameraData show through getCameraData.
     */
    public FaceAlgoResult(FaceAlgoData faceAlgoData, long handle,
                          long timeStamp, long trackStartTime, ByteBuffer cameraData) {
        this.faceAlgoData = faceAlgoData;
        this.handle = handle;
        this.timeStamp = timeStamp;
        this.trackStartTime = trackStartTime;
        this.cameraData = cameraData;
    }

    public ByteBuffer getCameraData() {
        return cameraData;
    }

    public FaceAlgoData getFaceAlgoData() {
        return faceAlgoData;
    }

    public long getHandle() {
        return handle;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getTrackStartTime() {
        return trackStartTime;
    }
}
