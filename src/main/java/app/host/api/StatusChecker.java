/*
 * Reports a Boolean status for a context through a ResultCallback rather than a return value.
 */
package app.host.api;

import android.content.Context;

import app.home.launch.callback.ResultCallback;

public interface StatusChecker {
    void onResult(Context context, ResultCallback<Boolean> callback);
}
