/*
 * Click listener holding one CommonPublishFragment that forwards a click and its View to the
 * static CommonPublishFragment.onSubmitClick. Any Titan Interceptable in the class-wide $ic gets
 * the first chance to handle construction and clicks.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CommonPublishSubmitClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishFragment fragment;

    public CommonPublishSubmitClickListener(CommonPublishFragment fragment) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of flag decides who builds the object. Flag 1 or 3 sends construction to
            // invokeInitBody and returns with fragment not assigned by this constructor, while
            // flag 0 or 2 stores the argument.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // When invokeL returns a non-null result, the click counts as handled and onSubmitClick is
        // not called; a null result falls back to it.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommonPublishFragment.onSubmitClick(this.fragment, view);
            return;
        }
    }
}
