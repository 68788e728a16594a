package app.swan.process.delegate.callback;

import androidx.annotation.NonNull;

/**
 * Receives the result of a delegation the app's process asked the host's process to run.
 */
public abstract class DelegationCallback {

    public abstract void onResult(@NonNull Object result);

    /**
     * @return how long the delegation may take, in milliseconds, before the result is given without
     * its answer; 0 for no limit
     */
    public long getTimeout() {
        return 0;
    }
}
