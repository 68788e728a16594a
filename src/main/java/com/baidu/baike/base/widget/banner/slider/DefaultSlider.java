package com.baidu.baike.base.widget.banner.slider;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;

/** A slide of the picture with its line of text over the bottom; a tap tells the click listener. */
public class DefaultSlider extends BaseSliderView {
    public DefaultSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = View.inflate(context, R.layout.banner_slide, null);
        ImageView image = (ImageView) view.findViewById(R.id.banner_slide_image);
        image.setScaleType(scaleType.imageScaleType);
        if (imageUrl != null) {
            CommonUtil.bind(image, imageUrl);
        }
        ((TextView) view.findViewById(R.id.banner_slide_description)).setText(description);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSliderClick(DefaultSlider.this);
                }
            }
        });
        return view;
    }
}
