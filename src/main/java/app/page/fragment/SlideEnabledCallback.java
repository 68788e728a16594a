/*
 * Applies an authorization result to the page's sliding pane: success sets the region factor to
 * 0.1 in both the layout and PageContext, and in every case whether the pane may slide is then
 * recomputed.
 */
package app.page.fragment;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class SlideEnabledCallback implements ResultCallback {

    private final PageContext pageContext;

    public SlideEnabledCallback(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onResult(Object result) {
        applyState((AsyncResult<AuthResultModel.AuthInfo2>) result);
    }

    public void applyState(AsyncResult<AuthResultModel.AuthInfo2> authStatus) {
        if (PermissionUtils.isSuccess(authStatus)) {
            pageContext.slidingPaneLayout.setRegionFactor(0.1);
            pageContext.regionFactor = 0.1;
        }
        // Slide permission is refreshed even on failure, with the earlier region factor left in
        // place.
        pageContext.slidingPaneLayout.setCanSlide(PageContext.canSlide(pageContext));
    }
}
