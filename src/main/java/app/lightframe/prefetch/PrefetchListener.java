package app.lightframe.prefetch;

/**
 * 预拉取监听器
 */
public interface PrefetchListener {

    /**
     * 预拉取成功
     */
    void onSuccess(String url, PrefetchResponse response);

    /**
     * 预拉取失败
     */
    void onFail(String url, int errCode, String msg);
}
