/*
 * Turns preview-container gestures into camera actions. A tap sets the shared CameraController's
 * focus area from the preview geometry, a pinch zooms it by the scale factor, and the end of a
 * pinch is logged. Focus and zoom reach the camera only when the activity's capture camera exists
 * and is either previewing or recording. Each handler body is skipped when $ic is set and its
 * invoke call returns non-null.
 */
package com.baidu.ugc.ui.activity;

import android.view.MotionEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ugc.camera.CameraController;
import com.baidu.ugc.ui.widget.RecordPreviewContainer;

public class UgcVideoCaptureActivity$6 implements RecordPreviewContainer.OnPreviewStateChangedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$6(UgcVideoCaptureActivity captureActivity) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a patch may replace the constructor body
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = captureActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, $ic runs the body with this instance, and the field
            // assignment below is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.captureActivity = captureActivity;
    }

    @Override // com.baidu.ugc.ui.widget.RecordPreviewContainer.OnPreviewStateChangedListener
    public void onFocus(MotionEvent event, int previewWidth, int previewHeight, int previewLeft, int previewTop) {
        Interceptable interceptable = $ic;
        // invokeCommon receives the event and the four int arguments boxed into one Object array.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{event, Integer.valueOf(previewWidth), Integer.valueOf(previewHeight), Integer.valueOf(previewLeft), Integer.valueOf(previewTop)}) == null) {
            if (UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity) != null && (UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).isPreviewing() || UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).isRecording())) {
                // Only the preview size and offset are passed on; the MotionEvent is not handed to
                // the controller.
                CameraController.getInstance().setFocusArea(previewWidth, previewHeight, previewLeft, previewTop);
                // The "single_focus" action is logged only after focus was actually applied.
                if (UgcVideoCaptureActivity.getControlModule(this.captureActivity) != null) {
                    UgcVideoCaptureActivity.getControlModule(this.captureActivity).logAction("single_focus");
                }
            }
        }
    }

    @Override // com.baidu.ugc.ui.widget.RecordPreviewContainer.OnPreviewStateChangedListener
    public void onZoom(MotionEvent event, int scaleFactor) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048578, this, event, scaleFactor) == null) {
            if (UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity) != null && (UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).isPreviewing() || UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).isRecording())) {
                // The scale factor is passed to the controller unchanged.
                CameraController.getInstance().zoom(scaleFactor);
            }
            // The focus view is hidden on every zoom event, even when the camera check above
            // failed and no zoom was applied.
            if (UgcVideoCaptureActivity.getControlModule(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getControlModule(this.captureActivity).showFocusView(false);
            }
        }
    }

    @Override // com.baidu.ugc.ui.widget.RecordPreviewContainer.OnPreviewStateChangedListener
    public void onZoomEnd() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // "picture_zoom" is logged once per pinch end, whether or not any zoom reached the
            // camera.
            UgcVideoCaptureActivity.getControlModule(this.captureActivity).logAction("picture_zoom");
        }
    }
}
