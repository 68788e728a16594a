/*
 * Forwards each view click to the AuthActionHandler it was built with, by calling handleClick with
 * the clicked view. Both the constructor and onClick first offer the call to the static
 * Interceptable $ic, and the normal body runs only when $ic is null or declines.
 */
package app.account2;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 点击事件
 */
public final class AuthEntryCertClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Assigned only when the constructor is not handed over to invokeInitBody.
     */
    public AuthActionHandler fragment;

    public AuthEntryCertClickListener(AuthActionHandler fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            fragment.handleClick(view);
        }
    }
}
