/*
 * Adapts a setting popup's selection callback to AuthActionHandler.SettingPopupListener, passing
 * each selected option id unchanged to handleOption on the stored owner. When $ic is non-null it
 * can take over construction or consume the call, and in either case owner is not touched.
 */
package app.account2;

import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 设置弹框选项的代理
 */
public final class AuthSettingPopupDelegate implements AuthSettingPopupView.OnSettingSelectedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler.SettingPopupListener owner;

    public AuthSettingPopupDelegate(AuthActionHandler.SettingPopupListener owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public final void onSelect(int id) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeI means the selection was handled there, so handleOption is
        // skipped for that id.
        if (interceptable == null || interceptable.invokeI(1048576, this, id) == null) {
            owner.handleOption(id);
        }
    }
}
