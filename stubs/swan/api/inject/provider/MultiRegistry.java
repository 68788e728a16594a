// Stand-in for the maker's injection runtime (not served): a holder of every registration, in order.
package swan.api.inject.provider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiRegistry<T> implements ListHolder<T> {
    private final List<T> values = new CopyOnWriteArrayList<>();

    public static <T> MultiRegistry<T> create() {
        return new MultiRegistry<>();
    }

    @Override
    public List<T> getAll() {
        return values;
    }

    @Override
    public void register(T value) {
        values.add(value);
    }
}
