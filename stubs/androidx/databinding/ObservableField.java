/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and
 * databinding-adapters), which is not served. Only the members that the hand-kept bindings call.
 */
package androidx.databinding;

import java.io.Serializable;

/** A value that notifies its observers when it is set to another value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
