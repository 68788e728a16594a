/*
 * Click handler on an image slot that records which slot was tapped and opens the image picker.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.ColorUtils;
import com.baidu.ufosdk.util.Logger2;

public class FeedbackReportActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$5(final FeedbackReportActivity activity) {
        // Titan 热修复可接管构造过程
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Taps are ignored while a submission is in progress.
            if (FeedbackReportActivity.isSubmitting(this.activity)) {
                return;
            }
            // The tag is unboxed, so the view must carry a non-null Integer. The index is stored
            // on the activity before pickImage runs.
            activity.selectedIndex = (Integer) v.getTag();
            // On API 23 and above, the only extra step is a debug log line; the picker call below
            // is the same on every level.
            if (ColorUtils.getApiLevel() >= 23) {
                Logger2.debug(" CommonUtil.getAPILevel() >= 23 ");
            }
            FeedbackReportActivity.pickImage(this.activity);
        }
    }
}
