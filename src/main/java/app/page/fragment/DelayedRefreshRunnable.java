/*
 * Runnable that asks AboutPage to update the layout of the page it was built with. The constructor
 * and run both consult the static $ic interceptor first. When that interceptor is set and takes
 * the call over, the normal body is skipped.
 */
package app.page.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * DelayedRefreshRunnable
 */
public class DelayedRefreshRunnable implements Runnable {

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
    public DelayedRefreshRunnable(AboutPage aboutPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor supplies the constructor
            // body, so aboutPage is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
    }

    /**
     * run
     */
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A null result from invokeV means the interceptor did not handle the call, so the default
        // body runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AboutPage.updateLayout(aboutPage);
        }
    }
}
