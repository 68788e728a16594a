package com.baidu.kc.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows its text cut to a few lines (state 0, shrunk) or whole (state 1,
 * expanded). After each layout it tells its listener whether the text is longer than the shrunk
 * lines, that is whether shrinking or expanding changes anything.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    /** Lines shown while shrunk. */
    public static final int SHRINK_LINES = 3;

    public int expandState = STATE_SHRINK;
    public OnCanShrinkOrExpandListener canShrinkOrExpandListener;

    public interface OnCanShrinkOrExpandListener {
        void onCanShrinkOrExpand(boolean shrinkAllow);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(SHRINK_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setCanShrinkOrExpandListener(OnCanShrinkOrExpandListener listener) {
        this.canShrinkOrExpandListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    public void toggleExpandState() {
        expandState = expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        setMaxLines(expandState == STATE_EXPAND ? Integer.MAX_VALUE : SHRINK_LINES);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (canShrinkOrExpandListener != null && getLayout() != null) {
            int lines = getLayout().getLineCount();
            canShrinkOrExpandListener.onCanShrinkOrExpand(expandState == STATE_EXPAND
                    ? lines > SHRINK_LINES : lines > 0 && getLayout().getEllipsisCount(lines - 1) > 0);
        }
    }
}
