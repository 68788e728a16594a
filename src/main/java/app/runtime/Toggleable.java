/*
 * Toggleable store exposing its backing File, typed references and database object.
 */
package app.runtime;

/**
 * Declares availability and enabled queries, plus operations to enable and disable.
 */
public interface Toggleable {

    boolean available();

    boolean enabled();

    boolean enable();

    void disable();
}
