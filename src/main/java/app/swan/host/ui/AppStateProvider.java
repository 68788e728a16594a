/*
 * Declares the runtime-state contract of a mini-app (prepare, resize, title, timestamp, readiness,
 * key, enabled flag), with integer state codes 0, 1 and 2.
 */
package app.swan.host.ui;

/**
 * 小程序运行时状态接口
 *
 */
public interface AppStateProvider {
    void prepare();

    void resize(int width, int height);

    String getTitle();

    long getTimestamp();

    boolean isReady();

    String getKey();

    boolean isEnabled();

    /**
     * 小程序运行时状态常量
     */
    interface AppStateConstants {
        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_DONE = 2;
    }
}
