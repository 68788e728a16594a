package app.page.fragment;

import host.sdk.core.app.account.AccountHelper;
import app.account3.LoginHelper;
import app.game.factory.RuntimeServices;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ShareLoginListener
 */
public class ShareLoginListener implements LoginHelper.LoginResultListener {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * AboutPage
     */
    public AboutPage aboutPage;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     */
    public ShareLoginListener(AboutPage aboutPage) {
        // When a patch sets bit 1 of the init flag, the patch takes over construction and
        // aboutPage is not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
    }

    /**
     * onLoginResult
     *
     * @param isSucc boolean
     * @param errMsg String
     */
    @Override
    public void onLoginResult(boolean isSucc, String errMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, isSucc, errMsg) == null) {
            // There are three outcomes. A failed login shows the error, success with AccountHelper
            // enabled launches it at once, and otherwise the host's permission check picks the flow in
            // ShareResultCallback.
            if (!isSucc) {
                LoginHelper.showError(this.aboutPage.activity, errMsg);
            } else if (AccountHelper.isEnabled()) {
                AccountHelper.launch(this.aboutPage.rootView.getContext());
            } else {
                RuntimeServices.createLogger().checkPermission(new ShareResultCallback(this)::onResult);
            }
        }
    }
}
