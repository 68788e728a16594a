/*
 * Click handler for the second picture slot. It is ignored while the activity is busy. With two or
 * more pictures it opens picture 1, from the file path stored under key "1" if one is present and
 * from its bytes otherwise. With fewer pictures it adds a new one at the end of the list.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.LogUtil;

public class FeedbackEditActivity$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;

    public FeedbackEditActivity$4(FeedbackEditActivity activity) {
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
        // The busy check comes first, so no browse or add starts while the activity is occupied.
        if (FeedbackEditActivity.isBusy(this.this$0)) {
            return;
        }
        if (FeedbackEditActivity.getPictures(this.this$0).size() >= 2) {
            LogUtil.d("picShotLayout2 --> to browse picture!");
            // The path map uses the list index as a string key, so "1" pairs with
            // getPictures().get(1).
            String str = FeedbackEditActivity.getPicturePaths(this.this$0).get("1");
            // An empty string counts the same as no path, and both fall back to the in-memory
            // bytes.
            if (str == null || str.length() == 0) {
                FeedbackEditActivity.browsePictureData(this.this$0, FeedbackEditActivity.getPictures(this.this$0).get(1), false, 1);
            } else {
                FeedbackEditActivity.browsePictureFile(this.this$0, str, 1);
            }
        } else {
            // The new picture goes at index size, not 1. For example, with no pictures yet,
            // tapping this slot adds at index 0, so the list never has gaps.
            FeedbackEditActivity.addPicture(this.this$0, FeedbackEditActivity.getPictures(this.this$0).size());
        }
    }
}
