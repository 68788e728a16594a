package app.http;

/**
 * 回调工厂，HttpManager 默认使用 {@link Default}
 */
public interface CallbackFactory {
    class Default implements CallbackFactory {
    }
}
