/*
 * Login result listener that completes the flow started by FavClickListener. On success it reports
 * true through that listener's callback. On failure it shows errMsg in a titled error dialog on
 * the about page's activity. All state is reached through the stored favClickListener, so that
 * listener's callback and aboutPage must be set before a result arrives.
 */
package app.page.fragment;

import android.app.Activity;

import app.AppResources;
import app.account3.LoginHelper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * FavLoginCallback
 */
public class FavLoginCallback implements LoginHelper.LoginResultListener {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * FavClickListener
     */
    public FavClickListener favClickListener;

    /**
     * Constructor
     *
     * @param favClickListener FavClickListener
     */
    public FavLoginCallback(FavClickListener favClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = favClickListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor builds the object, and favClickListener is
            // left unassigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.favClickListener = favClickListener;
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
            // Success passes true, the same value FavClickListener reports for a stored 0.
            if (isSucc) {
                favClickListener.callback.onResult(true);
            } else {
                Activity activity = favClickListener.aboutPage.activity;
                // A null or destroyed activity skips the dialog, so a failed login after the page
                // is gone shows nothing and errMsg is dropped.
                if (activity != null && !activity.isDestroyed()) {
                    LoginHelper.showErrorWithTitle(favClickListener.aboutPage.activity,
                            AppResources.ResourceIds.swan_offline_perf_tool_tip, errMsg);
                }
            }
        }
    }
}
