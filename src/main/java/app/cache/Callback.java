package app.cache;

/**
 * Queries and actions a page host exposes for navigation and refresh.
 */
public interface Callback {
    /**
    * 是否支持后退到前一页
    * @return true 表示可以支持网页回退，false即不可后退
    */
    boolean canGoBack();

    /**
    *  判断处理是否拦截
    */
    boolean handleUrl(String url);

    /**
     * 刷新接口
     */
    void refresh();
    String getUrl();
    String getTitle();
    boolean isLoading();
}
