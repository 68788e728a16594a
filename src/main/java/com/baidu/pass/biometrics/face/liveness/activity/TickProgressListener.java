/*
 * Toggles the tick on the activity's circle progress view as progress changes. The tick is hidden
 * when progress is exactly 100 and shown for any other value.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.view.face.CircleProgressView;

public class TickProgressListener implements CircleProgressView.ProgressChangeListener {
    public final PassLivenessRecogActivity activity;

    public TickProgressListener(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(float progress, float max) {
        // The max argument is ignored, so the check is always against 100, whatever scale the view
        // uses.
        if (progress == 100) {
            PassLivenessRecogActivity.getCircleProgressView(activity).setShowTick(false);
        } else {
            PassLivenessRecogActivity.getCircleProgressView(activity).setShowTick(true);
        }
    }
}
