/*
 * Finishes the close flow that CloseClickListener starts with an authorization check, reaching
 * PageContext through that listener's field; the check's outcome picks between closeWithReason(4)
 * and a plain closeApp.
 */
package app.page.fragment;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class CloseResultCallback implements ResultCallback {

    private final CloseClickListener closeClickListener;

    public CloseResultCallback(CloseClickListener clickListener) {
        this.closeClickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        applyState((AsyncResult<AuthResultModel.AuthInfo2>) result);
    }

    public void applyState(AsyncResult<AuthResultModel.AuthInfo2> eventResult) {
        // A failed or refused check still closes the app, only without passing 4 to
        // closeWithReason.
        if (PermissionUtils.isSuccess(eventResult)) {
            closeClickListener.pageContext.closeWithReason(4);
        } else {
            closeClickListener.pageContext.closeApp();
        }
    }

}
