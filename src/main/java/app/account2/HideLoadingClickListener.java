/*
 * Clears the handler's loading state on click by calling AuthActionHandler.setLoading with false,
 * and holds no other state. A non-null $ic can take over the constructor, and a non-null result
 * from invokeL skips the setLoading call.
 */
package app.account2;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 点击后关闭加载状态
 */
public class HideLoadingClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Handler whose loading flag this listener clears.
     */
    public AuthActionHandler handler;

    public HideLoadingClickListener(AuthActionHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = handler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Clicks never turn loading on, because this listener passes false every time.
            AuthActionHandler.setLoading(handler, false);
        }
    }
}
