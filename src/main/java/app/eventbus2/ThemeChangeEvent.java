/*
 * Empty marker interface, used as the event type that ThemeChangeListener receives.
 */
package app.eventbus2;

public interface ThemeChangeEvent {
}
