package lib.ioc.holder;

/**
 * A holder of one implementation: the last one registered.
 */
public final class SingleRegistry<T> implements Holder<T> {
    private volatile T impl;

    private SingleRegistry() {
    }

    public static <T> SingleRegistry<T> create() {
        return new SingleRegistry<>();
    }

    @Override
    public void register(T impl) {
        this.impl = impl;
    }

    @Override
    public T get() {
        return impl;
    }
}
