/*
 * Receives the queried favorite state of a page and flips it: a favored page gets a delete
 * request, any other gets an add request. Each branch also records a statistics event naming its
 * action, and the caller's callback is passed through to the add or delete result handler.
 */
package app.page.favorite2;

import app.core.page.InterceptRequest;
import app.platform.miniapp.core.stats.StatsReporter;
import app.home.launch.callback.ResultCallback;

class ToggleFavorCallback implements ResultCallback<Boolean> {

    final PageFavoriteManager owner;

    final InterceptRequest request;

    final ResultCallback<Boolean> callback;

    ToggleFavorCallback(PageFavoriteManager owner, InterceptRequest request, ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean favor) {
        if (favor) {
            PageFavoriteManager.deleteFavorOf(owner, request, callback);
            StatsReporter.onEvent("deletepagefavor");
        } else {
            PageFavoriteManager.addFavorOf(owner, request, callback);
            StatsReporter.onEvent("addpagefavor");
        }
    }

}
