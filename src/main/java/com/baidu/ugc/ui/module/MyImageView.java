/*
 * An AppCompatImageView whose drawing swallows any Exception thrown by the normal image drawing.
 */
package com.baidu.ugc.ui.module;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // A failure leaves this frame of the image undrawn instead of propagating out of the
        // view's draw pass.
        try{
            super.onDraw(canvas);
        }catch (Exception e){
            // drawing failures are ignored
        }
    }
}
