/*
 * Lazily creates one shared AppSettings. Every call takes the class lock, so concurrent first
 * calls cannot create two.
 */
package app.settings2;

public class AppSettingsHolder {
    public volatile static AppSettings instance = null;

    public static AppSettings getInstance(){
        synchronized (AppSettingsHolder.class) {
            if (instance == null) {
                instance = new AppSettings();
            }
            return instance;
        }
    }

}
