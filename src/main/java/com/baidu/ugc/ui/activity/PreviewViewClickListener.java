/*
 * Maps gestures on the record preview to capture actions. A single tap and both swipes hide the
 * control panel, and the swipes also move the AR panel to the next or previous item. A long press
 * switches the camera while it is not busy. `interceptTouch` forwards raw touches to the camera
 * when the control module accepts them. Each callback null-checks the components it uses and skips
 * any step whose component is absent.
 */
package com.baidu.ugc.ui.activity;

import android.view.MotionEvent;

import com.baidu.ugc.ui.widget.RecordPreviewContainer;

/**
 * Preview View Click Listener
 */
public class PreviewViewClickListener implements RecordPreviewContainer.OnViewClickListener {
    private final UgcVideoCaptureActivity activity;

    public PreviewViewClickListener(UgcVideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleTap(MotionEvent e) {
        if (UgcVideoCaptureActivity.getControlModule(activity) != null) {
            UgcVideoCaptureActivity.getControlModule(activity).setPanelVisible(false);
        }
    }

    @Override
    public void onLongPress(MotionEvent e, float x, float y) {
        // The `isBusy` check skips the switch while the camera reports itself busy. In that case
        // the panel stays as it is and no event is reported.
        if (UgcVideoCaptureActivity.getCaptureCamera(activity) != null
                && !UgcVideoCaptureActivity.getCaptureCamera(activity).isBusy()) {
            UgcVideoCaptureActivity.getCaptureCamera(activity).switchCamera();
            if (UgcVideoCaptureActivity.getControlModule(activity) != null) {
                UgcVideoCaptureActivity.getControlModule(activity).setPanelVisible(false);
                // The event is sent only after a switch was attempted and a control module exists.
                UgcVideoCaptureActivity.getControlModule(activity).reportEvent("double_reverse_camera");
            }
        }
    }

    @Override
    public void onSwipeLeft(MotionEvent e) {
        // A left swipe steps forward through the AR panel and a right swipe steps back. The panel
        // is hidden in both cases.
        if (UgcVideoCaptureActivity.getArPanel(activity) != null) {
            UgcVideoCaptureActivity.getArPanel(activity).selectNext();
        }
        if (UgcVideoCaptureActivity.getControlModule(activity) != null) {
            UgcVideoCaptureActivity.getControlModule(activity).setPanelVisible(false);
        }
    }

    @Override
    public void onSwipeRight(MotionEvent e) {
        if (UgcVideoCaptureActivity.getArPanel(activity) != null) {
            UgcVideoCaptureActivity.getArPanel(activity).selectPrevious();
        }
        if (UgcVideoCaptureActivity.getControlModule(activity) != null) {
            UgcVideoCaptureActivity.getControlModule(activity).setPanelVisible(false);
        }
    }

    @Override
    public boolean interceptTouch(MotionEvent event) {
        // The camera's own result is returned only when a camera and a control module exist and
        // the module accepts touch. Otherwise the method returns true without passing the event
        // on.
        if (UgcVideoCaptureActivity.getCaptureCamera(activity) != null
                && UgcVideoCaptureActivity.getControlModule(activity) != null
                && UgcVideoCaptureActivity.getControlModule(activity).canHandleTouch()) {
                    return UgcVideoCaptureActivity.getCaptureCamera(activity).handleTouchEvent(event);
                }

        return true;
    }
}
