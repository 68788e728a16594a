/*
 * Applies an authorization result to the sliding pane for one page state and app. Success sets the
 * region factor to 0.0 in both the layout and PageContext and refreshes whether sliding is
 * allowed; failure hands the page state and app to PageContext.applySlideConfig instead.
 */
package app.page.fragment;

import app.runtime.SwanApp;
import app.core.base.common.runtime.serial.SwanAppPageState;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class SlideStateCallback implements ResultCallback {

    private final PageContext pageContext;
    /**
     * The page state and app are kept from construction so the failure path can still pass them on
     * when the result arrives later.
     */
    private final SwanAppPageState pageState;
    private final SwanApp swanApp;

    public SlideStateCallback(PageContext pageContext, SwanAppPageState pageState, SwanApp swanApp) {
        this.pageContext = pageContext;
        this.pageState = pageState;
        this.swanApp = swanApp;
    }

    @Override
    public void onResult(Object result) {
        applyState((AsyncResult<AuthResultModel.AuthInfo2>) result);
    }

    public void applyState(AsyncResult<AuthResultModel.AuthInfo2> authStatus) {
        if (PermissionUtils.isSuccess(authStatus)) {
            pageContext.slidingPaneLayout.setRegionFactor(0.0);
            pageContext.regionFactor = 0.0;
            pageContext.slidingPaneLayout.setCanSlide(PageContext.canSlide(pageContext));
        } else {
            PageContext.applySlideConfig(pageContext, pageState, swanApp);
        }
    }
}
