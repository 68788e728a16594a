/*
 * A single boolean query that the host answers to say whether something is enabled.
 */
package app.host.api;

public interface Availability {
    boolean isEnabled();
}
