/*
 * Click listener for a chat row's resolved button, built with the row position. It marks the row's
 * map with ask = 2, posts message 7 to the activity's handler, and then starts
 * FeedbackInputActivity$ChatAdapter$2$1 on a new thread to store the chat's status.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.Logger2;

public class FeedbackInputActivity$ChatAdapter$2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;
    public int position;

    public FeedbackInputActivity$ChatAdapter$2(FeedbackInputActivity.ChatAdapter chatAdapter, int i) {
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
            Logger2.log("点击已解决！！！");
            // The map is updated synchronously in the click, before the handler message is posted,
            // so whatever handles message 7 already sees ask = 2.
            this.parent.owner.messageList.get(this.position).put("ask", 2);
            FeedbackInputActivity.getHandler(this.parent.owner).obtainMessage(7).sendToTarget();
            // Status storage happens off the UI thread, and the job reads the same position to
            // find the chat id.
            new Thread(new FeedbackInputActivity$ChatAdapter$2$1(this)).start();
        }
    }
}
