/*
 * Serves as the secondary click listener for a RewardDialog: each click passes the stored dialog
 * and the clicked View to the static RewardDialog.onSecondaryClick. The constructor and onClick
 * both let the static $ic hook act first. Without a hook, the constructor records the dialog and
 * onClick forwards every click.
 */
package app.splash;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ViewSecondaryClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RewardDialog handler;

    public ViewSecondaryClickListener(RewardDialog rewardDialog) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = rewardDialog;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of the flag is set, invokeInitBody replaces construction, and the return
            // skips storing the dialog.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = rewardDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The dialog and view are forwarded as stored and received, so a null handler reaches
            // onSecondaryClick unchanged.
            RewardDialog.onSecondaryClick(this.handler, view);
        }
    }
}
