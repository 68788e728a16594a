/*
 * A FrameLayout subclass with no behaviour of its own. Each of its four constructors only forwards
 * to the matching FrameLayout constructor, so it can be built from code or inflated from XML.
 */
package com.baidu.swan.apps.res.widget.floatlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Container extends FrameLayout {

    public Container(@NonNull Context context) {
        super(context);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, so this overload must not
     * be called on older platforms.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
