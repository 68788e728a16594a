// Stand-in for the maker's injection runtime (not served): holds one implementation.
package swan.api.inject.provider;

public interface Holder<T> {
    T get();

    void register(T value);

    /** Takes the implementation from a supplier, asked each time the holder is read. */
    void setProvider(swan.api.ListSupplier provider);
}
