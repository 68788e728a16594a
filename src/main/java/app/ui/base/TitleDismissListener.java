package app.ui.base;

import android.content.DialogInterface;

import com.baidu.kc.framework.base.BaseTitleActivity;

/**
 * Android dialog用的onDismissListener
 */
public final class TitleDismissListener implements DialogInterface.OnDismissListener {

    public BaseTitleActivity activity;

    public TitleDismissListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android also dismisses a cancelled dialog, so this runs after onLoadingCancelled as well.
        activity.onLoadingDismissed(dialog);
    }

}
