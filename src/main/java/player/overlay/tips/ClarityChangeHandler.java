/*
 * Bridges the clarity picker to the player controller: the clarity value reported on selection is
 * passed unchanged to the controller's setClarityListener.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.kc.library.bellenex.extraview.ClarityExtraView;

public final class ClarityChangeHandler implements ClarityExtraView.ClarityListener {
    public KsControllerView controller;

    public ClarityChangeHandler(KsControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void onClaritySelected(int clarity) {
        controller.setClarityListener(clarity);
    }
}
