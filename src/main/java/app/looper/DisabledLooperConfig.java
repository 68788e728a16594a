/*
 * An enabled check that always reports false; the dispatcher falls back to it when no
 * enabled-check holder is set.
 */
package app.looper;

import app.looper.api.LooperEnabledCheck;

/**
 * 默认关闭 Looper
 */
public final class DisabledLooperConfig implements LooperEnabledCheck {

    @Override
    public boolean isEnabled() {
        return false;
    }
}
