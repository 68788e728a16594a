/*
 * Handles the cancel button of a liveness dialog. It closes the dialog and runs the activity's
 * cancel handling, then records the cancel in tracking data and finishes with RESULT_CANCELED and
 * code -204.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;

public class CancelClickListener implements View.OnClickListener {

    public final PassLivenessRecogActivity activity;
    public final LivenessDialog dialog;

    public CancelClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PassLivenessRecogActivity.handleCancelClick(activity);
        PassLivenessRecogActivity.getTrackDataWrap(activity).cancelClicked = 1;
        // The result is set before finishWithResult, so it is already in place when the activity
        // finishes.
        activity.setActivityResult(Activity.RESULT_CANCELED);
        PassLivenessRecogActivity.finishWithResult(activity, -204);
    }
}
