/*
 * Click listener for an image in a chat row. It converts the ImageView's drawable with
 * ColorUtils.fromDrawable, stores the result in the static FeedbackInputActivity.previewImage, and
 * opens FeedbackImageViewFlipperActivity from the adapter's owner activity. The image is handed
 * over through that static field, because the Intent carries no extras.
 */
package com.baidu.ufosdk.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.ColorUtils;

public class FeedbackInputActivity$ChatAdapter$1 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;

    public FeedbackInputActivity$ChatAdapter$1(FeedbackInputActivity.ChatAdapter chatAdapter) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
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
            try {
                // The static field is assigned before startActivity, so it already holds this
                // image when the viewer is launched. A view that is not an ImageView throws
                // ClassCastException here.
                FeedbackInputActivity.previewImage = ColorUtils.fromDrawable(((ImageView) view).getDrawable());
                Intent intent = new Intent(this.parent.owner, FeedbackImageViewFlipperActivity.class);
                this.parent.owner.startActivity(intent);
            } catch (Exception e) {
                // Any failure in the cast, the conversion or the launch is only logged, and the
                // click then has no visible effect.
                Log.e("FeedbackInputActivity", "Unable to open image preview", e);
            }
        }
    }
}
