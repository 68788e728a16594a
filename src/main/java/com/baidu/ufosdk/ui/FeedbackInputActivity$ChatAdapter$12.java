/*
 * Chat adapter click listener whose only effect is to set the clicked view's background to one
 * fixed color.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FeedbackInputActivity$ChatAdapter$12 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;

    public FeedbackInputActivity$ChatAdapter$12(FeedbackInputActivity.ChatAdapter chatAdapter) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        // With a patch installed, bit 1 of context.flag hands the whole constructor to the patch,
        // and parent is then not assigned by this code.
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
            // The packed ARGB int is applied as is and is never reset here, so the view keeps this
            // color after the click.
            view.setBackgroundColor(-1184275);
        }
    }
}
