/*
 * Runnable that, when run, calls the static PdfListFragment.handleDelayedRun with the fragment it
 * was built for. This lets that fragment's work be passed anywhere a Runnable is accepted. The
 * Titan interceptor in $ic may take over construction or run().
 */
package app.pdf.list;

import com.baidu.eureka.page.pdf.PdfListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PdfListRunnable implements Runnable {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfListFragment pdfListFragment;

    public PdfListRunnable(PdfListFragment pdfListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfListFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfListFragment = pdfListFragment;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // invokeV receives only this, and any non-null result counts as handled and skips
        // handleDelayedRun.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PdfListFragment.handleDelayedRun(pdfListFragment);
            return;
        }
    }
}
