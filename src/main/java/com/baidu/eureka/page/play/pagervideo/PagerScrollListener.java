/*
 * Scroll listener that resumes playback when a swipe on the PlayingPagerView settles back on the
 * item it started from. When a drag begins it records the currently playing position as the view's
 * pending position; when the list starts settling it compares that position with the snap helper's
 * last snap position and restarts the pending item only if they match or no snap has been
 * recorded.
 */
package com.baidu.eureka.page.play.pagervideo;

import androidx.recyclerview.widget.RecyclerView;

import app.video.feed.SnapPositionHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PagerScrollListener extends RecyclerView.OnScrollListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapPositionHelper helper;
    public final PlayingPagerView pagerView;

    public PagerScrollListener(PlayingPagerView pagerView, SnapPositionHelper helper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pagerView, helper};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.pagerView = null;
                this.helper = null;
                return;
            }
        }
        this.pagerView = pagerView;
        this.helper = helper;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, recyclerView, newState) == null) {
            // State 1 is RecyclerView.SCROLL_STATE_DRAGGING and 2 is SCROLL_STATE_SETTLING; any
            // other state, including idle, is ignored.
            if (newState != 1) {
                if (newState != 2) {
                    return;
                }
                // Example: playing item 3 when the drag starts gives pending 3; if the snap helper
                // last snapped to 4 the return skips playback, while a snap of 3 or -1 falls
                // through and resumes item 3.
                if (PlayingPagerView.getPendingPosition(this.pagerView) != this.helper.getLastSnapPosition()
                        && this.helper.getLastSnapPosition() != -1) {
                    return;
                }
                PlayingPagerView.startPlaying(this.pagerView, PlayingPagerView.getPendingPosition(this.pagerView));
                return;
            }
            // Recorded at drag start so the settling branch can tell whether the swipe left the
            // item that was playing.
            PlayingPagerView.setPendingPosition(this.pagerView, this.pagerView.getPlayingPosition());
        }
    }
}
