// Stand-in for the UGC capture SDK's camera (com.baidu.ugc.camera), not served: the camera is a device.
// It keeps the state the capture screen sets and reads (facing, zoom and exposure within their ranges,
// the effect, preview and recording) and reports to the screen's RecordListener; no frame is captured.
package com.baidu.ugc.camera;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.ugc.ar.duar.EffectItem;
import com.baidu.ugc.record.RecordListener;

public class CaptureCamera {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    private static final float MIN_EXPOSURE = -2f;
    private static final float MAX_EXPOSURE = 2f;
    /** pinch distance (px) that moves the zoom by one step */
    private static final float PINCH_STEP_PX = 100f;

    protected RecordListener callback;
    protected boolean initialized;
    protected boolean previewing;
    protected boolean recording;
    protected boolean frontCamera;
    protected boolean audioEnabled = true;
    protected String outputPath;
    protected final int arType;
    private float zoom = MIN_ZOOM;
    private float exposure;
    private EffectItem effect;
    private ViewGroup container;
    private AspectGLSurfaceView preview;

    public CaptureCamera(int arType) {
        this.arType = arType;
    }

    public void setCameraCallback(RecordListener listener) {
        callback = listener;
    }

    public void attachPreview(ViewGroup container, AspectGLSurfaceView preview) {
        this.container = container;
        this.preview = preview;
    }

    /** Opens the camera for a preview of width x height and records into outputPath. */
    public void prepare(Activity activity, int width, int height, int fps, int bitrate, boolean front, String outputPath) {
        this.frontCamera = front;
        this.outputPath = outputPath;
        if (preview == null || container == null) {
            if (callback != null) {
                callback.onPrepareError();
            }
            return;
        }
        initialized = true;
        previewing = true;
        if (callback != null) {
            callback.onPrepareSuccess();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void resume() {
        previewing = initialized;
    }

    public void onStop() {
        if (recording) {
            stopRecord();
        }
        previewing = false;
    }

    public void onDestroy() {
        onStop();
        initialized = false;
        container = null;
        preview = null;
    }

    public void startRecord() {
        if (!initialized || recording) {
            return;
        }
        recording = true;
        if (callback != null) {
            callback.onStartRecord();
        }
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        if (callback != null) {
            callback.onStopRecord();
        }
    }

    /** whether a recording takes the microphone's sound */
    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public float getZoomValue() {
        return zoom;
    }

    public float getMinZoom() {
        return MIN_ZOOM;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** ratio 0..1 of the zoom range */
    public void applyZoomRatio(float ratio) {
        zoom = MIN_ZOOM + (MAX_ZOOM - MIN_ZOOM) * clamp(ratio, 0f, 1f);
    }

    public void applyPinchZoom(float distance) {
        zoom = clamp(zoom + distance / PINCH_STEP_PX, MIN_ZOOM, MAX_ZOOM);
    }

    public float getMinExposure() {
        return MIN_EXPOSURE;
    }

    public float getMaxExposure() {
        return MAX_EXPOSURE;
    }

    public float getExposure() {
        return exposure;
    }

    /** ratio 0..1 of the exposure range */
    public void applyExposure(float ratio) {
        exposure = MIN_EXPOSURE + (MAX_EXPOSURE - MIN_EXPOSURE) * clamp(ratio, 0f, 1f);
    }

    /** the beauty level the panel shows: the exposure as 0..100 of its range */
    public int getBeautyLevel() {
        return Math.round(100 * (exposure - MIN_EXPOSURE) / (MAX_EXPOSURE - MIN_EXPOSURE));
    }

    public void setEffect(EffectItem item) {
        effect = item;
    }

    public EffectItem getEffect() {
        return effect;
    }

    public boolean isArEnabled() {
        return arType != 0;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
