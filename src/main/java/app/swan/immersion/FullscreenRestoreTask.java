/*
 * Undoes fullscreen layout changes on one page: it hides the helper's custom status bar view and
 * zeroes the top margins of the page's base view and its content frame, so content starts at the
 * very top. The fragment view is read when the task runs, and the task stops at once if it is
 * gone.
 */
package app.swan.immersion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.AppResources;
import app.page.fragment.PageContext;

/**
 * 恢复全屏的处理
 */
public class FullscreenRestoreTask implements Runnable {
    public final PageContext page;

    public FullscreenRestoreTask(PageContext page) {
        this.page = page;
    }

    @Override
    public void run() {
        View contentView = page.getFragment().getView();
        if (contentView == null) {
            return;
        }

        ImmersionHelper helper = page.getImmersionHelper();

        if (helper != null) {
            View barView = helper.getCustomStatusBarView();
            if (barView != null) {
                // GONE rather than INVISIBLE, so the bar gives up its space; StatusBarShowTask
                // sets it back to VISIBLE.
                barView.setVisibility(View.GONE);
            }
        }

        // Base view and content frame are each optional; the casts assume their parents give
        // MarginLayoutParams and FrameLayout.LayoutParams.
        LinearLayout mBaseView = contentView.findViewById(AppResources.IdRes2.ai_apps_fragment_base_view);

        if (mBaseView != null) {
            ViewGroup.MarginLayoutParams baseLayoutParam =
                    (ViewGroup.MarginLayoutParams) mBaseView.getLayoutParams();
            baseLayoutParam.topMargin = 0;
            mBaseView.setLayoutParams(baseLayoutParam);
            FrameLayout fragmentFrame =
                    mBaseView.findViewById(AppResources.IdRes2.ai_apps_fragment_content);

            if (fragmentFrame != null) {
                FrameLayout.LayoutParams fragmentLayoutParams =
                        (FrameLayout.LayoutParams) fragmentFrame.getLayoutParams();
                fragmentLayoutParams.topMargin = 0;
                fragmentFrame.setLayoutParams(fragmentLayoutParams);
            }
        }
    }
}
