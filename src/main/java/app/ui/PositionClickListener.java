/*
 * Forwards a click on a view to PositionPresenter.PositionItemHandler.onPositionClick, passing the
 * handler and the Position33 item captured at construction plus the clicked view. Each listener is
 * tied to one item, and the Titan interceptable consulted in the constructor and in onClick may
 * replace either body.
 */
package app.ui;

import android.view.View;

import com.baidu.kc.network.Position33;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PositionClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PositionPresenter.PositionItemHandler listener;
    public Position33 position;

    public PositionClickListener(PositionPresenter.PositionItemHandler listener,
            Position33 position) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The handler and position are packed in constructor order so that a patch taking over
            // construction receives both.
            initContext.initArgs = new Object[]{listener, position};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // The early return skips the assignments, so listener and position stay null
                // unless the patched body sets them.
                return;
            }
        }
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The view is passed through as clicked, and a non-null invokeL result suppresses this
            // forwarding entirely.
            PositionPresenter.PositionItemHandler.onPositionClick(this.listener, this.position, view);
        }
    }
}
