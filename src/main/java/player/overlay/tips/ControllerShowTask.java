/*
 * Runnable that, each time it runs, invokes isTouchAllowed on the controller given at construction
 * and does nothing else.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;

    public final class ControllerShowTask implements Runnable {
        public KsControllerView controller;

        public ControllerShowTask(KsControllerView controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            controller.isTouchAllowed();
        }
    }
