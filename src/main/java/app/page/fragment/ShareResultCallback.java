package app.page.fragment;

import host.sdk.core.app.account.AccountHelper;
import app.game.factory.RuntimeServices;
import app.home.launch.callback.ResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ShareResultCallback
 */
public class ShareResultCallback implements ResultCallback {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * ShareLoginListener
     */
    public ShareLoginListener shareLoginListener;

    /**
     * Constructor
     *
     * @param shareLoginListener ShareLoginListener
     */
    public ShareResultCallback(ShareLoginListener shareLoginListener) {
        // With a patch installed and bit 1 of its flag set, the patch builds the object and
        // shareLoginListener is not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = shareLoginListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.shareLoginListener = shareLoginListener;
    }

    /**
     * onResult
     *
     * @param data Object
     */
    @Override
    public void onResult(Object data) {
        Interceptable interceptable = $ic;
        // A non-Boolean result throws ClassCastException at this cast.
        if (interceptable == null || interceptable.invokeL(1048577, this, data) == null) {
            onConfirm((Boolean) data);
        }
    }

    /**
     * onConfirm
     *
     * @param isConfirm Boolean
     */
    public void onConfirm(Boolean isConfirm) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, isConfirm) == null) {
            // isConfirm is unboxed directly, so a null result throws NullPointerException here.
            // True launches the account flow and false shows the host's dialog over the page's
            // activity.
            if (isConfirm) {
                AccountHelper.launch(this.shareLoginListener.aboutPage.rootView.getContext());
            } else {
                RuntimeServices.createLogger().showDialog(this.shareLoginListener.aboutPage.activity, null);
            }
        }
    }
}
