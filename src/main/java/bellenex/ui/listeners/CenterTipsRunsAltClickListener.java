/*
 * A click listener that holds an array of Runnables and, on every click, passes the array with the
 * view to CenterTipsExtraView.runSecondOnClick. The constructor stores the array reference as
 * given, without a copy or a check on null or length. As in the sibling listeners, the static $ic
 * interceptor is checked before both construction and each click.
 */
package bellenex.ui.listeners;

import android.view.View;

import com.baidu.kc.library.bellenex.extraview.CenterTipsExtraView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 将点击事件连同 Runnable 数组转交给 CenterTipsExtraView
 */
public final class CenterTipsRunsAltClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Runnable[] actions;

    public CenterTipsRunsAltClickListener(Runnable[] actions) {
        // Titan 热修复拦截：被拦截时由补丁完成构造
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext ctx = TitanRuntime.newInitContext();
            Object[] objects = new Object[1];
            ctx.initArgs = objects;
            objects[0] = actions;
            interceptable.invokeUnInit(65536, ctx);
            int flag = ctx.flag;
            // When bit 0x01 of the returned flag is set, construction is delegated to
            // invokeInitBody and actions is not set here.
            if ((flag & 0x01) != 0) {
                int newFlags = flag & 0x02;
                ctx.thisArg = this;
                interceptable.invokeInitBody(65536, ctx);
                return;
            }
        }
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Unless invokeL returns a non-null result, the stored array goes to runSecondOnClick
        // unchanged, so later writes into it by the caller are visible here.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CenterTipsExtraView.runSecondOnClick(this.actions, view);
        }
    }
}
