package app.startup;

import android.content.Context;

/**
 * Startup hook. Each implementation gets the context it should set up with.
 */
public interface Initializer {

    /**
     * 初始化组件
     *
     * @param context 上下文
     */
    void initialize(Context context);
}
