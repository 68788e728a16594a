/*
 * Handles the reply to a delete-favorite request: success broadcasts the favorite-off change and
 * shows the cancel toast, failure shows the cancel-failure toast.
 */
package app.page.favorite2;

import app.home.launch.callback.ResultCallback;
import app.AppResources.FavorStrings;

class DeleteFavorCallback implements ResultCallback<Boolean> {

    final PageFavoriteManager owner;

    final ResultCallback<Boolean> callback;

    DeleteFavorCallback(PageFavoriteManager owner, ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean result) {

        if (result) {
            PageFavoriteManager.notifyChange(false);
            PageFavoriteManager.showToastOf(owner, FavorStrings.aiapps_cancel_single_page_fav);
        } else {
            PageFavoriteManager.showToastOf(owner, FavorStrings.aiapps_cancel_single_page_fav_fail);
        }

        // This runs on both outcomes and even when toasts are disabled, so the caller always sees
        // the result.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
