/*
 * Observer that forwards each data change for a PdfListFragment to the static
 * PdfListFragment.handleDataEvent. The value arrives untyped and is cast to
 * PdfListViewModel.PdfDataEvent, so the observed source must emit only that type.
 */
package app.pdf.list;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.pdf.PdfListFragment;
import com.baidu.eureka.page.pdf.PdfListViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PdfListObserver implements Observer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfListFragment pdfListFragment;

    public PdfListObserver(PdfListFragment pdfListFragment) {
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
    public final void onChanged(Object object) {
        Interceptable interceptable = $ic;
        // The cast throws ClassCastException for any other non-null value, while a null value
        // passes the cast unchanged. The whole body is skipped when the Titan interceptor returns
        // non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            PdfListFragment.handleDataEvent(pdfListFragment, (PdfListViewModel.PdfDataEvent) object);
            return;
        }
    }
}
