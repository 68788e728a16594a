package app.host.api;

/**
 * Interface representing an object that can be checked or verified.
 * Implementations should provide a mechanism to perform a check and return the result.
 */
public interface Checkable2 {

    /**
     * Checks or verifies the state of the object.
     *
     * @return true if the check was successful, false otherwise.
     */
    boolean check();
}
