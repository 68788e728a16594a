/*
 * ReleaseCallback that responds to each release event by calling hideControlsImmediately on its
 * controller, doing exactly the same work as ControllerPauseAction.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;

import player.control.ReleaseCallback;

public final class ControllerResumeAction implements ReleaseCallback {
    public KsControllerView controller;

    public ControllerResumeAction(KsControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void onRelease() {
        controller.hideControlsImmediately();
    }
}
