/*
 * Adapts the center tips view's seek callback to the player: every position reported through
 * onSeek is forwarded unchanged to the controller's seekTo.
 */
package player.overlay.tips;

import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.kc.library.bellenex.extraview.CenterTipsExtraView;

public final class CenterTipsHandler implements CenterTipsExtraView.OnSeekListener {
    public KsControllerView controller;

    public CenterTipsHandler(KsControllerView controller) {
        this.controller = controller;
    }
    @Override
    public final void onSeek(long position) {
        controller.seekTo(position);
    }
}
