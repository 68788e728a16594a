/*
 * Logging constants shared by implementers: a tag, and a debug switch taken from AppConfig.
 */
package app.cache.intercept;

import app.AppConfig;

public interface InterceptConfig {
    String logTag = "HybridIntercept";
    boolean debugEnabled = AppConfig.DEBUG;
}
