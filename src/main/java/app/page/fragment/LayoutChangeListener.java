/*
 * Global-layout listener that asks AboutPage to update its layout after each layout pass of the
 * observed view tree. It does the same work as DelayedRefreshRunnable, but layout events trigger
 * it instead of a posted task.
 */
package app.page.fragment;

import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * LayoutChangeListener
 */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * AboutPage
     */
    public AboutPage aboutPage;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     */
    public LayoutChangeListener(AboutPage aboutPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor supplies the constructor body, leaving
            // aboutPage unassigned.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
    }

    @Override
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        // When the interceptor is unset or returns null, the static AboutPage.updateLayout runs
        // with the stored page on every layout pass while this listener is registered.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AboutPage.updateLayout(aboutPage);
        }
    }
}
