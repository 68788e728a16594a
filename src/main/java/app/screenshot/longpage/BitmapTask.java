/*
 * Background job that turns the screenshots held by a LongScreenCapturer into the final long image
 * and reports the outcome. It reaches the capturer through the CaptureHandler's this$0 field. It
 * runs the page-stitching step, then the watermark-and-bars step, and passes the result to the
 * capturer's listener: onSuccess with the bitmap, or onFailure with code 1001 when the result is
 * null.
 */
package app.screenshot.longpage;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.framework.api.result.ApiResult2;

public class BitmapTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handler that created this task; the task needs it only to reach the owning capturer.
     */
    public final CaptureHandler captureHandler;

    public BitmapTask(CaptureHandler captureHandler2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{captureHandler2};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.captureHandler = captureHandler2;
                return;
            }
        }
        this.captureHandler = captureHandler2;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no $ic hook is installed or the hook returns null. Listener
        // callbacks fire on whatever thread runs this task, which CaptureHandler hands to
        // ThreadUtils.execute.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LongScreenCapturer capturer = this.captureHandler.this$0;
            // stitchPagesOf returns null for an empty screenshot list, and stitchBarsOf passes a
            // null input straight through, so a null here means no pages were captured.
            Bitmap a2 = LongScreenCapturer.stitchBarsOf(capturer, LongScreenCapturer.stitchPagesOf(capturer, LongScreenCapturer.getBitmaps(capturer)));
            if (a2 != null) {
                LongScreenCapturer.getCallback(this.captureHandler.this$0).onSuccess(a2);
            } else {
                LongScreenCapturer.getCallback(this.captureHandler.this$0).onFailure(new ApiResult2(1001, "ScreenShot decode error"));
            }
        }
    }
}
