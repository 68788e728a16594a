/*
 * Empty class with only a no-argument constructor; it holds no state or behavior.
 */
package app.looper;

public final class LooperSupport {

    public LooperSupport() {
    }

}
