/*
 * Handles the reply to an add-favorite request: success broadcasts the favorite-on change and
 * shows the success toast, failure shows the failure toast.
 */
package app.page.favorite2;

import app.home.launch.callback.ResultCallback;
import app.AppResources.FavorStrings;

class AddFavorCallback implements ResultCallback<Boolean>{

    final PageFavoriteManager owner;

    final ResultCallback<Boolean> callback;

    AddFavorCallback(PageFavoriteManager owner, ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean result) {
        if (result) {
            PageFavoriteManager.notifyChange(true);
            PageFavoriteManager.showToastOf(owner, FavorStrings.aiapps_single_page_fav);
        } else {
            PageFavoriteManager.showToastOf(owner, FavorStrings.aiapps_single_page_fav_fail);
        }

        // This runs on both outcomes and even when toasts are disabled, so the caller always gets
        // the same result value.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
