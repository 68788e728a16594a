/*
 * Captures an image slot and its adapter, then passes both with the upload result to the static
 * ImagePickAdapter.onUploadResult.
 */
package app.account2;

import com.baidu.eureka.page.authentication.ImagePickInfo;

public final class PickInfoCallback implements AuthRequestManager.ResultCallback {
    public ImagePickInfo pickInfo;
    public ImagePickAdapter host;

    public PickInfoCallback(ImagePickInfo pickInfo, ImagePickAdapter host) {
        this.pickInfo = pickInfo;
        this.host = host;
    }

    @Override
    public final void onResult(Object obj) {
        ImagePickAdapter.onUploadResult(pickInfo, host, obj);
    }
}
