/*
 * Click listener that starts a new thread running FeedbackInputActivity$ChatAdapter$4$1 to load
 * chat history, unless the owner activity's isLoading flag is already set.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FeedbackInputActivity$ChatAdapter$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;

    public FeedbackInputActivity$ChatAdapter$4(FeedbackInputActivity.ChatAdapter chatAdapter) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        // An installed patch that sets bit 1 of context.flag runs this constructor itself, leaving
        // parent unassigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = chatAdapter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.parent = chatAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // This listener reads isLoading but never sets it, so blocking repeat clicks depends
            // on the flag being raised elsewhere before the next click.
            if (!this.parent.owner.isLoading) {
                new Thread(new FeedbackInputActivity$ChatAdapter$4$1(this)).start();
            }
        }
    }
}
