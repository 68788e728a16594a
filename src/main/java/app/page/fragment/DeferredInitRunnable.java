/*
 * Holds a page so its deferred initialization can run later, whenever this runnable is run, by
 * calling initDeferred on the held PageContext. The constructor and run both first offer the Titan
 * interceptor in $ic the chance to take over. The plain body runs when the interceptor is absent
 * or declines.
 */
package app.page.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DeferredInitRunnable implements Runnable {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PageContext page;

    public DeferredInitRunnable(PageContext pageContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = pageContext;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // returns early, so page is not assigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.page = pageContext;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor handled run, so initDeferred is
        // skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.page.initDeferred();
        }
    }
}
