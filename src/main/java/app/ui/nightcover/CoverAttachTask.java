/*
 * Adds the controller's night cover over a dialog's content group, creating the cover on first
 * use. It reads and writes the cover through the controller, so the controller's later removal
 * acts on the same view.
 */
package app.ui.nightcover;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.resources.ResourceIds;

class CoverAttachTask implements Runnable {
    private final ViewGroup group;
    private final NightCoverController controller;

    CoverAttachTask(NightCoverController controller, ViewGroup group) {
        this.controller = controller;
        this.group = group;
    }

    @Override
    public void run() {
        if (controller.getCover() == null) {
            controller.setCover(new FrameLayout(group.getContext()));
            controller.getCover().setBackgroundResource(ResourceIds.ColorRes2.aiapps_night_mode_cover_layer);
        }
        // Detaching before adding lets the task run again without the view already having a
        // parent, and puts the cover last so it draws above the other children.
        group.removeView(controller.getCover());
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        coverParams.gravity = Gravity.CENTER;
        group.addView(controller.getCover(), coverParams);
    }
}
