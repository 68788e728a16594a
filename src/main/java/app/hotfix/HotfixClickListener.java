/*
 * Click listener that hands each click to HotfixTestActivity.handleClick together with the
 * activity it was built with.
 */
package app.hotfix;

import android.view.View;

import com.baidu.kc.titan.HotfixTestActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class HotfixClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public HotfixTestActivity activity;

    /**
     * When $ic is set, the constructor arguments go to the interceptor first. If it reports flag
     * bit 1, the interceptor's init body runs on this object and the activity field is left
     * unassigned.
     */
    public HotfixClickListener(HotfixTestActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A patch has replaced the constructor body
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click has already been handled, so handleClick
        // is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            HotfixTestActivity.handleClick(this.activity, v);
        }
    }
}
