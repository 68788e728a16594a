/*
 * On dialog creation, registers the dialog with its activity and overlays a night cover in night
 * mode. The cover is added later by a CoverAttachTask posted on the dialog box view, which reads
 * and writes this controller's cover field. In day mode any existing cover is removed and the
 * field cleared.
 */
package app.ui.nightcover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dialog.SwanAlertDialog;
import app.swan.core.host.impl.NightModeProviderImpl;
import app.home.launch.IntentUtils;

public class NightCoverController implements SwanAlertDialog.OnDialogCreatedListener{

    /**
     * Shared with CoverAttachTask through the package-private getter and setter.
     */
    public FrameLayout cover = null;

    FrameLayout getCover() {
        return cover;
    }

    void setCover(FrameLayout cover) {
        this.cover = cover;
    }

    @Override
    public void onCreated(SwanAlertDialog dialog, SwanAlertDialog.AlertController controller) {
        if (dialog == null || controller == null) {
            return;
        }
        attachToActivity(dialog);
        // The dialog's content container is the parent the cover is added to and removed from.
        ViewGroup decorView = dialog.findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        if (new NightModeProviderImpl().isNightMode()) {
            showCoverAfterLayout(decorView, controller.dialogBox);
        } else {
            removeCover(decorView);
        }
    }

    private void attachToActivity(SwanAlertDialog dialog) {
        Context context = dialog.getContext();
        // Takes the base context of one wrapper layer; the dialog is attached only when that
        // result is an Activity.
        if (dialog.getContext() instanceof ContextWrapper) {
            context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        }
        if (context instanceof Activity) {
            IntentUtils.attachDialog(((Activity) context), dialog);
        }
    }

    private void showCoverAfterLayout(ViewGroup decorView, View dialogBox) {
        if (decorView == null || dialogBox == null) {
            return;
        }
        // Only FrameLayout containers are covered, matching the FrameLayout params the task uses.
        if (!(decorView instanceof FrameLayout)) {
            return;
        }
        // Posting defers the attach to the dialog box view's message queue instead of adding the
        // cover during onCreated.
        dialogBox.post(new CoverAttachTask(this, decorView));
    }

    private void removeCover(ViewGroup decorView) {
        if (decorView == null) {
            return;
        }
        if (cover != null) {
            decorView.removeView(cover);
            cover = null;
        }
    }
}
