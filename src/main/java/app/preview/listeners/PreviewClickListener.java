/*
 * Routes clicks on a View to PreviewFragment.MyPagerAdapter. The adapter given to the constructor
 * is kept in the field listener, and each onClick calls the static onItemClicked with that adapter
 * and the clicked view. The static $ic, if set, may take over either step.
 */
package app.preview.listeners;

import android.view.View;

import com.baidu.eureka.page.album.preview.PreviewFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PreviewClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PreviewFragment.MyPagerAdapter listener;

    public PreviewClickListener(PreviewFragment.MyPagerAdapter listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = listener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means invokeInitBody ran construction, so listener is not assigned by
            // this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The click reaches the adapter only when $ic is null or returns null, so a non-null
        // result swallows it.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            PreviewFragment.MyPagerAdapter.onItemClicked(listener, v);
        }
    }
}
