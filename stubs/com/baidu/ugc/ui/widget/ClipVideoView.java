// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the SDK's preview player view, here
// android.widget.VideoView with the aspect ratio and scale type the preview sets.
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ClipVideoView extends VideoView {
    private float aspectRatio;
    private int scaleType;

    public ClipVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
