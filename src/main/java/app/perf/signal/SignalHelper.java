/*
 * Final class with only a public no-argument constructor and no members.
 */
package app.perf.signal;

public final class SignalHelper {
    public SignalHelper() {
    }
}
