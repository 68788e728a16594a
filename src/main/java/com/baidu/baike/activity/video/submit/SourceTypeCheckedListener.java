package com.baidu.baike.activity.video.submit;

import android.view.View;
import android.widget.RadioGroup;

/** Choosing a source type opens the source field (required for a transferred video). */
public class SourceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final VideoSubmitActivity mActivity;

    public SourceTypeCheckedListener(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mActivity.mSourceEt.setVisibility(View.VISIBLE);
    }
}
