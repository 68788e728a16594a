/*
 * Background job for the history click in FeedbackInputActivity$ChatAdapter$4. It calls
 * CacheManager.loadHistory for the owner activity and passes the activity's handler along with it.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.data.CacheManager;

public class FeedbackInputActivity$ChatAdapter$4$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity$ChatAdapter$4 listener;

    public FeedbackInputActivity$ChatAdapter$4$1(FeedbackInputActivity$ChatAdapter$4 clickListener) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = clickListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.listener = clickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FeedbackInputActivity feedbackInputActivity = this.listener.parent.owner;
            // The handler is fetched on the worker thread through
            // FeedbackInputActivity.getHandler, the same accessor the resolved-click listener uses
            // to post message 7.
            CacheManager.loadHistory(feedbackInputActivity, FeedbackInputActivity.getHandler(feedbackInputActivity));
        }
    }
}
