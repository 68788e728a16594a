/*
 * Delivers the bitmap filled by a PixelCopy request to a callback, but only when the copy finishes
 * with SUCCESS.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.baidu.pass.biometrics.face.liveness.callback.PixelCopyCallback;

public class PixelCopyFinishedListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PassLivenessRecogActivity activity;
    public final PixelCopyCallback callback;
    public final Bitmap bitmap;

    public PixelCopyFinishedListener(PassLivenessRecogActivity activity, PixelCopyCallback callback, Bitmap bitmap) {
        this.activity = activity;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        // Any other copy result is dropped without notice, so the callback is not called and the
        // caller gets no signal.
        if (copyResult == PixelCopy.SUCCESS) {
            callback.onFinsh(bitmap);
        }
    }
}
