/*
 * Fans out height animation callbacks from the half-screen view to every listener added through
 * HalfScreenManager.addHeightListener, logging each frame, each event and each callback. Each
 * dispatch holds the list's lock from start to end, so another thread adding or removing listeners
 * waits until the loop finishes. Listeners are called in registration order.
 */
package app.halfscreen;

import app.swan.host.ui.HalfScreenHost;
import app.log.SwanLog;

public class HeightEventRelay implements HalfScreenHost.AnimationListener {
    private final HalfScreenManager manager;

    public HeightEventRelay(HalfScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationFrame(int defHeight, int curHeight){
        SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHeightDrag:: defHeight: " + defHeight + ",curHeight: " + curHeight});

        synchronized (HalfScreenManager.getHeightListeners(manager)) {
            for (HalfScreenHost.AnimationListener callback : HalfScreenManager.getHeightListeners(manager)) {
                SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHeightDrag::: callback:: " + callback + ", defHeight: " + defHeight + ",curHeight: " + curHeight});
                callback.onAnimationFrame(defHeight, curHeight);
            }
        }
    }

    @Override
    public void onAnimationEvent(HalfScreenHost.AnimationEvent event){
        SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHeightAnimation:: event: " + event});

        synchronized (HalfScreenManager.getHeightListeners(manager)) {
            for (HalfScreenHost.AnimationListener callback : HalfScreenManager.getHeightListeners(manager)) {
                SwanLog.debug(HalfScreenManager.getTag(), new Object[]{"onHeightAnimation::: callback: " + callback + ", event: " + event});
                callback.onAnimationEvent(event);
            }
        }
    }
}
