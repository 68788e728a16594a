/*
 * Click listener for a chat row's unresolved button, built with the row position. It selects the
 * row, marks its map with ask = 3, and makes the row's chatId the activity's currentChatId when
 * present. It then queues FeedbackInputActivity$ChatAdapter$3$1 on the activity's executor and
 * opens the reason panel with flags (false, true).
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.Logger2;

public class FeedbackInputActivity$ChatAdapter$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;
    public int position;

    public FeedbackInputActivity$ChatAdapter$3(FeedbackInputActivity.ChatAdapter chatAdapter, int i) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = chatAdapter;
            args[1] = i;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.parent = chatAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            FeedbackInputActivity.setSelectedPosition(this.parent.owner, this.position);
            Logger2.log("点击未解决！！！");
            this.parent.owner.messageList.get(this.position).put("ask", 3);
            // This must run before the job is constructed below, because the job copies
            // currentChatId in its constructor.
            if (this.parent.owner.messageList.get(this.position).containsKey("chatId")) {
                FeedbackInputActivity feedbackInputActivity = this.parent.owner;
                feedbackInputActivity.currentChatId = "" + this.parent.owner.messageList.get(this.position).get("chatId");
            }
            // Unlike the resolved button, the work goes to the shared executor rather than a new
            // thread. It is queued before the reason panel is shown, and the click does not wait
            // for its result.
            this.parent.owner.executor.execute(new FeedbackInputActivity$ChatAdapter$3$1(this));
            FeedbackInputActivity.showReasonPanel(this.parent.owner, false, true);
        }
    }
}
