/*
 * Bridges a View click to CommonPublishFragment.onPublishClick, passing the stored fragment and
 * the clicked view. The Titan interceptor in $ic gets the first chance at both construction and
 * each click.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards view clicks to the publish fragment.
 */
public final class PublishFragmentClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only the plain constructor path assigns this; every plain-path click passes it to
     * onPublishClick.
     */
    public CommonPublishFragment fragment;

    public PublishFragmentClickListener(CommonPublishFragment frag) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = frag;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set after invokeUnInit, invokeInitBody replaces the assignment and the
            // constructor returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        fragment = frag;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The clicked view goes to the interceptor as well; when invokeL returns non-null, the
        // fragment sees no click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommonPublishFragment.onPublishClick(fragment, view);
            return;
        }
    }

}
