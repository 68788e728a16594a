// Stand-in for the maker's injection runtime (not served): a holder whose last registration wins.
package swan.api.inject.provider;

public final class SingleRegistry<T> implements Holder<T> {
    private volatile T value;

    public static <T> SingleRegistry<T> create() {
        return new SingleRegistry<>();
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public void register(T value) {
        this.value = value;
    }
}
