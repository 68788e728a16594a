// Stand-in for the maker's injection runtime (not served): a holder whose last registration wins.
package swan.api.inject.provider;

public final class SingleRegistry<T> implements Holder<T> {
    private volatile T value;
    private volatile swan.api.ListSupplier provider;

    public static <T> SingleRegistry<T> create() {
        return new SingleRegistry<>();
    }

    /** The supplier's implementation when one is set, else the registered one. */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        swan.api.ListSupplier supplier = provider;
        return supplier == null ? value : (T) supplier.get();
    }

    @Override
    public void register(T value) {
        this.value = value;
    }

    @Override
    public void setProvider(swan.api.ListSupplier provider) {
        this.provider = provider;
    }
}
