/*
 * Adapts UpdateHelper.onDownloadCheck to an RxJava Consumer. It captures the activity, dialog flag
 * and callback up front and forwards each emitted value alongside them.
 */
package app.update;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateCheckConsumer implements Consumer<Object> {
    public UpdateHelper helper;
    public Activity activity;
    public boolean showDialog;
    public UpdateHelper.DownloadCallback callback;

    public UpdateCheckConsumer(final UpdateHelper helper, final Activity activity, final boolean showDialog, final UpdateHelper.DownloadCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.showDialog = showDialog;
        this.callback = callback;
    }

    @Override
    public final void accept(Object t) throws Throwable {
        // The emitted value is cast to Long, so any non-Long emission fails here with
        // ClassCastException; null passes through the cast unchanged.
        helper.onDownloadCheck(activity, showDialog, callback, (Long) t);
    }
}
