/*
 * Click listener that hands each click to PdfListFragment.EntryHandler.handleEntryClick, together
 * with the PdfEntry and PdfListFragment captured at construction. The Titan interceptor in $ic may
 * replace either the constructor body or onClick. Without an interceptor, the constructor stores
 * both arguments and onClick forwards directly.
 */
package app.pdf.list;

import android.view.View;

import com.baidu.eureka.page.pdf.PdfEntry;
import com.baidu.eureka.page.pdf.PdfListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PdfEntryClickListener implements View.OnClickListener {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfEntry pdfEntry;
    public PdfListFragment pdfListFragment;

    public PdfEntryClickListener(PdfEntry pdfEntry, PdfListFragment pdfListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Arguments are packed in declaration order, entry first, so the interceptor sees them
            // at indexes 0 and 1.
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = pdfEntry;
            os[1] = pdfListFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfEntry = pdfEntry;
        this.pdfListFragment = pdfListFragment;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null invokeL result means the interceptor handled the click, so handleEntryClick
        // is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PdfListFragment.EntryHandler.handleEntryClick(pdfEntry, pdfListFragment, view);
            return;
        }
    }
}
