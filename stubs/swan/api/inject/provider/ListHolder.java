// Stand-in for the maker's injection runtime (not served): holds every registered implementation.
package swan.api.inject.provider;

import java.util.List;

public interface ListHolder<T> {
    List<T> getAll();

    void register(T value);

    /** Takes the implementations from a supplier, asked each time the list is read. */
    void setProvider(swan.api.ListSupplier provider);

    /** The supplier's implementations when one is set, else the registered ones. */
    List<T> getList();
}
