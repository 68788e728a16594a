/*
 * Click listener that turns a stored int into a boolean result for a ResultCallback, or starts a
 * login when nothing usable is stored. It reads prefStore under key. A stored 1 reports false and
 * a stored 0 reports true. Any other value starts LoginHelper.login with a FavLoginCallback, which
 * keeps this listener and later reads its callback and aboutPage fields.
 */
package app.page.fragment;

import android.view.View;

import app.account3.LoginHelper;
import app.runtime.SwanApp;
import app.home.launch.PrefStore;
import app.home.launch.callback.ResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * FavClickListener
 */
public class FavClickListener implements View.OnClickListener {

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
     * PrefStore
     */
    public PrefStore prefStore;

    /**
     * String
     */
    public String key;

    /**
     * ResultCallback
     */
    public ResultCallback callback;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     * @param prefStore PrefStore
     * @param key       String
     * @param callback  ResultCallback
     */
    public FavClickListener(AboutPage aboutPage, PrefStore prefStore, String key, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = aboutPage;
            args[1] = prefStore;
            args[2] = key;
            args[3] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor supplies the constructor body and none
            // of the four fields are assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
        this.prefStore = prefStore;
        this.key = key;
        this.callback = callback;
    }

    /**
     * onClick
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // -1 is the default for a missing key, so an unset key reaches the login branch.
            // Example: a stored 1 gives callback.onResult(false), a stored 0 gives onResult(true),
            // and a stored 5 or nothing at all leads to login.
            int isAllowed = prefStore.getInt(key, -1);
            if (isAllowed == 1){
                callback.onResult(false);
            } else if (isAllowed == 0){
                callback.onResult(true);
            } else {
                SwanApp swanApp = SwanApp.getCurrent();
                // With no current SwanApp the click ends here and the callback is never invoked.
                if (swanApp == null) {
                    return;
                }

                // FavLoginCallback reads this listener's callback and aboutPage once login
                // finishes, so those fields must still be set at that point.
                LoginHelper.login(swanApp, aboutPage.activity, new FavLoginCallback(this));
            }
        }
    }
}
