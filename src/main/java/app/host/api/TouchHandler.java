package app.host.api;

import android.view.MotionEvent;

/**
 * Interface for handling touch events on SwanApp.
 *
 * <p>Implement this interface to respond to touch events on the SwanApp.
 */
public interface TouchHandler {

    /**
     * Called when a touch event occurs on SwanApp.
     *
     * @param event The MotionEvent that represents the touch event.
     * @param isSwanApp True if the touch event is occurring on SwanApp, false otherwise.
     * @return True if the event was handled, false otherwise.
     */
    boolean onTouch(MotionEvent event, boolean isSwanApp);
}
