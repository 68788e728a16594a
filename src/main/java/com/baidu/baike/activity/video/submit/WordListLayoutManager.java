package com.baidu.baike.activity.video.submit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The layout of the submit screen's related-word list, which lies inside its scrolling form. */
public class WordListLayoutManager extends LinearLayoutManager {
    private final VideoSubmitActivity mActivity;

    public WordListLayoutManager(Context context, VideoSubmitActivity activity) {
        super(context);
        mActivity = activity;
    }

    /** The form scrolls, not the list: it shows all its words. */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
