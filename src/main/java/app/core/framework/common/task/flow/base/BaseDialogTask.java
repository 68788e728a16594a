package app.core.framework.common.task.flow.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.home.base.BaseActivity2;

/**
 * A delegation (run by PluginDelegate.startForResult) whose work starts in onCreate with the
 * caller's params and ends with finishTask, which hands resultBundle back to the caller.
 */
public abstract class BaseDialogTask extends BaseActivity2 {
    public final Bundle resultBundle = resultData;

    public abstract void onCreate(@NonNull Bundle savedInstanceState);

    @Override
    public boolean onBackPressed() {
        onCreate(params);
        return false;
    }

    public void finishTask() {
        finishDelegation();
    }
}
