/*
 * Handles the save button through triggerCrop, which crops the shown image and, when a bitmap is
 * produced, starts background compression and result delivery.
 */
package com.baidu.kc.login;

import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    private final ImageCropActivity imageCropActivity;

    public SaveClickListener(ImageCropActivity cropActivity) {
        imageCropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        ImageCropActivity.triggerCrop(imageCropActivity);
    }
}
