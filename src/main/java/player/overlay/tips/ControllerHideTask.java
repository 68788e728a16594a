/*
 * Runnable that calls hideLockBtn on the controller given at construction each time it runs, for
 * posting to a Handler or view.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;

    public final class ControllerHideTask implements Runnable {
        public KsControllerView controller;

        public ControllerHideTask(KsControllerView controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            controller.hideLockBtn();
        }
    }
