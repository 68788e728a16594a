/*
 * Inflates btn_more into itself and forwards enabling, click listeners and the no-more label to
 * that one button, so callers treat the whole row as the button.
 */
package com.baidu.baike.more.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.baike.R;

public class LoadMoreLinear extends LinearLayout {
    private Button moreButton;

    public LoadMoreLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.btn_more, this);
        moreButton = (Button) findViewById(R.id.more);
    }

    /**
     * Only the inner button changes; the layout's own enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        moreButton.setEnabled(enabled);
    }

    public final void showNoMore() {
        moreButton.setText(R.string.no_more);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

}
