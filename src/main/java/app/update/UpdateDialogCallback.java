/*
 * Handles the update dialog's two buttons for one activity. The left button always starts the
 * download, while the right button hides the dialog only if a download is already in progress and
 * otherwise does nothing.
 */
package app.update;

import android.app.Activity;

import app.tools.dialog.CommonDialog.OnDialogButtonListener;

public class UpdateDialogCallback implements OnDialogButtonListener {
    public final UpdateHelper helper;
    public final Activity activity;

    public UpdateDialogCallback(final UpdateHelper helper, final Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        helper.startDownload(activity);
    }

    @Override
    public void onRightClick() {
        if (helper.isDownloading()) {
            helper.hideUpdateDialog(activity);
        }
    }
}
