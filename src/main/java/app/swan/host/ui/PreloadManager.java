/*
 * Declares preloading of mini-apps: starting it bare, with a Context and Bundle, or from a Bundle
 * alone; scheduling and cancelling preloads by filter; and asking whether an app is preloaded.
 * String constants name two Bundle keys and two groups of string codes, one for scene and one for
 * delay.
 */
package app.swan.host.ui;

import android.content.Context;
import android.os.Bundle;

public interface PreloadManager {

    /**
     * A filter string in key=value form, of the kind schedulePreload and cancelPreload take.
     */
    String FILTER_SMART_PROGRAM = "type=smartProgram";

    // 启动预加载
    void startPreload();

    void startPreloadWith(Context context, Bundle bundle);

    // 启动预加载，带 Bundle
    void startPreloadFrom(Bundle bundle);

    // 开始预下载
    void schedulePreload(String appId, String filter);

    // 取消预下载
    void cancelPreload(String filter);

    // 判断小程序是否已经预加载
    boolean hasPreloaded(String appId);

    void schedulePreloadFor(String appId, String filter, String source);

    /**
     * 预加载场景常量
     */
    interface PreloadScene {
        String PRELOAD_LOW = "9";
        String PRELOAD_MID = "8";
        String PRELOAD_HIGH = "4";
    }

    /**
     * 预加载延迟常量
     */
    interface PreloadDelay {
        String DELAY_NONE = "0";
        String DELAY_SHORT = "3";
        String DELAY_MEDIUM = "4";
        String DELAY_LONG = "7";
    }

    String KEY_PRELOAD_SCENE = "bundle_key_preload_preload_scene";
    String KEY_PRELOAD_DELAY = "bundle_key_preload_delay";
}
