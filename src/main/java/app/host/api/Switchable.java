/*
 * Holds a boolean switched flag that the host can set and read back.
 */
package app.host.api;

public interface Switchable {
    void setSwitched(boolean switched);

    boolean isSwitched();
}
