/*
 * Temporarily swaps a view for a placeholder in the same parent. The placeholder goes in at the
 * target's index with the target's layout params, and the target is hidden. restore removes the
 * placeholder and shows the target again. Only one placeholder is kept, and a later replace
 * removes the previous one first.
 */
package app.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewPlaceholder {
    public View placeholderView = null;
    public View targetView;
    public Context context;

    public ViewPlaceholder() {
    }

    public ViewPlaceholder(Context context) {
        this.context = context;
    }

    public final View getPlaceholderView() {
        return placeholderView;
    }

    /**
     * When the target is null or has no ViewGroup parent, it only records the target and changes
     * nothing on screen.
     */
    public ViewPlaceholder replaceView(View targetView, View placeholderView) {
        this.targetView = targetView;
        if (targetView == null) {
            return this;
        }
        if (!(targetView.getParent() instanceof ViewGroup)) {
            return this;
        }

        ViewGroup parent = (ViewGroup) targetView.getParent();
        final int indexOfTheTarget = parent.indexOfChild(targetView);
        if (this.placeholderView != null) {
            parent.removeView(getPlaceholderView());
        }
        this.placeholderView = placeholderView;
        // Sharing the target's layout params gives the placeholder the same size and, in a
        // RelativeLayout, the same positioning rules.
        placeholderView.setLayoutParams(targetView.getLayoutParams());
        parent.addView(this.placeholderView, indexOfTheTarget);

        if (parent instanceof RelativeLayout) {
            // use View#INVISIBLE flag to remain at the same place
            this.targetView.setVisibility(View.INVISIBLE);
        } else { // just use View#GONE for other kinds of layout
            this.targetView.setVisibility(View.GONE);
        }

        return this;
    }

    public ViewPlaceholder replaceWithLayout(View targetView, int layoutWillBeInflated) {
        // Inflates without a parent, so replaceView must supply layout params, which it copies
        // from the target.
        View customView = View.inflate(context, layoutWillBeInflated, null);
        return replaceView(targetView, customView);
    }

    public final ViewPlaceholder restore() {
        if (getPlaceholderView() != null) {
            // If the target has been detached, nothing changes and the placeholder reference is
            // kept.
            if (this.targetView != null && this.targetView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.targetView.getParent()).removeView(getPlaceholderView());
                placeholderView = null;
                this.targetView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
}
