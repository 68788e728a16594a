package app.page.fragment;

import android.text.TextUtils;
import android.view.View;

import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.home.launch.NetworkUtils2;

public class CloseClickListener implements View.OnClickListener {

    final PageContext pageContext;

    public CloseClickListener(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onClick(View v) {
        if (pageContext.activity == null) {
            return;
        }
        final SwanApp swanApp = SwanApp.current();

        // With no app or an empty app id there is nothing to notify, so the page exits directly.
        if (swanApp == null || TextUtils.isEmpty(swanApp.getAppId())) {
            pageContext.exitPage();
            return;
        }

        // The close event is emitted only while the developer may close the app and the app is not already
        // closing. Otherwise the app closes at once.
        if (NetworkUtils2.isSupportCloseAppByDeveloper() && !swanApp.isFinishing()) {
            swanApp
                    .getSetting()
                    .checkAuthorize(SwanAppController.getInstance().getActivity(),
                            "mapp_emit_app_close",
                            new CloseResultCallback(this));
        } else {
            pageContext.closeApp();
        }
    }
}
