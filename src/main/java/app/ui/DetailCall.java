/*
 * Adapts a PlayActions instance to the Callback2 interface, so running the callback forwards to
 * PlayActions.onCardClick with the target captured at construction. The constructor and call both
 * check the static Titan interceptable first, and it may replace either body.
 */
package app.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class DetailCall implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PlayActions target;

    /**
     * When a patch sets bit 1 of the flag, the constructor returns before assigning target, so
     * target stays null unless the patched body sets it.
     */
    public DetailCall(PlayActions target) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{target};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int secondFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.target = target;
    }

    @Override
    public final void call() {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the patch ran instead, and onCardClick is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PlayActions.onCardClick(this.target);
        }
    }
}
