package app.home.base;

import android.app.Activity;
import android.os.Bundle;

import app.core.base.process.ipc.delegate.PluginDelegateCallback;
import app.core.base.process.ipc.delegate.PluginDelegateResult;

/**
 * A delegation that PluginDelegate.startForResult runs for a caller's Activity: it gets the
 * Activity and the caller's params, does its work in onBackPressed, and hands resultData back
 * through finishDelegation. onBackPressed returning true means it is done at once; otherwise the
 * delegation is shown (onAttachedToWindow) and finishes later.
 */
public abstract class BaseActivity2 {
    public Bundle params = new Bundle();
    public final Bundle resultData = new Bundle();
    private Activity activity;
    private PluginDelegateCallback callback;
    private boolean finished;

    public void start(Activity activity, Bundle params, PluginDelegateCallback callback) {
        this.activity = activity;
        if (params != null) {
            this.params = params;
        }
        this.callback = callback;
        if (onBackPressed()) {
            finishDelegation();
        } else {
            onAttachedToWindow();
        }
    }

    /** The delegation is shown on the caller's Activity; it may do its work from here. */
    public void onAttachedToWindow() {
    }

    public Activity getActivity() {
        return activity;
    }

    /** The caller's Activity is still there to work on. */
    public boolean isReady() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * @return true when the delegation is done; false when it finishes later through
     * finishDelegation
     */
    public abstract boolean onBackPressed();

    /** Hands resultData to the caller, once. */
    public void finishDelegation() {
        if (!finished) {
            finished = true;
            callback.onDelegateResult(new PluginDelegateResult(resultData));
        }
    }
}
