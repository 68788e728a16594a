/*
 * A Handler callback bound to one skeleton view. A message whose what is 1 starts that view's next
 * sweep, and returning false lets the Handler run its own handleMessage as well.
 */
package com.baidu.poly.widget;

import android.os.Handler;
import android.os.Message;

public class SkeletonScreenLoadingView$MessageHandler implements Handler.Callback {

    public final SkeletonScreenLoadingView view;

    public SkeletonScreenLoadingView$MessageHandler(SkeletonScreenLoadingView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (1 == message.what) {
            SkeletonScreenLoadingView.runMoveAnimation(view);
        }
        return false;
    }
}
