package app.screenshot.longpage;

import android.graphics.Bitmap;

import app.core.swan.framework.api.result.ApiResult2;

/**
 * Told how a long screenshot ended: the stitched picture, or why there is none.
 */
public interface ScreenshotListener {

    void onSuccess(Bitmap bitmap);

    void onFailure(ApiResult2 result);
}
