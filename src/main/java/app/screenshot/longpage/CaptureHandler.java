/*
 * Main-thread message handler that drives the scrolling side of a long screenshot and turns
 * capture outcomes into listener calls. Message 0 carries a target scroll offset under KEY_HEIGHT.
 * The WebView is scrolled there, and 300 ms later the capturer's background handler is asked to
 * take the next screenshot, which posts the next message back here. Messages 1 and 2 first return
 * the WebView to the builder's original scroll offset. Message 1 then starts stitching on a
 * worker, message 2 reports a failed capture, and any other code is reported as an invalid
 * message.
 */
package app.screenshot.longpage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.ThreadUtils;

public class CaptureHandler extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning capturer; its webView, config, callback and threadHandler are read through the static
     * accessors on LongScreenCapturer.
     */
    public final LongScreenCapturer this$0;

    public CaptureHandler(LongScreenCapturer longScreenCapturer, Looper looper) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{longScreenCapturer, looper};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.this$0 = longScreenCapturer;
                return;
            }
        }
        this.this$0 = longScreenCapturer;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, message) == null) {
            Bundle data = message.getData();
            int i = message.what;
            if (i != 0) {
                if (i == 1) {
                    // Each terminal branch puts the page back at originalScrollY so the visible
                    // position is unchanged after capture; the null check skips this when there is
                    // no WebView.
                    if (LongScreenCapturer.getWebView(this.this$0) != null) {
                        LongScreenCapturer.getWebView(this.this$0).setScrollY(LongScreenCapturer.CaptureBuilder.getOriginalScrollY(LongScreenCapturer.getConfig(this.this$0)));
                    }
                    // Stitching and bar drawing are handed off the main thread; BitmapTask reaches
                    // the capturer again through this handler's this$0.
                    ThreadUtils.execute(new BitmapTask(this), "genLongScreenBitmap");
                } else if (i != 2) {
                    if (LongScreenCapturer.getWebView(this.this$0) != null) {
                        LongScreenCapturer.getWebView(this.this$0).setScrollY(LongScreenCapturer.CaptureBuilder.getOriginalScrollY(LongScreenCapturer.getConfig(this.this$0)));
                    }
                    // Any message code other than 0, 1 or 2 ends the capture as a failure.
                    LongScreenCapturer.getCallback(this.this$0).onFailure(new ApiResult2(1001, "invalid handler msg: fail to capture long screen"));
                } else {
                    if (LongScreenCapturer.getWebView(this.this$0) != null) {
                        LongScreenCapturer.getWebView(this.this$0).setScrollY(LongScreenCapturer.CaptureBuilder.getOriginalScrollY(LongScreenCapturer.getConfig(this.this$0)));
                    }
                    // Message 2 comes from sendTooLargeMessage, which is also used for a null
                    // screenshot, the 6 s timeout and a failed page measurement, so this text
                    // covers all of those cases.
                    LongScreenCapturer.getCallback(this.this$0).onFailure(new ApiResult2(1001, "ScreenShot image too large"));
                }
            } else if (data == null || LongScreenCapturer.getWebView(this.this$0) == null) {
                // On this failure path the scroll position is not restored, unlike the other
                // failure paths.
                LongScreenCapturer.getCallback(this.this$0).onFailure(new ApiResult2(1001, "height params invalid or null webview"));
            } else {
                int i2 = data.getInt(LongScreenCapturer.KEY_HEIGHT);
                // The offset comes from CaptureCallback's step arithmetic, or is 0 for the first
                // message sent by startCapture.
                LongScreenCapturer.getWebView(this.this$0).setScrollY(i2);
                // The delayed empty message 0 reaches CaptureCallback on the capture thread, which
                // screenshots the newly scrolled page; the 300 ms gap lets the scroll take effect
                // before the shot.
                LongScreenCapturer.getThreadHandler(this.this$0).sendEmptyMessageDelayed(0, LongScreenCapturer.SCROLL_DELAY_MS);
            }
        }
    }
}
