/*
 * Base canvas View that holds the three flags the ICanvasView interface exposes: whether the view
 * is hidden, whether gestures are on and whether it consumes touch events. Every getter and setter
 * first offers the call to the static Interceptable $ic. A non-null result means the call was
 * handled, so getters return that result's booleanValue and setters leave the field unchanged. The
 * constructors chain from one to three arguments and end in View's three-argument constructor.
 */
package com.baidu.swan.apps.canvas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import lib.swan.core.impl.canvas.view.ICanvasView;

public abstract class AbsCanvasView extends View implements ICanvasView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * All three flags start false, so a new view is shown, has gestures off and does not claim
     * touches.
     */
    public boolean gestureEnabled = false;
    public boolean hidden = false;
    public boolean interceptTouchEvent = false;

    public AbsCanvasView(Context context) {
        this(context, null);
        // This check runs only after the delegated constructors have finished, so intercepting
        // here cannot skip View's own setup.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            // Bit 1 of the returned flag tells whether the interceptable runs the constructor body
            // itself; this class has no fields to set here, so nothing else is skipped either way.
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
            }
        }
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public boolean isHide() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        return (!(interceptable != null && (result = interceptable.invokeV(1048576, this)) != null)) ? this.hidden : result.booleanValue;
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public boolean isInterceptTouchEvent() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // CanvasView.onTouchEvent reads this flag to decide whether to consume a touch before View
        // handles it.
        return (!(interceptable != null && (result = interceptable.invokeV(1048577, this)) != null)) ? this.interceptTouchEvent : result.booleanValue;
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public boolean isGesture() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        return (!(interceptable != null && (result = interceptable.invokeV(1048578, this)) != null)) ? this.gestureEnabled : result.booleanValue;
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public void setGesture(boolean gesture) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048579, this, gesture) == null) {
            // Only the stored flag changes; no redraw or layout is requested here.
            this.gestureEnabled = gesture;
        }
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public void setHide(boolean hide) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048580, this, hide) == null) {
            this.hidden = hide;
        }
    }

    @Override // lib.swan.core.impl.canvas.view.ICanvasView
    public void setInterceptTouchEvent(boolean intercept) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, intercept) == null) {
            this.interceptTouchEvent = intercept;
        }
    }

    public AbsCanvasView(Context context, AttributeSet attributeSet) {
        // A missing defStyleAttr is passed as -1. CanvasView's own two-argument constructor passes
        // 0 to the three-argument one instead, so it does not go through this path.
        this(context, attributeSet, -1);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65537, unInitObject);
            }
        }
    }

    public AbsCanvasView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)};
            interceptable.invokeUnInit(65538, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65538, unInitObject);
            }
        }
    }
}
