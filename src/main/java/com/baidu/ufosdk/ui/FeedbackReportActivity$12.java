/*
 * Task that refreshes the feedback cache through CacheManager, passing the application context
 * rather than the activity.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.cache.CacheManager;

public class FeedbackReportActivity$12 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    /**
     * Keeps the activity only so that run() can reach its application context.
     */
    public FeedbackReportActivity$12(final FeedbackReportActivity activity) {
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
        // As in the other hooks, the refresh is skipped only when an installed interceptor returns
        // a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CacheManager.refresh(this.activity.getApplicationContext());
        }
    }
}
