package com.baidu.baike.lemma.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * One page of the picture pager: a picture loaded from its url.
 */
public class PictureView extends NetworkImageView {

    public PictureView(Context context) {
        super(context);
    }

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
