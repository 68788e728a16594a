/*
 * Runnable that passes its stored orientation name to PageOrientationManager.dispatchOrientation
 * when run, so the JS notification can be posted with a delay.
 */
package app.api.display;

public class OrientationChangeTask implements Runnable {
    private final String orientation;

    public OrientationChangeTask(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public void run() {
        PageOrientationManager.dispatchOrientation(orientation);
    }
}
