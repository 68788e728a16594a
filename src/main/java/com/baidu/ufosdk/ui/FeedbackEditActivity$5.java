/*
 * Click handler for the third picture slot. It does nothing while the activity is busy. With three
 * pictures it browses picture 2, using the path stored under key "2" when non-empty and otherwise
 * the stored bytes. With fewer it appends a new picture at the current size.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.LogUtil;

public class FeedbackEditActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;

    public FeedbackEditActivity$5(FeedbackEditActivity activity) {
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
        // An early return while busy stops overlapping picture actions.
        if (FeedbackEditActivity.isBusy(this.this$0)) {
            return;
        }
        if (FeedbackEditActivity.getPictures(this.this$0).size() >= 3) {
            LogUtil.d("picShotLayout3 --> to browse picture!");
            // Key "2" matches list index 2; the delete confirmation keeps these keys aligned with
            // list positions after a removal.
            String str = FeedbackEditActivity.getPicturePaths(this.this$0).get("2");
            // With no file path, browsePictureData receives the bytes together with the false flag
            // and index 2.
            if (str == null || str.length() == 0) {
                FeedbackEditActivity.browsePictureData(this.this$0, FeedbackEditActivity.getPictures(this.this$0).get(2), false, 2);
            } else {
                FeedbackEditActivity.browsePictureFile(this.this$0, str, 2);
            }
        } else {
            // The add index is the current size, so with one picture a tap here adds at index 1
            // and fills the gap before slot 3.
            FeedbackEditActivity.addPicture(this.this$0, FeedbackEditActivity.getPictures(this.this$0).size());
        }
    }
}
