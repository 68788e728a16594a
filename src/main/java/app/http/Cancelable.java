/*
 * Single-method contract for operations that can be stopped on request.
 */
package app.http;

/**
 * 可取消接口，用以对可停止的操作进行抽象
 */
public interface Cancelable {
    void cancel();
}
