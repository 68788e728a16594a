/*
 * Runs on the activity's executor after an unresolved click in
 * FeedbackInputActivity$ChatAdapter$3. The chat id is fixed when the job is built, so later
 * changes to currentChatId do not redirect it. The evaluationPending flag and evaluationData, by
 * contrast, are read when the job runs.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.data.CacheManager;

/**
 * Executor job for the unresolved click. It sends a pending evaluation, then records status 9 for
 * the chat that was current at the click.
 */
public class FeedbackInputActivity$ChatAdapter$3$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity$ChatAdapter$3 listener;
    public String chatId;

    public FeedbackInputActivity$ChatAdapter$3$1(FeedbackInputActivity$ChatAdapter$3 clickListener) {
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
        // Captured in the constructor, which runs on the click thread just after the listener has
        // set currentChatId from the row. It therefore holds that row's id whenever the row has
        // one.
        this.chatId = clickListener.parent.owner.currentChatId;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                // submitEvaluation receives the owner activity in both of its first two
                // parameters.
                if (this.listener.parent.owner.evaluationPending) {
                    FeedbackInputActivity.submitEvaluation(this.listener.parent.owner, this.listener.parent.owner, this.chatId, this.listener.parent.owner.evaluationData);
                }
                FeedbackInputActivity feedbackInputActivity = this.listener.parent.owner;
                // This shares the try block with the submission, so an exception from
                // submitEvaluation skips this status update and the exception is only printed.
                CacheManager.updateChatStatus(feedbackInputActivity, this.chatId, 9);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
