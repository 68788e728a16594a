/*
 * Frame layout that passes each touch event to every child, rather than only to the child under
 * the finger, so stacked children respond to the same gesture together. Children receive the event
 * in index order. If one child fails, the failure is printed and delivery continues to the rest.
 * The layout reports every event as handled, and its three constructors only pass their arguments
 * on to FrameLayout.
 */
package com.baidu.kc.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BannerGuideLinkageLayout extends FrameLayout {
    // Titan hotfix hook; when set it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BannerGuideLinkageLayout(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    // Forwards every touch event to all children and always consumes it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        // Every child gets the same MotionEvent object with unchanged coordinates, with no hit
        // test, offset or visibility check, so a child that changes the event changes it for the
        // children after it.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            try {
                childAt.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true whatever the children return keeps the parent sending the rest of the
        // gesture to this layout.
        return true;
    }

    public BannerGuideLinkageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
            }
        }
    }

    public BannerGuideLinkageLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet, i};
            interceptable.invokeUnInit(65538, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
            }
        }
    }
}
