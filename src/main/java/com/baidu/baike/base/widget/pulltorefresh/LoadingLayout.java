package com.baidu.baike.base.widget.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The label row at one end of a pull-to-refresh list: the pull text, the text while refreshing
 * and a second line under it, such as the neighbour album's title.
 */
public class LoadingLayout extends LinearLayout {
    private final TextView mLabel;
    private final TextView mSubLabel;
    private CharSequence mPullLabel = "";
    private CharSequence mRefreshingLabel = "";

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLabel = new TextView(context);
        mSubLabel = new TextView(context);
        addView(mLabel);
        addView(mSubLabel);
        setVisibility(GONE);
    }

    public LoadingLayout setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        mLabel.setText(pullLabel);
        return this;
    }

    public LoadingLayout setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        return this;
    }

    public LoadingLayout setLastUpdatedLabel(CharSequence subLabel) {
        mSubLabel.setText(subLabel);
        return this;
    }

    void refreshing() {
        mLabel.setText(mRefreshingLabel);
        setVisibility(VISIBLE);
    }

    void reset() {
        mLabel.setText(mPullLabel);
        setVisibility(GONE);
    }

    CharSequence getLabel() {
        return mLabel.getText();
    }
}
