/*
 * Forwards the clip page's result to the image callback stored on the given BaseActivity: a
 * decoded image on RESULT_OK, null otherwise, and nothing for other request codes.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.sapi2.callback.ActivityResultCallback;

import common.core.tools.image.ImageBytesCodec;

/**
 * Hands the image returned by the clip page to the activity's image callback.
 */
public class ImageResultCallback extends ActivityResultCallback {

    private final BaseActivity activity;

    public ImageResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003: result of the image clip page
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                byte[] bytes = data.getByteArrayExtra(ImageClipActivity.EXTRA_IMAGE);
                // A missing image extra delivers nothing. The callback is read from the activity
                // at each use rather than captured in the constructor.
                if (bytes != null && BaseActivity.getImageCallback(activity) != null) {
                    BaseActivity.getImageCallback(activity).onImageResult(ImageBytesCodec.decode(bytes));
                }
            } else {
                // Any result other than RESULT_OK, such as RESULT_CANCELED, reports null.
                if (BaseActivity.getImageCallback(activity) != null) {
                    BaseActivity.getImageCallback(activity).onImageResult(null);
                }
            }
        }
    }
}
