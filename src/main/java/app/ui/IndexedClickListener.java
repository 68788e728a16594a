/*
 * Turns a click on a view into a call to RetryActions.onImageClick, passing the presenter, list
 * and index captured when the listener was built, plus the clicked view. The Titan interceptable
 * checked in the constructor and in onClick can replace either body.
 */
package app.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class IndexedClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RetryActions presenter;
    public List items;
    public int index;

    public IndexedClickListener(RetryActions presenter, List items, int index) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The index is boxed into initArgs alongside presenter and items, in constructor
            // order, for a patch that takes over construction.
            initContext.initArgs = new Object[]{presenter, items, index};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int secondFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.presenter = presenter;
        this.items = items;
        // items holds a reference to the caller's list, so changes made to that list after
        // construction are visible when the click arrives.
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The list and index are passed unchanged, and onImageClick receives exactly what was
            // captured together with the clicked view.
            RetryActions.onImageClick(this.presenter, this.items, this.index, view);
        }
    }
}
