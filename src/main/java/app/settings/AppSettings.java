package app.settings;

/**
 * Settings of the running mini-app.
 */
public class AppSettings {
}
