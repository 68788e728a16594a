/*
 * Feature switch contract: a single check of whether a feature is enabled.
 */
package app.route;

/**
 * 功能开关
 */
public interface Condition2 {

    boolean isEnabled();
}
