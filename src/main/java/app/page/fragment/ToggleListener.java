/*
 * Listens for Boolean value changes and refreshes the held page only when the new value is true; a
 * change to false does nothing. The Titan interceptor in $ic may take over construction or the
 * callback.
 */
package app.page.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.mini.core.base.page.callback.ValueChangeListener;

public class ToggleListener implements ValueChangeListener<Boolean> {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PageContext page;

    public ToggleListener(PageContext pageContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = pageContext;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor runs the constructor body, and page is
            // left unassigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.page = pageContext;
    }

    @Override
    public void onValueChanged(Boolean bool) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the change, and the value
        // is not examined here.
        if (interceptable == null || interceptable.invokeL(1048576, this, bool) == null) {
            // The value is unboxed, so it must not be null. For example, true calls refreshPage
            // and false returns without effect.
            if (bool.booleanValue()) {
                this.page.refreshPage();
            }
        }
    }
}
