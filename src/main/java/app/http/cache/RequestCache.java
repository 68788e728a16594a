package app.http.cache;

/**
 * 请求缓存，由 HttpManager 持有
 */
public interface RequestCache<T> {
}
