/*
 * Turns a click on a view into a call to RetryActions.onSingleImageClick with the presenter and
 * list captured at construction and the clicked view. Unlike the indexed variant, no position is
 * stored, so the handler works from the list alone. The Titan interceptable can replace the
 * constructor or onClick.
 */
package app.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RetryActions presenter;
    public List items;

    public ItemClickListener(RetryActions presenter, List items) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The arguments are packed in constructor order so that a patch running invokeInitBody
            // receives the same presenter and list.
            initContext.initArgs = new Object[]{presenter, items};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int secondFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // Returning here skips both field assignments, and presenter and items stay null
                // unless the patched body fills them.
                return;
            }
        }
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Reached only when no interceptable is installed or invokeL returned null for this
            // view.
            RetryActions.onSingleImageClick(this.presenter, this.items, view);
        }
    }
}
