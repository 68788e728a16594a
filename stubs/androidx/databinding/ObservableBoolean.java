/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and
 * databinding-adapters), which is not served. Only the members that the hand-kept bindings call.
 */
package androidx.databinding;

import java.io.Serializable;

/** A boolean that notifies its observers when it changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
