package app.core.plugin.video.bridge;

/**
 * What a plug-in command acts on: the inline video player or the RTC room. Commands cast it to the
 * one they serve.
 */
public interface CommandContext {
    /**
     * Tag that names the context in command logs.
     */
    String getLogTag();
}
