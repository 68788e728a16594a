/*
 * Creates the player view inside a container and later adjusts its size and alignment.
 */
package app.player.clarity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.kc.library.videoview.KsVideoView;

import player.core.KsVideoPlayer;
import player.core.VideoPlayer;

/**
 *
 * 播放器工厂类
 *
 */
public class VideoViewFactory {

    public static final int TYPE_INVALID = -1;
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_FULL = 8;

    public VideoViewFactory() {
    }

    /**
     * Returns null for a null container, a negative type, TYPE_EMPTY or any type other than VIDEO,
     * LIVE and FULL. Those three all get the same KsVideoView wrapped in a KsVideoPlayer.
     */
    public static VideoPlayer createVideoView(ViewGroup container, int type) {
        VideoPlayer mView = null;
        if (container != null && type >= 0) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            Context context = container.getContext();
            if (type == VideoViewFactory.TYPE_VIDEO || type == VideoViewFactory.TYPE_LIVE || type == VideoViewFactory.TYPE_FULL) {
                KsVideoView ksView = new KsVideoView(context);
                mView = new KsVideoPlayer(ksView);
                // Index 1 places the view above the container's first child, so the container must
                // already hold at least one child or ViewGroup throws IndexOutOfBoundsException.
                container.addView(ksView, 1, lp);
            }
        }
        return mView;
    }

    /**
     * Does nothing without a player or render view. Gravity is set only on FrameLayout parameters:
     * centred when isFit, otherwise at the start edge and vertically centred.
     */
    public static void resizeView(VideoPlayer player, int width, int height, boolean isFit) {
        View view = player == null ? null : player.getRenderView();
        if (view != null) {
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.width = width;
            param.height = height;
            if (param instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams)param).gravity = isFit ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
            }
            view.setLayoutParams(param);
        }
    }

}
