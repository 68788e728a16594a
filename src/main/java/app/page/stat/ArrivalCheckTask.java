/*
 * Runs a chain of guards before a screen-content check of the current page, and is posted by
 * SwanArrivalMonitor.scheduleArrivalCheck. The top activity listener must exist, be alive, be in
 * the foreground and be page-ready, a current page must exist, and a screen capture must succeed.
 * Each failed guard records a "naarrfail" arrival event with its own code (4, 5, 6 or 10) and
 * stops. When every guard passes, the page's arrival type and a region of the capture are computed
 * and handed, with the bitmap, to a BitmapCheckTask on a worker thread.
 */
package app.page.stat;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.runtime.SwanAppController;
import app.frame.ActivityListener;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils;
import app.page.fragment.PageContext;
import app.runtime.SwanAppRuntime;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.launch.model.info.LaunchInfo;

/**
 * app达标任务
 **/
public class ArrivalCheckTask implements Runnable {

    /**
     * URL of the page under check, taken from the current page by the scheduler; used only to look
     * up that page's root view.
     */
    private final String pageId;

    public ArrivalCheckTask(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void run() {
        final ActivityListener topListener = SwanAppController.getInstance()
                .getActivityListener();
        // The null check comes first, so isDestroyed and isBackground are never called on a
        // missing listener; all three cases share code 4.
        if (topListener == null || topListener.isDestroyed() || topListener.isBackground()) {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo, "naarrfail",
                    System.currentTimeMillis(), 4);
            return;
        }

        if (!topListener.isPageReady()) {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo, "naarrfail",
                    System.currentTimeMillis(), 5);
            return;
        }
        final PageContext visibleSwanPage = SwanAppRuntime.getInstance().getCurrentPage();
        if (visibleSwanPage == null) {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo, "naarrfail",
                    System.currentTimeMillis(), 6);
            return;
        }
        // The capture is taken only after the listener and page checks pass, so no bitmap is made
        // for a backgrounded or unready page.
        Bitmap bitmap = ScreenUtils.captureScreen();
        if (bitmap == null) {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo, "naarrfail",
                    System.currentTimeMillis(), 10);
            return;
        }
        // The root view is looked up by the stored id, while type and rect come from the current
        // page read above; the rect also depends on the captured bitmap.
        View rootView = SwanAppRuntime.getInstance().getPageView(pageId);
        int type = JsonHelper.getArrivalType(visibleSwanPage);
        Rect rect = JsonHelper.getArrivalRect(bitmap, visibleSwanPage, rootView);
        // The capture happens here, but the bitmap analysis is handed off to a worker thread under
        // the name "SwanNAArrivalCheck".
        ThreadUtils.execute(new BitmapCheckTask(this, type, bitmap, rect),
                "SwanNAArrivalCheck");
    }
}
