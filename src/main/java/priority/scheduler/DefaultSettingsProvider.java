/*
 * Fallback provider that supplies null settings, so isConfigEnabled reports the feature as
 * disabled.
 */
package priority.scheduler;

public class DefaultSettingsProvider implements SettingsProvider {
    @Override
    public TaskSettings getSettings() {
        return null;
    }
}
