/*
 * Bridges the controller view's clarity selection to a BelleNex: each onClaritySelected value n is
 * passed unchanged to setClarity on the stored player. The constructor stores that player, and
 * both members defer to the static interceptor when one is installed.
 */
package app.player;

import com.baidu.kc.library.bellenex.BelleNex;
import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Clarity listener that forwards each selected value to setClarity on the bound BelleNex.
 */
public final class BelleNexVolumeTask implements KsControllerView.ClarityListener {
    // Titan hotfix hook: when set, a patch may take over the constructor and methods.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BelleNex player;

    public BelleNexVolumeTask(BelleNex belleNex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = belleNex;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of flag hands construction to invokeInitBody, leaving player unassigned by
            // this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.player = belleNex;
    }

    @Override
    public final void onClaritySelected(int n) {
        Interceptable interceptable = $ic;
        // invokeI also receives n, so the interceptor sees the selected value; only a null result
        // lets setClarity run with that same n.
        if (interceptable == null || interceptable.invokeI(1048576, this, n) == null) {
            player.setClarity(n);
            return;
        }
    }
}
