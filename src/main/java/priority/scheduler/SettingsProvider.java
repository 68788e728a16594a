/*
 * Source of TaskSettings; DEFAULT is the instance ProviderHolder returns.
 */
package priority.scheduler;

public interface SettingsProvider {
    public static final SettingsProvider DEFAULT = new DefaultSettingsProvider();

    TaskSettings getSettings();
}
