/*
 * Runs later to set up the stability-data button for a page on a given view. It keeps the
 * PageContext and View passed at construction. On run it asks StabilityDataUtils whether the
 * button is disabled and which of the start and pause modes to show, then hands both answers to
 * the page's setupStabilityButton. The Titan interceptor in $ic may take over the constructor or
 * run.
 */
package app.page.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.stability.StabilityDataUtils;

public class DelayedViewRunnable implements Runnable {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PageContext page;
    public View view;

    public DelayedViewRunnable(PageContext pageContext, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = pageContext;
            initArgs[1] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor runs the constructor body, and neither
            // page nor view is assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.page = pageContext;
        this.view = view;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // All three StabilityDataUtils checks happen when run executes, not when the runnable
            // is built, so they reflect state at that moment. A disabled button ends run with
            // nothing changed.
            if (StabilityDataUtils.isButtonDisabled()) {
                return;
            }
            this.page.setupStabilityButton(this.view, StabilityDataUtils.shouldShowStart(), StabilityDataUtils.shouldShowPause());
        }
    }
}
