/*
 * Reads the cached entry for the current client id and, when one exists, posts it to the
 * activity's handler as message 0. Unlike the task that also refreshes the cache, it sends no
 * status message first.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.UfoSDK;
import com.baidu.ufosdk.cache.CacheManager;

public class FeedbackReportActivity$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$3(final FeedbackReportActivity activity) {
        // Titan 热修复可接管构造过程
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The read is skipped only when an installed interceptor returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            final String b = CacheManager.read(this.activity.getApplicationContext(), UfoSDK.clientid);
            // The string travels in msg.obj; nothing is posted when read returns null.
            if (b != null) {
                FeedbackReportActivity.getHandler(this.activity).obtainMessage(0, b).sendToTarget();
            }
        }
    }
}
