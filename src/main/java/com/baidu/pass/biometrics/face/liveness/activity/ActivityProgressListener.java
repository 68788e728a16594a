/*
 * Bridges a liveness progress source to the recognition activity. Each progress value the source
 * reports is passed unchanged to the activity's static updateProgress method.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.progress.LivenessProgressSource;

public class ActivityProgressListener implements LivenessProgressSource.ProgressListener {
    public final PassLivenessRecogActivity activity;

    public ActivityProgressListener(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        PassLivenessRecogActivity.updateProgress(activity, progress);
    }
}
