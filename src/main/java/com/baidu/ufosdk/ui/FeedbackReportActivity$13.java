/*
 * Builds and sends the feedback request. The typed description is wrapped in the configured prefix
 * and suffix, the contact text is taken as typed, and any attached screenshots are Base64-encoded
 * into a JSON array. The activity's submitFeedback does the sending and reports back through the
 * activity's handler.
 */
package com.baidu.ufosdk.ui;

import android.util.Base64;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.SdkConstants;
import com.baidu.ufosdk.UfoSDK;
import com.baidu.ufosdk.util.ResourceStrings;

import org.json.JSONArray;

/**
 * 提交反馈内容
 */
public class FeedbackReportActivity$13 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$13(final FeedbackReportActivity activity) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The image list's last entry is never uploaded, so a list with one or zero entries
            // means no screenshots, and the images argument is null.
            if (FeedbackReportActivity.getImageList(this.activity).size() <= 1) {
                this.activity.submitFeedback(this.activity.getApplicationContext(), UfoSDK.clientid, FeedbackReportActivity.getDraftKey(this.activity), SdkConstants.contentPrefix + FeedbackReportActivity.getContentInput(this.activity).getText().toString() + SdkConstants.contentSuffix, FeedbackReportActivity.getContactInput(this.activity).getText().toString(), null, FeedbackReportActivity.getHandler(this.activity));
                return;
            }
            final JSONArray jsonArray = new JSONArray();
            // Example: with three entries, only indexes 0 and 1 are encoded. Flag 0 is
            // Base64.DEFAULT, which inserts line breaks into long output.
            for (int i = 0; i < FeedbackReportActivity.getImageList(this.activity).size() - 1; ++i) {
                jsonArray.put(Base64.encodeToString((byte[])FeedbackReportActivity.getImageList(this.activity).get(i), 0));
            }
            // The limit applies to the character length of the whole JSON string, including quotes
            // and commas. At or over it, nothing is sent and the user only sees a toast.
            if (jsonArray.toString().length() < 2097152) { // 编码后的截图数据上限为2M
                this.activity.submitFeedback(this.activity.getApplicationContext(), UfoSDK.clientid, FeedbackReportActivity.getDraftKey(this.activity), SdkConstants.contentPrefix + FeedbackReportActivity.getContentInput(this.activity).getText().toString() + SdkConstants.contentSuffix, FeedbackReportActivity.getContactInput(this.activity).getText().toString(), jsonArray.toString(), FeedbackReportActivity.getHandler(this.activity));
            }
            else {
                Toast.makeText(this.activity, ResourceStrings.get("21"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
