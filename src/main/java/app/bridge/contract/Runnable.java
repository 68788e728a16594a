/*
 * Inside this package the simple name Runnable means this type, not java.lang.Runnable.
 */
package app.bridge.contract;

public interface Runnable {
    void run();
}
