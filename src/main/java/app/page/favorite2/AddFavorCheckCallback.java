/*
 * Receives the queried favorite state of the current page and starts an add only when the page is
 * not yet a favorite.
 */
package app.page.favorite2;

import app.core.page.InterceptRequest;
import app.home.launch.callback.ResultCallback;

class AddFavorCheckCallback implements ResultCallback<Boolean> {

    final PageFavoriteManager owner;

    final ResultCallback<Boolean> callback;

    final InterceptRequest request;

    AddFavorCheckCallback(PageFavoriteManager owner, ResultCallback<Boolean> callback, InterceptRequest model) {

        this.owner = owner;
        this.callback = callback;
        this.request = model;
    }

    @Override
    public void onResult(Boolean check) {
        // Already favored: report success at once, with no add event, toast or change broadcast.
        if (check) {
            if (callback!=null) {
                callback.onResult(true);
            }
        } else {
            PageFavoriteManager.addFavorOf(owner, request, callback);
        }
    }
}
