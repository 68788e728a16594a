/*
 * Supplies the rounded outline the layout installs on its web content frame, which clips the
 * frame's content to an 18 dp corner radius.
 */
package ad.popup.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import swan.app.core.ads.common.util.AdScreenUtils;

/**
 * Rounds the corners of the web content frame.
 */
public class OutlineProvider extends ViewOutlineProvider {
    private final AdVideoLayout layout;

    public OutlineProvider(AdVideoLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Sizes from the frame's measured size, so before its first measure the rectangle is
        // empty.
        outline.setRoundRect(new Rect(0, 0,
                        layout.getWebContentFrameView().getMeasuredWidth(),
                        layout.getWebContentFrameView().getMeasuredHeight()),
                AdScreenUtils.dp2px(18.0f));
    }
}
