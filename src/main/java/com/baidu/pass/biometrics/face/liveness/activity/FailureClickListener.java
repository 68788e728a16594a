/*
 * Handles the confirm button of a liveness failure dialog. It dismisses the dialog and records the
 * confirmation in tracking data. It then reports result code -301 to the recognition callback, if
 * one is registered, and finishes the activity with the same code.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;

public class FailureClickListener implements View.OnClickListener {

    public final PassLivenessRecogActivity activity;
    public final LivenessDialog dialog;

    public FailureClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PassLivenessRecogActivity.getTrackDataWrap(activity).failureConfirmed = 1;
        // RESULT_OK is set even on this failure path. The failure itself is carried as code -301,
        // both in the callback result and in finishWithResult.
        activity.setActivityResult(Activity.RESULT_OK);
        if (PassLivenessRecogActivity.getRecogCallback(activity) != null) {
            PassBiometricResult result = new PassFaceRecogResult();
            result.setResultCode(-301);
            PassLivenessRecogActivity.getRecogCallback(activity).onFailure(result);
        }
        PassLivenessRecogActivity.finishWithResult(activity, -301);
    }
}
