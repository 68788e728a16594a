/*
 * Sends the feedback form. It reads the content and contact fields from the owning
 * FeedbackEditActivity. The content is wrapped in the SDK's configured prefix and suffix, and any
 * pictures are packed as a JSON array of Base64 strings. sendFeedback receives the activity's
 * handler; when nothing is sent, message 13 is posted to that handler.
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

public class FeedbackEditActivity$8 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;

    public FeedbackEditActivity$8(FeedbackEditActivity activity) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        boolean sent;
        // With no pictures, null is passed as the attachment argument.
        if (FeedbackEditActivity.getPictures(this.this$0).size() <= 0) {
            FeedbackEditActivity activity = this.this$0;
            sent = activity.sendFeedback(activity.getApplicationContext(), UfoSDK.clientid, FeedbackEditActivity.getFeedbackId(this.this$0), SdkConstants.contentPrefix + FeedbackEditActivity.getContentEdit(this.this$0).getText().toString() + SdkConstants.contentSuffix, FeedbackEditActivity.getContactEdit(this.this$0).getText().toString(), null, FeedbackEditActivity.getHandler(this.this$0));
        } else {
            JSONArray array = new JSONArray();
            for (int i = 0; i < FeedbackEditActivity.getPictures(this.this$0).size(); i++) {
                // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks, so the JSON
                // text is longer than the raw Base64.
                array.put(Base64.encodeToString(FeedbackEditActivity.getPictures(this.this$0).get(i), 0));
            }
            // pictures are only sent while their encoded size stays below 2 MB
            if (array.toString().length() < 2097152) {
                FeedbackEditActivity activity = this.this$0;
                // array.toString() is built again here; it holds the same text that was measured
                // above.
                sent = activity.sendFeedback(activity.getApplicationContext(), UfoSDK.clientid, FeedbackEditActivity.getFeedbackId(this.this$0), SdkConstants.contentPrefix + FeedbackEditActivity.getContentEdit(this.this$0).getText().toString() + SdkConstants.contentSuffix, FeedbackEditActivity.getContactEdit(this.this$0).getText().toString(), array.toString(), FeedbackEditActivity.getHandler(this.this$0));
            } else {
                Toast.makeText(this.this$0, ResourceStrings.get("21"), 0).show();
                // An oversized attachment counts as a failed send, so the failure message below is
                // still posted.
                sent = false;
            }
        }
        // Failure from either sendFeedback or the size check posts message code 13 to the
        // activity's handler.
        if (!sent) {
            FeedbackEditActivity.getHandler(this.this$0).obtainMessage(13).sendToTarget();
        }
    }
}
