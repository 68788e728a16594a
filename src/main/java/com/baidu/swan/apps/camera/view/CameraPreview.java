package com.baidu.swan.apps.camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import app.AppConfig;
import lib.swan.core.impl.camera.PermissionChecker;

/**
 * The camera component of a mini-app page: the camera's picture in a surface, which takes pictures
 * at the component's quality.
 */
public class CameraPreview extends SurfaceView {

    /**
     * The JPEG quality of the pictures taken.
     */
    public enum Quality {
        HIGH(100), NORMAL(80), LOW(60);

        private final int value;

        Quality(int value) {
            this.value = value;
        }

        public static int getValue(Quality quality) {
            return (quality == null ? NORMAL : quality).value;
        }
    }

    /**
     * Which component it is: the page (slave id) and the component's id there.
     */
    public static class CameraModel {
        public String slaveId;
        public String cameraId;
    }

    private final CameraModel model;
    private final int cameraId;
    private final Quality quality;
    private Camera camera;

    /**
     * @param camera   the device camera opened for the component
     * @param cameraId which device camera it is: 0 the back one
     */
    public CameraPreview(Context context, CameraModel model, Camera camera, int cameraId, Quality quality) {
        super(context);
        this.model = model;
        this.camera = camera;
        this.cameraId = cameraId;
        this.quality = quality;
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }

    public static CameraModel getCameraModel(CameraPreview preview) {
        return preview.model;
    }

    public static Quality getQuality(CameraPreview preview) {
        return preview.quality;
    }

    /**
     * @return the device camera shown: 0 the back one
     */
    public static int getCameraId(CameraPreview preview) {
        return preview.cameraId;
    }

    /**
     * The preview runs (again): the component's state says so.
     */
    public void onPreviewStarted() {
        if (model != null) {
            PermissionChecker.getInstance().setPreviewState(model.slaveId, model.cameraId, true);
        }
    }

    /**
     * Gives the device camera back.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
