// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the SLAM
// algorithm. It keeps the models placed in the scene (each a 4x4 matrix) and answers each frame
// with them; the native camera tracking is not here, so the camera never moves.
package com.baidu.ar.slam.business.detector;

import android.opengl.Matrix;

import com.baidu.ar.core.detector.FrameData;

import java.util.HashMap;
import java.util.Map;

public class SlamEngine {
    private static final SlamEngine INSTANCE = new SlamEngine();

    private final Map<String, float[]> models = new HashMap<>();
    private SlamEngineCallback callback;

    public static SlamEngine getInstance() {
        return INSTANCE;
    }

    public void setup(SlamParams params, SlamEngineCallback callback) {
        this.callback = callback;
        callback.onSetup(true);
    }

    public void detect(FrameData frame) {
        if (callback != null) {
            callback.onDetected(new SlamResultData(frame.timestamp, new HashMap<>(models)));
        }
    }

    /** The model's matrix: the given pose moved the distance away from the camera. */
    public float[] calModelPosition(float distance, float[] position) {
        float[] matrix = new float[16];
        if (position != null && position.length >= 16) {
            System.arraycopy(position, 0, matrix, 0, 16);
        } else {
            Matrix.setIdentityM(matrix, 0);
        }
        Matrix.translateM(matrix, 0, 0f, 0f, -distance);
        return matrix;
    }

    public void insertModel(String modelId, int x, int y, float[] matrix, float distance) {
        models.put(modelId, calModelPosition(distance, matrix));
    }

    public void removeModel(String modelId) {
        models.remove(modelId);
    }

    public void removeAllModel() {
        models.clear();
    }

    /** Puts every model back where it was placed first: with a still camera, that is where it is. */
    public void resetModel() {
    }

    public void release() {
        models.clear();
        if (callback != null) {
            callback.onRelease(true);
        }
        callback = null;
    }
}
