/*
 * A FrameLayout that keeps a checked flag and exposes it as the platform's state_checked drawable
 * state, so state-list drawables on it follow the flag. The tag's content is its first child.
 */
package app.widget.tag;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableTagView extends FrameLayout implements Checkable {

    public static int[] checkedDrawableState = {android.R.attr.state_checked};

    public boolean checked;

    public CheckableTagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to add state_checked without
        // running past the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedDrawableState);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change triggers refreshDrawableState, so repeated calls with the same value
        // do no redrawing work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
