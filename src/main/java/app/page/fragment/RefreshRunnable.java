/*
 * Runnable that calls the static AboutPage.refresh for the page it holds, so a refresh can be
 * handed to whatever thread or handler runs it. Its constructor and run both give the static $ic
 * interceptor the first chance to take over.
 */
package app.page.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * RefreshRunnable
 */
public class RefreshRunnable implements Runnable {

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
    public RefreshRunnable(AboutPage aboutPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor supplies the constructor body and
            // aboutPage is not assigned here.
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
        // The refresh runs only when the interceptor is unset or returns null from invokeV.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AboutPage.refresh(aboutPage);
        }
    }
}
