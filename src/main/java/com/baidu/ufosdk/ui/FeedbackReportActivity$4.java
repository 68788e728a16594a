/*
 * Click handler that removes an attached image. The view's tag gives the index to drop from the
 * activity's image list, and then the upload label and thumbnails are redrawn.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.ScreenshotUtil;

public class FeedbackReportActivity$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$4(final FeedbackReportActivity activity) {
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
            // No change is made while a submission is in progress.
            if (FeedbackReportActivity.isSubmitting(this.activity)) {
                return;
            }
            // The tag must be an Integer index into the list; remove(int) shifts later entries
            // down by one.
            FeedbackReportActivity.getImageList(this.activity).remove(((Integer) v.getTag()).intValue());

            // When only one entry is left, it is replaced with the add-icon bytes. If those cannot
            // be loaded, the method returns before refreshImages, so the removal is not redrawn.
            if (FeedbackReportActivity.getImageList(this.activity).size() == 1) {
                byte[] screenShot_byte = ScreenshotUtil.getAddIconBytes(this.activity.getApplicationContext());

                if (screenShot_byte == null){
                    return;
                }
                FeedbackReportActivity.getImageList(this.activity).set(0, screenShot_byte);
            }

            // contains compares byte arrays by reference, so the label resets only when that exact
            // screenshot array is gone from the list.
            if ((FeedbackReportActivity.getScreenshot(this.activity) != null) && !FeedbackReportActivity.getImageList(this.activity).contains(FeedbackReportActivity.getScreenshot(this.activity))) {
                FeedbackReportActivity.getUploadLabel(this.activity).setText("上传截图");
            }
            FeedbackReportActivity.refreshImages(this.activity);
        }
    }
}
