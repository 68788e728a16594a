/*
 * Callback for ANR notices, added through SignalRegister.addAnrListener and given the signal
 * number.
 */
package app.perf.signal;

public interface AnrListener {
    void onAnr(int signal);
}
