/*
 * Background job started by the resolved-click listener FeedbackInputActivity$ChatAdapter$2. It
 * works out which chat the clicked row belongs to and records status 11 for that chat through
 * CacheManager.updateChatStatus. The row's chatId entry takes priority over the activity's
 * currentChatId, and when the row has one it is also written back to currentChatId.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.data.CacheManager;

public class FeedbackInputActivity$ChatAdapter$2$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity$ChatAdapter$2 listener;

    public FeedbackInputActivity$ChatAdapter$2$1(FeedbackInputActivity$ChatAdapter$2 clickListener) {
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
            // Fallback when the row map has no chatId key: the id already current in the activity
            // is used unchanged.
            String chatId = this.listener.parent.owner.currentChatId;
            if (this.listener.parent.owner.messageList.get(this.listener.position).containsKey("chatId")) {
                FeedbackInputActivity feedbackInputActivity = this.listener.parent.owner;
                // The row is read at run time from the listener's stored position, so the row map
                // must still be at that index when the thread runs.
                chatId = "" + this.listener.parent.owner.messageList.get(this.listener.position).get("chatId");
                feedbackInputActivity.currentChatId = chatId;
            }
            FeedbackInputActivity feedbackInputActivity3 = this.listener.parent.owner;
            CacheManager.updateChatStatus(feedbackInputActivity3, chatId, 11);
        }
    }
}
