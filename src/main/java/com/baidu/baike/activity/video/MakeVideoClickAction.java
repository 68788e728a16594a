package com.baidu.baike.activity.video;

import android.view.View;

/** The header's make-video button: the same as the floating one (SecondVideoFragment.makeVideo). */
public class MakeVideoClickAction implements View.OnClickListener {
    private final SecondVideoFragment mFragment;

    public MakeVideoClickAction(SecondVideoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.makeVideo();
    }
}
