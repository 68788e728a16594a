package lib.ioc.holder;

/**
 * Holds the implementation of one service.
 */
public interface Holder<T> {
    void register(T impl);

    T get();
}
