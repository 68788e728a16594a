/*
 * Dialog click listener that ends the app process. On a click it tells the controller's activity
 * listener that the process is exiting, then calls System.exit(0). Each entry point first offers
 * the call to the static $ic interceptor, as in the other classes here.
 */
package app.page.fragment;

import android.content.DialogInterface;

import app.frame.ActivityListener;
import app.runtime.SwanAppController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ExitClickListener
 */
public class ExitClickListener implements DialogInterface.OnClickListener {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * PrivacyConfirmCallback
     */
    public PrivacyConfirmCallback privacyConfirmCallback;

    /**
     * Constructor
     *
     * @param privacyConfirmCallback PrivacyConfirmCallback
     */
    public ExitClickListener(PrivacyConfirmCallback privacyConfirmCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = privacyConfirmCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor runs the constructor body and
            // privacyConfirmCallback is not assigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.privacyConfirmCallback = privacyConfirmCallback;
    }

    /**
     * onClick
     *
     * @param dialog DialogInterface
     * @param which  int
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The which argument is never read, so every dialog button wired to this listener exits
        // the process.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            ActivityListener listener = SwanAppController.getInstance().getActivityListener();
            // If no activity listener is registered, the notification is skipped but the exit
            // still happens.
            if (listener != null) {
                listener.onProcessExit();
            }
            // System.exit does not return normally, so the exit notification above has to come
            // before it.
            System.exit(0);
        }
    }
}
