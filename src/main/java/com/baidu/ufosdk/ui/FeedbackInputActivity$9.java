/*
 * Click listener for a screenshot thumbnail in FeedbackInputActivity. It removes the screenshot
 * whose list index is stored in the clicked view's tag, tops up a lone remaining entry with a
 * fresh capture, and redraws the thumbnails with refreshScreenshots(activity, false). Clicks are
 * ignored while the activity's isSubmitting flag is set, so this listener leaves the list alone
 * during a submit.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.ScreenshotUtil;

public class FeedbackInputActivity$9 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity activity;

    public FeedbackInputActivity$9(FeedbackInputActivity feedbackInputActivity) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = feedbackInputActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = feedbackInputActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (!this.activity.isSubmitting) {
                // The tag must be an Integer. Unboxing it with intValue() selects
                // List.remove(int), so removal is by position, not by matching an object. With
                // three entries and tag 1, the middle entry goes, two remain, and no new capture
                // is taken.
                FeedbackInputActivity.getScreenshots(this.activity).remove(((Integer) view.getTag()).intValue());
                // When one entry remains, slot 0 is replaced with a new capture. If the capture
                // returns null, slot 0 is kept and the view is still refreshed.
                if (FeedbackInputActivity.getScreenshots(this.activity).size() == 1) {
                    byte[] screenshot = ScreenshotUtil.takeScreenshot(this.activity.getApplicationContext());
                    if (screenshot != null) {
                        FeedbackInputActivity.getScreenshots(this.activity).set(0, screenshot);
                    }
                }
                FeedbackInputActivity.refreshScreenshots(this.activity, false);
            }
        }
    }
}
