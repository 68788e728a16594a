/*
 * Treats the incoming callback result as a basic app event and copies the current frame's
 * immersion flag into the shared PageContext; the event's own contents are not read.
 */
package app.page.fragment;

import app.frame.ActivityListener;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.home.launch.callback.ResultCallback;

public class AppInfoCallback implements ResultCallback {

    private final PageContext pageContext;

    public AppInfoCallback(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onResult(Object result) {
        onAppInfo((SwanAppEvent.Basic) result);
    }

    public void onAppInfo(SwanAppEvent.Basic basic) {
        ActivityListener activity = SwanAppController.getInstance().getFrame();
        // With no current frame there is no flag to read, so the page's immersion setting is left
        // as it was.
        if (activity == null) {
            return;
        }
        pageContext.updateImmersion(activity.isImmersionEnabled());
    }
}
