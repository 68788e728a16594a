/*
 * A Runnable that, when run, tells a BottomTipExtraView to show its clarity-completed tip, so the
 * view update can be handed to anything that accepts a Runnable. The constructor and run() both
 * check the static $ic interceptor first, and they run their own body only when $ic is null or
 * lets the call through.
 */
package bellenex.ui.listeners;

import com.baidu.kc.library.bellenex.extraview.BottomTipExtraView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 在运行时调用 BottomTipExtraView 的对应方法
 */
public final class BottomTipHider implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BottomTipExtraView bottomTipView;

    public BottomTipHider(BottomTipExtraView bottomTipView) {
        // Titan 热修复拦截：被拦截时由补丁完成构造
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext ctx = TitanRuntime.newInitContext();
            Object[] objects = new Object[1];
            ctx.initArgs = objects;
            objects[0] = bottomTipView;
            interceptable.invokeUnInit(65536, ctx);
            int flag = ctx.flag;
            // When bit 0x01 of the returned flag is set, the interceptor builds the object and the
            // constructor returns early, so bottomTipView is never assigned here.
            if ((flag & 0x01) != 0) {
                int newFlags = flag & 0x02;
                ctx.thisArg = this;
                interceptable.invokeInitBody(65536, ctx);
                return;
            }
        }
        this.bottomTipView = bottomTipView;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A null result from invokeV means the interceptor did not handle the call, so the view is
        // updated. bottomTipView is used without a null check.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.bottomTipView.showClarityCompleted();
        }
    }
}
