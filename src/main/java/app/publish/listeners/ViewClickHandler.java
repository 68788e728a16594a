/*
 * Routes each click to FetchUrlDialog.Companion.onCancelClicked with the stored dialog and the
 * clicked view. Construction and the click are first offered to the Titan interceptor in $ic.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards view clicks to a static handler.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The dialog passed on each click; only the plain constructor path assigns it.
     */
    public FetchUrlDialog handler;

    public ViewClickHandler(FetchUrlDialog errorHandler) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = errorHandler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 from invokeUnInit sends construction to invokeInitBody, so this field is not
            // assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        handler = errorHandler;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The click reaches onCancelClicked only when $ic is null or invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            FetchUrlDialog.Companion.onCancelClicked(handler, view);
            return;
        }
    }
}
