/*
 * Implements View.OnClickListener by passing the publish window captured at construction and the
 * clicked View, unchanged, to the static AddPublishWindow.onRootClick. The listener adds no logic
 * of its own beyond the checks on the static $ic hook.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.AddPublishWindow;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards clicks to the publish window.
 * A Titan patch may take over construction and the call.
 */
public final class AddPublishWindowClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AddPublishWindow window;

    public AddPublishWindowClickListener(AddPublishWindow addPublishWindow) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = addPublishWindow;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag from invokeUnInit lets invokeInitBody take over, and the window
            // field is left unassigned by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.window = addPublishWindow;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // onRootClick is reached only when no hook exists or invokeL returns null for this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AddPublishWindow.onRootClick(this.window, view);
            return;
        }
    }
}
