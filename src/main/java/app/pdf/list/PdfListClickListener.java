/*
 * Click listener bound to one PdfListFragment that passes each clicked View, along with that
 * fragment, to the static PdfListFragment.handleViewClick. The Titan interceptor in $ic gets the
 * first chance at the constructor and at onClick. The plain body runs only when the interceptor is
 * absent or returns null.
 */
package app.pdf.list;

import android.view.View;

import com.baidu.eureka.page.pdf.PdfListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PdfListClickListener implements View.OnClickListener {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfListFragment pdfListFragment;

    public PdfListClickListener(PdfListFragment pdfListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfListFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set the interceptor ran the body, and pdfListFragment is
            // not assigned below.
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
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PdfListFragment.handleViewClick(pdfListFragment, view);
            return;
        }
    }
}
