/*
 * Dialog cancel listener that hands the cancelled dialog to the held BaseTitleActivity's
 * onLoadingCancelled.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.baidu.kc.framework.base.BaseTitleActivity;

/**
 * Android dialog用的onCancelListener
 */
public final class TitleCancelListener implements DialogInterface.OnCancelListener {

    public BaseTitleActivity activity;

    public TitleCancelListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Receives the same DialogInterface that the dialog reported when it was cancelled.
        activity.onLoadingCancelled(dialog);
    }

}
