/*
 * Vertical pager layout manager that lets the owning PlayingPagerView switch vertical scrolling on
 * and off. canScrollVertically reads the view's flag through its static accessor and defers to
 * LinearLayoutManager only when that flag is true.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PagerLayoutManager extends LinearLayoutManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PlayingPagerView pagerView;

    public PagerLayoutManager(PlayingPagerView pagerView, Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pagerView, context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // A final field must be assigned on every path, so the hook path sets it to null
                // before returning.
                this.pagerView = null;
                return;
            }
        }
        this.pagerView = pagerView;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollVertically() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.booleanValue;
        }
        // Both conditions must hold: after setCanScroll(false) on the view this returns false and
        // the user cannot drag between pages, whatever the base class reports.
        return PlayingPagerView.isScrollEnabled(this.pagerView) && super.canScrollVertically();
    }
}
