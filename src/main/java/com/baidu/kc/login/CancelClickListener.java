/*
 * Handles the cancel button by closing the crop screen with RESULT_CANCELED, so the caller
 * receives no image data.
 */
package com.baidu.kc.login;

import android.app.Activity;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    private final ImageCropActivity imageCropActivity;

    public CancelClickListener(ImageCropActivity cropActivity) {
        imageCropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        // The result has to be set before finish() for the caller to see it.
        imageCropActivity.setResult(Activity.RESULT_CANCELED);
        imageCropActivity.finish();
    }
}
