/*
 * Runs on the looper it is given (the main looper in StateNotifier) and hands each message's what
 * as key and obj as Bundle to dispatchState.
 */
package app.eventbus2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DispatchHandler extends Handler {
    private final StateNotifier stateNotifier;

    public DispatchHandler(StateNotifier stateNotifier, Looper looper) {
        super(looper);

        this.stateNotifier = stateNotifier;
    }

    @Override
    public void handleMessage(Message msg) {
        StateNotifier.dispatchState(stateNotifier, msg.what, (Bundle) msg.obj);
    }
}
