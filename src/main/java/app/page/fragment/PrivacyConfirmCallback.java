/*
 * ResultCallback that stores a yes/no choice under key in prefStore, then builds an alert dialog
 * whose confirm button exits the process. onResult casts its data to Boolean and forwards it to
 * onConfirm. A Boolean true stores 1, while false or null stores 0. The positive button gets an
 * ExitClickListener, which calls System.exit(0) when clicked.
 */
package app.page.fragment;

import app.AppResources;
import app.ui.resources.ResourceIds;
import app.home.launch.PrefStore;
import app.ui.nightcover.NightCoverController;
import app.dialog.SwanAlertDialog;
import app.home.launch.callback.ResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * PrivacyConfirmCallback
 */
public class PrivacyConfirmCallback implements ResultCallback {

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
     * Constructor
     *
     * @param aboutPage AboutPage
     * @param prefStore PrefStore
     * @param key       String
     */
    public PrivacyConfirmCallback(AboutPage aboutPage, PrefStore prefStore, String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = aboutPage;
            args[1] = prefStore;
            args[2] = key;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body, so aboutPage,
            // prefStore and key stay unassigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
        this.prefStore = prefStore;
        this.key = key;
    }

    /**
     * onResult
     *
     * @param data Object
     */
    @Override
    public void onResult(Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, data) == null) {
            // A non-Boolean data value throws ClassCastException at this cast. A null passes the
            // cast and reaches onConfirm, which treats it as false.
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
            // Example: TRUE writes 1, and FALSE or null writes 0. Read back with the same store
            // and key, FavClickListener turns 1 into onResult(false) and 0 into onResult(true).
            if (isConfirm != null && isConfirm.booleanValue()) {
                prefStore.putInt(key, 1);
            } else {
                prefStore.putInt(key, 0);
            }

            // The preference is written before the dialog is built, so the choice is kept even if
            // confirm is never pressed. The title reuses the string FavLoginCallback shows on
            // login failure, and NightCoverController is attached as the on-created listener.
            new SwanAlertDialog.Builder(aboutPage.activity).setTitleResId(AppResources.ResourceIds.swan_offline_perf_tool_tip).
                    setMessageResId(AppResources.ResourceIds.swan_offline_perf_tool_message).setOnCreatedListener(
                    new NightCoverController()).setPositiveButton(ResourceIds.StringRes2.aiapps_confirm,
                    new ExitClickListener(this)).create();
        }
    }
}
