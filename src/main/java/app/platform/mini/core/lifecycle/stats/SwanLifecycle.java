package app.platform.mini.core.lifecycle.stats;

/**
 * The statistics settings of an AppRuntime.
 */
public class SwanLifecycle {
}
