/*
 * Carries per-frame data: a timestamp, a texture id, and the detector results collected for that
 * frame.
 */
package com.baidu.ar.core;

import com.baidu.ar.core.detector.DetectResult;

import java.util.ArrayList;

public class FrameInfo {
    public ArrayList<DetectResult> mDetectorResults;
    public long mTimestamp;
    public int mTextureId;

    public FrameInfo() {
        mTimestamp = 0;
        // -1 marks that no texture has been set yet.
        mTextureId = -1;
    }

    /**
     * Creates the list only when needed, so getDetectorResults returns null until the first result
     * is added.
     */
    public void addDetectResult(DetectResult result) {
        if (mDetectorResults == null) {
            mDetectorResults = new ArrayList<>();
        }
        mDetectorResults.add(result);
    }

    public void addDetectResults(ArrayList<DetectResult> results) {
        if (mDetectorResults == null) {
            // On the first call this takes the caller's list itself rather than a copy, so later
            // additions here also change that list. A null argument leaves the field null, and a
            // null argument once the list exists throws in addAll.
            mDetectorResults = results;
        } else {
            mDetectorResults.addAll(results);
        }
    }

    public ArrayList<DetectResult> getDetectorResults() {
        return mDetectorResults;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTextureId(int textureId) {
        mTextureId = textureId;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
