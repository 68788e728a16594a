/*
 * Binds one SettingPopupItem to a SettingPopupAdapter, so that a click on a view calls onItemClick
 * with that item and the clicked view. The item and adapter are captured when the listener is
 * built. The static interceptor can take over the constructor body or onClick.
 */
package app.account2;

import android.view.View;

import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SettingPopupClickListener
implements View.OnClickListener {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthSettingPopupView.SettingPopupItem item;
    /**
     * Adapter whose onItemClick receives the stored item. It is assigned before item, and neither
     * is set when bit 1 of the init flag redirects the constructor.
     */
    public AuthSettingPopupView.SettingPopupAdapter popupHandler;

    public SettingPopupClickListener(AuthSettingPopupView.SettingPopupAdapter popupActionHandler, AuthSettingPopupView.SettingPopupItem settingPopupItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{popupActionHandler, settingPopupItem};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.popupHandler = popupActionHandler;
        this.item = settingPopupItem;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The click is dispatched to onItemClick only when there is no interceptor or invokeL
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.popupHandler.onItemClick(this.item, view);
        }
    }
}
