package app.player.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;

/**
 * Hides the controller's lock button when it runs, 5 s after the button was shown.
 */
public final class LockButtonHideTask implements Runnable {
    public KsControllerView controller;

    public LockButtonHideTask(KsControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.hideLockBtn();
    }
}
