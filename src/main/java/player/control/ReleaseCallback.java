/*
 * Single-method callback; onRelease takes no arguments and returns nothing.
 */
package player.control;

public interface ReleaseCallback {
    void onRelease();
}
