/*
 * Refreshes the cache, then tells the activity's handler whether a client id is known, and also
 * hands over any cached entry for that id. Messages go out in order: 4 or 1 first, then 0 carrying
 * the cached string.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.UfoSDK;
import com.baidu.ufosdk.cache.CacheManager;

public class FeedbackReportActivity$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$2(final FeedbackReportActivity activity) {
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
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CacheManager.refresh(this.activity.getApplicationContext());
            // An empty clientid sends 4 and any other value sends 1; neither message carries an
            // object.
            if (UfoSDK.clientid.length() == 0) {
                FeedbackReportActivity.getHandler(this.activity).obtainMessage(4, null).sendToTarget();
            }
            else {
                FeedbackReportActivity.getHandler(this.activity).obtainMessage(1, null).sendToTarget();
            }
            // The read uses the same clientid even when it is empty; a null result sends nothing
            // more.
            final String b = CacheManager.read(this.activity.getApplicationContext(), UfoSDK.clientid);
            if (b != null) {
                FeedbackReportActivity.getHandler(this.activity).obtainMessage(0, b).sendToTarget();
            }
        }
    }
}
