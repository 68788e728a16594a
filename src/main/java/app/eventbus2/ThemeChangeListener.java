/*
 * Single-method callback that is handed a ThemeChangeEvent through onChange.
 */
package app.eventbus2;

public interface ThemeChangeListener {
    void onChange(ThemeChangeEvent event);
}
