/*
 * Click listener for one host row of the RvAdapter in DebugChangeHostActivity. It keeps the host
 * name, the row's view holder and the adapter, and on a click passes all three, plus the clicked
 * view, to RvViewHolder.onHostItemClick. A Titan interceptor in the static $ic can replace the
 * constructor body or onClick.
 */
package app.setting.debug.listeners;

import android.view.View;

import com.baidu.baike.activity.user.setting.debug.DebugChangeHostActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class HostItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String hostName;
    public DebugChangeHostActivity.RvAdapter.RvViewHolder entry;
    public DebugChangeHostActivity.RvAdapter owner;

    public HostItemClickListener(String hostName,
                                 DebugChangeHostActivity.RvAdapter.RvViewHolder entry,
                                 DebugChangeHostActivity.RvAdapter owner) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The interceptor receives all three constructor arguments in declaration order, at
            // indexes 0 to 2.
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = hostName;
            args[1] = entry;
            args[2] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 of the flag is on, invokeInitBody replaces the body below and none of the
            // three fields is assigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.hostName = hostName;
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the click, so
        // onHostItemClick is not called; with $ic null it always is.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            DebugChangeHostActivity.RvAdapter.RvViewHolder.onHostItemClick(
                    hostName, entry, owner, v);
            return;
        }
    }
}
