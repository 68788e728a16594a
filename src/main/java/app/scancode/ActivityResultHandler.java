/*
 * Adapts an ActionRequest to ActivityResultListener. The constructor stores the request in
 * delegate. onActivityResult forwards it, with the dispatcher, request code and result Intent, to
 * ScanCodeRuntime.handleActivityResult and returns that boolean. Both members first consult the
 * static interceptor $ic. When it takes over, the constructor returns before assigning delegate,
 * and onActivityResult returns the interceptor's booleanValue instead.
 */
package app.scancode;

import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.game.ActionRequest;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultListener;

/**
 * Activity 结果处理
 */
public final class ActivityResultHandler implements ActivityResultListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ActionRequest delegate;

    /**
     * 实例化一个 ActivityResultHandler
     *
     * @param request 请求
     */
    public ActivityResultHandler(ActionRequest request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{request};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor runs the constructor body itself with this as
            // thisArg, and the early return skips the assignment of delegate below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        delegate = request;
    }

    @Override
    public final boolean onActivityResult(ActivityResultDispatcher activity, int requestCode, Intent data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, activity, requestCode, data);
            // Only a non-null result overrides the outcome; a null one falls through to the normal
            // forwarding call.
            if (result != null) {
                return result.booleanValue;
            }
        }
        return ScanCodeRuntime.handleActivityResult(delegate, activity, requestCode, data);
    }
}
