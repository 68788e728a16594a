/*
 * Turns recorder callbacks into UI changes on the capture activity. When recording starts, it
 * clears the pending-stop flag and notifies the control module and question view. When recording
 * stops, it makes the effect tools and head bar visible again, notifies both views, and hands off
 * to the control module's back handling if a stop was requested. A recorder error stops the camera
 * and shows a dialog: one button leaves the screen with `RESULT_OK`, the other only checks
 * permissions. All shared state lives in the activity and is reached through its static accessors.
 */
package com.baidu.ugc.ui.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.feature.authority.util.AuthorityUtils;
import com.baidu.ugc.ui.module.MessageDialog;
import com.baidu.ugc.utils.ToastUtil;

/**
 * Capture Recorder Listener
 */
public class CaptureRecordListener implements com.baidu.ugc.record.RecordListener {

    private final UgcVideoCaptureActivity activity;

    public CaptureRecordListener(UgcVideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStarted() {
        // Clearing the flag at start means a stop request left over from an earlier recording
        // cannot trigger back handling when this one ends.
        UgcVideoCaptureActivity.setRecordStopRequested(activity, false);
        UgcVideoCaptureActivity.getControlModule(activity).onRecordStarted();
        UgcVideoCaptureActivity.getQuestionView(activity).onRecordStarted();

    }

    @Override
    public void onRecordStopped() {
        UgcVideoCaptureActivity.getControlModule(activity).onRecordStopped();
        UgcVideoCaptureActivity.getEffectTools(activity).setVisibility(View.VISIBLE);
        UgcVideoCaptureActivity.getHeadBar(activity).setVisibility(View.VISIBLE);
        UgcVideoCaptureActivity.getQuestionView(activity).onRecordStopped();
        // The flag is cleared before `onBackPressed`, so one stop request leads to exactly one
        // back action.
        if (UgcVideoCaptureActivity.isRecordStopRequested(activity)) {
            UgcVideoCaptureActivity.setRecordStopRequested(activity, false);
            UgcVideoCaptureActivity.getControlModule(activity).onBackPressed();
        }
    }

    @Override
    public void onSlowMotionChanged(boolean isSlowMotion) {
        // Nothing to do here.
    }

    @Override
    public void onEffectToolsEnabled() {
        UgcVideoCaptureActivity.getEffectTools(activity).setToolsEnabled(true);
    }

    @Override
    public void onEffectToolsDisabled() {
        UgcVideoCaptureActivity.getEffectTools(activity).setToolsEnabled(false);
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        if (width > 0 && height > 0) {
            // Passes height divided by width. For example, width 1280 and height 720 give 720 /
            // 1280 = 0.5625. The guard skips zero or negative sizes, which would otherwise give an
            // infinite, zero or negative ratio.
            UgcVideoCaptureActivity.getGlView(activity).setAspectRatio((height * 1.0f) / width, 1);
        }
    }

    @Override
    public void onCameraSwitched(boolean isReverse) {
        // The switch button is re-enabled whatever the control module's state. Facing is updated
        // only when a control module exists.
        UgcVideoCaptureActivity.getHeadBar(activity).setSwitchCameraEnable(true);
        if (UgcVideoCaptureActivity.getControlModule(activity) != null) {
            UgcVideoCaptureActivity.getControlModule(activity).updateCameraFacing(isReverse);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // The camera is stopped before the dialog appears, and only if one exists.
        if (UgcVideoCaptureActivity.getCaptureCamera(activity) != null) {
            UgcVideoCaptureActivity.getCaptureCamera(activity).onStop();
        }
        final MessageDialog dialog = new MessageDialog(activity.getActivity());
        dialog.setTitleRes(ResourceIds.Id.shoot_error_title).setMessageRes(ResourceIds.Id.shoot_error_message)
                .setNegativeButton(ResourceIds.Id.shoot_error_cancel_string, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports `RESULT_OK` with no data through the SDK, then dismisses and
                        // finishes. `overridePendingTransition` follows `finish` so the
                        // top-to-bottom exit animation applies to this close.
                        UgcSdk.getInstance().setResult(activity, Activity.RESULT_OK, null);
                        dialog.dismiss();
                        activity.finish();
                        activity.overridePendingTransition(0, ResourceIds.Anim.ugc_capture_top_to_bottom);
                    }
                }).setPositiveButton(ResourceIds.Id.shoot_error_ok_string, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button shows the no-permission toast only when permissions are
                        // missing; it runs no other step.
                        if (!AuthorityUtils.hasPermissions(activity.mContext)) {
                            ToastUtil.showToast(activity.mContext.getResources()
                                    .getString(ResourceIds.Id.ugc_capture_no_permission_toast_str));
                        }
                    }
                });
        // Any exception from `show` is dropped, so reporting an error cannot itself throw out of
        // this callback.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }
}
