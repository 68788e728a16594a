package app.looper.api;

/**
 * Looper 监控开关
 */
public interface LooperEnabledCheck {
    boolean isEnabled();
}
