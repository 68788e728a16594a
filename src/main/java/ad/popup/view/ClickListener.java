package ad.popup.view;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Rebuilds the video views when the empty holder is clicked.
 */
public class ClickListener implements View.OnClickListener {
    private final AdVideoLayout layout;

    public ClickListener(AdVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because this listener is set only on the video holder.
        FrameLayout holder = (FrameLayout) v;
        // A holder that still has children ignores clicks.
        if (holder.getChildCount() == 0) {
            AdVideoLayout.refreshLayout(layout);
        }
    }
}
