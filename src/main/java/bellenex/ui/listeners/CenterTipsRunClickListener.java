/*
 * A click listener that stores a single Runnable and, when clicked, hands it with the clicked view
 * to CenterTipsExtraView.runOnClickDefault. The static $ic interceptor can take over the
 * constructor through invokeUnInit and invokeInitBody, and it can take over each click through
 * invokeL. The code written here runs only when $ic is null or declines.
 */
package bellenex.ui.listeners;

import android.view.View;

import com.baidu.kc.library.bellenex.extraview.CenterTipsExtraView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 将点击事件连同 Runnable 转交给 CenterTipsExtraView
 */
public final class CenterTipsRunClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Runnable action;

    public CenterTipsRunClickListener(Runnable action) {
        // Titan 热修复拦截：被拦截时由补丁完成构造
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext ctx = TitanRuntime.newInitContext();
            Object[] objects = new Object[1];
            ctx.initArgs = objects;
            objects[0] = action;
            interceptable.invokeUnInit(65536, ctx);
            int flag = ctx.flag;
            // Bit 0x01 of the flag chooses interception: the body is run by invokeInitBody, and
            // the assignment below is skipped.
            if ((flag & 0x01) != 0) {
                int newFlags = flag & 0x02;
                ctx.thisArg = this;
                interceptable.invokeInitBody(65536, ctx);
                return;
            }
        }
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // CenterTipsExtraView.runOnClickDefault does the work, and this listener only passes along
        // the action and the view it holds.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CenterTipsExtraView.runOnClickDefault(this.action, view);
        }
    }
}
