/*
 * Forwards the Boolean result of a favorite operation to PageFavoriteHelper.notifyFavoriteResult,
 * tagged with the ukey and operation type given at construction.
 */
package app.page.favorite2;

import app.home.launch.callback.ResultCallback;

public class FavoriteResultCallback implements ResultCallback<Boolean> {

    public final String ukey;
    public final String type;

    public FavoriteResultCallback(String ukey, String type) {
        this.ukey = ukey;
        this.type = type;
    }

    @Override
    public void onResult(Boolean result) {
        PageFavoriteHelper.notifyFavoriteResult(ukey, this.type, result);
    }
}
