package app.page.fragment;

import android.text.TextUtils;
import android.view.View;

import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.host.mini.node.core.config.ShareParams;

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

        // The close event is emitted only while ShareParams is enabled and the app is not already
        // closing. Otherwise the app closes at once.
        if (ShareParams
                .getInstance()
                .isEnabled() && !swanApp.isClosing()) {
            swanApp
                    .getEventEmitter()
                    .emit(SwanAppController.getInstance().getActivity(),
                            "mapp_emit_app_close",
                            new CloseResultCallback(this));
        } else {
            pageContext.closeApp();
        }
    }
}
