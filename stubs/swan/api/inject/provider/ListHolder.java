// Stand-in for the maker's injection runtime (not served): holds every registered implementation.
package swan.api.inject.provider;

import java.util.List;

public interface ListHolder<T> {
    List<T> getAll();

    void register(T value);
}
