/*
 * Click handler for the first picture slot. While the activity is busy it does nothing. If at
 * least one picture exists it opens picture 0 for browsing, from its stored file path when one is
 * recorded under key "0" and otherwise from the in-memory bytes. If no picture exists it starts
 * adding one at index 0.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.LogUtil;

public class FeedbackEditActivity$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;

    public FeedbackEditActivity$3(FeedbackEditActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        // The busy flag blocks taps while the activity is doing other work, so a second browse or
        // add cannot start.
        if (FeedbackEditActivity.isBusy(this.this$0)) {
            return;
        }
        if (FeedbackEditActivity.getPictures(this.this$0).size() >= 1) {
            LogUtil.d("picShotLayout1--> to browse picture!");
            // Picture paths are keyed by the picture's index as a string, so key "0" belongs to
            // list entry 0.
            String str = FeedbackEditActivity.getPicturePaths(this.this$0).get("0");
            // A null or empty path means the picture has no file behind it, so the raw bytes are
            // passed, with the false flag and index 0.
            if (str == null || str.length() == 0) {
                FeedbackEditActivity.browsePictureData(this.this$0, FeedbackEditActivity.getPictures(this.this$0).get(0), false, 0);
            } else {
                FeedbackEditActivity.browsePictureFile(this.this$0, str, 0);
            }
        } else {
            // The list is empty in this branch, so index 0 is also the current size.
            FeedbackEditActivity.addPicture(this.this$0, 0);
        }
    }
}
