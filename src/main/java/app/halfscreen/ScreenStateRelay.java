/*
 * Fans out show, hide and dismiss notifications from the half-screen view to listeners added with
 * addScreenStateListener. onShow and onHide dispatch while holding the list's lock. onDismiss
 * copies the list, calls manager.finish(), then notifies the copy, so listeners hear of the
 * dismissal after the container is removed and the window restored.
 */
package app.halfscreen;

import app.swan.host.ui.HalfScreenHost;
import app.log.SwanLog;
import java.util.ArrayList;
import java.util.List;

public class ScreenStateRelay implements HalfScreenHost.UiStateListener {
    private final HalfScreenManager manager;

    public ScreenStateRelay(HalfScreenManager manager) {
        this.manager = manager;
    }

    /**
     * 半屏变换为全屏
     */
    @Override
    public void onShow(){
        SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onFullScreen"});

        // The list is iterated under its own lock, so registration from other threads waits for
        // the loop to finish.
        synchronized (HalfScreenManager.getScreenStateListeners(manager)) {
            for (HalfScreenHost.UiStateListener callback : HalfScreenManager.getScreenStateListeners(manager)) {
                SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onFullScreen:: callback: " + callback});
                callback.onShow();
            }
        }
    }

    /**
     * 全屏变换为半屏
     */
    @Override
    public void onHide(){
        SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHalfScreen"});

        synchronized (HalfScreenManager.getScreenStateListeners(manager)) {
            for (HalfScreenHost.UiStateListener callback : HalfScreenManager.getScreenStateListeners(manager)) {
                SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHalfScreen:: callback: " + callback});
                callback.onHide();
            }
        }
    }

    /**
     * 关闭，半屏或者全屏展示关闭
     */
    @Override
    public void onDismiss(){
        SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onScreenClosed"});

        // finish会清空listeners，因此需要提前保存
        List<HalfScreenHost.UiStateListener> screenStateListeners;
        // The copy is taken under the lock because finish() clears the live list, which would
        // otherwise leave no one to notify.
        synchronized (HalfScreenManager.getScreenStateListeners(manager)) {
            screenStateListeners = new ArrayList<>(HalfScreenManager.getScreenStateListeners(manager));
        }

        // finish() runs before the notifications, so a listener that calls back into the manager
        // sees it already torn down. For example, addScreenStateListener then stores into a list
        // that the next show() keeps.
        manager.finish();
        // The loop runs over the copy without the lock, since the manager's list is already empty
        // at this point.
        for (HalfScreenHost.UiStateListener callback : screenStateListeners) {
            SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onScreenClosed:: callback: " + callback});
            callback.onDismiss();
        }
    }
}
