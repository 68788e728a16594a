/*
 * Defers handing an activity and its update info to listener.onUpdateInfo until run() is called.
 * The activity stays referenced by this object until then, and because the fields are public they
 * can be replaced before it runs.
 */
package app.update;

import android.app.Activity;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

public final class UpdateDialogRunner implements Runnable {
    public UpdateListener listener;
    public Activity activity;
    public ClientUpdateInfo updateInfo;

    public UpdateDialogRunner(final UpdateListener listener, final Activity activity, final ClientUpdateInfo updateInfo) {
        this.listener = listener;
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void run() {
        listener.onUpdateInfo(activity, updateInfo);
    }
}
