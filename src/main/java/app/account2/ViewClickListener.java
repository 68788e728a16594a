/*
 * Forwards a click to the static AuthExampleFragment.onSecondClick, with the fragment captured at
 * construction and the clicked view, unless the static interceptor handles the constructor body or
 * onClick.
 */
package app.account2;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ViewClickListener
implements View.OnClickListener {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment passed to onSecondClick; assigned only when bit 1 of the init flag does not
     * redirect the constructor.
     */
    public AuthExampleFragment controller;

    public ViewClickListener(AuthExampleFragment authExampleFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{authExampleFragment};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.controller = authExampleFragment;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null invokeL result consumes the click, and onSecondClick is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AuthExampleFragment.onSecondClick(this.controller, view);
        }
    }
}
