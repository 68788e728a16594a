package app.swan.host.ui;

import android.app.Activity;

/**
 * 前后台切换监听器
 *
 */
public interface ForegroundListener {
    /**
     * 从后台切换到前台的回调
     *
     * @param activity 当前Activity实例
     */
    void onBackgroundToForeground(Activity activity);

    /**
     * 从前台切换到后台的回调
     *
     * @param activity 当前Activity实例
     */
    void onForegroundToBackground(Activity activity);
}
