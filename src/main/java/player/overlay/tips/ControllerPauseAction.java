/*
 * ReleaseCallback that responds to each release event by calling hideControlsImmediately on the
 * controller supplied to its constructor; the controller field is public and reassignable.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;

import player.control.ReleaseCallback;

public final class ControllerPauseAction implements ReleaseCallback {
    public KsControllerView controller;

    public ControllerPauseAction(KsControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void onRelease() {
        controller.hideControlsImmediately();
    }
}
