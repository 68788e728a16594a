/*
 * Makes the custom status bar view of the page at index 0 of the runtime's component holder
 * visible again, doing nothing when the holder, page, helper or bar view is missing.
 */
package app.swan.immersion;

import android.view.View;

import app.runtime.SwanAppRuntime;
import app.embed.page.manager.ComponentHolder;
import app.page.fragment.PageContext;

public class StatusBarShowTask implements Runnable {

    @Override
    public void run() {
        ComponentHolder manager = SwanAppRuntime.get().getComponentHolder();
        if (manager == null) {
            return;
        }

        PageContext page = manager.getComponent(0);
        if (page == null) {
            return;
        }
        ImmersionHelper helper = page.getImmersionHelper();
        if (helper != null) {
            View barView = helper.getCustomStatusBarView();
            if (barView != null) {
                // Reverses the GONE set by FullscreenRestoreTask.
                barView.setVisibility(View.VISIBLE);
            }
        }
    }
}
