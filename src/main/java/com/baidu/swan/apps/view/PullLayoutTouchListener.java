/*
 * Decides, for the popup's pull layout, whether a touch gesture is taken away from the WebView. On
 * down it resets the window's vertical-drag flag and stores the raw start point in the window; on
 * move it compares raw deltas against the system touch slop. It intercepts when the window's
 * intercept handler asks to, when a downward pull starts while the content and WebView are both at
 * the top, or when horizontal movement outweighs vertical.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull Layout 拦截
 *
 */
public class PullLayoutTouchListener implements SwanAppWebPopPullLayout.PullLayoutInterceptor {

    private final SwanAppWebPopWindow popWindow;

    public PullLayoutTouchListener(SwanAppWebPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onTouchIntercept(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SwanAppWebPopWindow.setVerticalDragging(popWindow, false);
                if (SwanAppWebPopWindow.getInterceptHandler(popWindow).shouldIntercept()) {
                    return true;
                }

                SwanAppWebPopWindow.setLastRawX(popWindow, event.getRawX());
                SwanAppWebPopWindow.setLastRawY(popWindow, event.getRawY());
                break;

            case MotionEvent.ACTION_MOVE:
                if (SwanAppWebPopWindow.getInterceptHandler(popWindow).shouldIntercept()) {
                    return true;
                }

                Context context = SwanAppWebPopWindow.getContext(popWindow);
                // The slop is density-scaled; e.g. with a slop of 24 px, a 30 px vertical move
                // starts a vertical drag and a 20 px one does not.
                int mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
                float diffY = event.getRawY() - SwanAppWebPopWindow.getLastRawY(popWindow);
                float diffX = event.getRawX() - SwanAppWebPopWindow.getLastRawX(popWindow);
                if (!SwanAppWebPopWindow.isVerticalDragging(popWindow) && Math.abs(diffY) > mTouchSlop) {
                    SwanAppWebPopWindow.setVerticalDragging(popWindow, true);
                }

                if (SwanAppWebPopWindow.isVerticalDragging(popWindow)) {
                    // A positive raw-Y delta is a downward finger move; with the first child at
                    // top 0 and WebView scroll 0, the pull goes to the layout instead of the page.
                    if (SwanAppWebPopWindow.getContentContainer(popWindow) != null
                            && SwanAppWebPopWindow.getContentContainer(popWindow).getChildAt(0) != null
                            && SwanAppWebPopWindow.getContentContainer(popWindow).getChildAt(0).getTop() == 0
                            && popWindow.webViewWidget.getWebViewScrollY() == 0
                            && (event.getRawY() - SwanAppWebPopWindow.getLastRawY(popWindow)) > 0) {
                        return true;
                    }

                    // The stored point follows each drag step, so later deltas are per move; the
                    // horizontal check below still uses the deltas taken before this update.
                    SwanAppWebPopWindow.setLastRawX(popWindow, event.getRawX());
                    SwanAppWebPopWindow.setLastRawY(popWindow, event.getRawY());
                }
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    return true;
                }
                break;

            default:
                break;
        }

        return intercept;
    }
}
