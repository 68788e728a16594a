package app.embed.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The place in a host's view group where an embedded mini-app's frame shows; created on first use
 * and added to that group at the given index.
 */
public class EmbedPlaceholderView extends FrameLayout {

    public EmbedPlaceholderView(ViewGroup group, int index) {
        super(group.getContext());
        group.addView(this, Math.min(index, group.getChildCount()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
