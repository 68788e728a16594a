/*
 * Runnable that calls the static AboutPage.showPanel for the page it holds, so the panel can be
 * shown later from a posted task. The constructor and run each check the static $ic interceptor
 * before doing their normal work.
 */
package app.page.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ShowPanelRunnable
 */
public class ShowPanelRunnable implements Runnable {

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
    public ShowPanelRunnable(AboutPage aboutPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor runs the constructor body and
            // aboutPage stays unassigned by this code.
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
        // showPanel runs only when the interceptor is unset or returns null from invokeV.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AboutPage.showPanel(aboutPage);
        }
    }
}
