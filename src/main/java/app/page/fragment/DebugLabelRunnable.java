/*
 * Adds or removes a red debug label in the page's title bar container, depending on the flag given
 * at construction. The TextView is created lazily and kept in PageContext.debugLabel, so a later
 * run with the flag off can find and remove it. A run does nothing when the page has no activity
 * or no title bar container.
 */
package app.page.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.apps.view.SwanAppActionBar;

import app.AppResources;

public class DebugLabelRunnable implements Runnable {//显示开发者调试状态

    private final PageContext pageContext;
    private final boolean show;

    public DebugLabelRunnable(PageContext pageContext, boolean show) {
        this.pageContext = pageContext;
        this.show = show;
    }

    @Override
    public void run() {
        if (pageContext.activity == null) {
            return;
        }
        RelativeLayout container = pageContext.titleBarContainer;
        if (container == null) {
            return;
        }
        if (show) {
            if (pageContext.debugLabel == null) {
                pageContext.debugLabel = new TextView(pageContext.activity);
            }
            // Only a label that does not already sit inside a SwanAppActionBar gets its text and
            // colour set and is added to the title bar container.
            if (!(pageContext.debugLabel.getParent() instanceof SwanAppActionBar)) {
                pageContext.debugLabel.setText(AppResources.ResourceIds.aiapps_debug_open_cts);
                pageContext.debugLabel.setTextColor(pageContext.getPageResources().getColor(android.R.color.holo_red_dark));
                pageContext.titleBarContainer.addView(pageContext.debugLabel);
            }

        } else {
            TextView label = pageContext.debugLabel;
            // Clearing the field after removal makes the next show run create a new label.
            if (label != null) {
                container.removeView(label);
                pageContext.debugLabel = null;
            }
        }
    }
}
