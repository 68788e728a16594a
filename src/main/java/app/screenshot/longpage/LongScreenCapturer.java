/*
 * Captures a WebView page taller than the screen as one bitmap: it scrolls step by step, takes a
 * screenshot at each step, and stitches the pieces together. CaptureBuilder holds both the
 * caller's settings and the measurements that computePages keeps rewriting; the capturer, its
 * handlers and BitmapTask all read that same object. startCapture sends a scroll message to the
 * main-thread CaptureHandler. That handler scrolls and then wakes CaptureCallback on the
 * ScreenThreadHandler thread, which takes a screenshot and posts the next scroll, until pageCount
 * screenshots exist. BitmapTask then stitches the pages, adds the watermark, footer and banner,
 * and hands the result to the ScreenshotListener. saveBitmapToFile and requestSaveFile write an
 * image and publish it.
 */
package app.screenshot.longpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.WebView;

import app.AppConfig;
import app.AppResources;
import app.core.swan.framework.api.result.ApiResult2;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ScreenUtils;
import app.home.launch.callback.ResultCallback;
import app.page.fragment.PageContext;
import app.permission.PermissionRequester;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.ui.resources.ResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LongScreenCapturer {
    public static final String TAG = "CaptureLongScreen";
    /**
     * The handlers test message.what against the literals 0, 1 and 2 that these three constants
     * name.
     */
    public static final int MSG_SCROLL = 0;
    public static final int MSG_GENERATE = 1;
    public static final int MSG_TOO_LARGE = 2;
    /**
     * Checked by CaptureCallback against the builder's startTime, which is set when the
     * CaptureBuilder is constructed, not when startCapture is called.
     */
    public static final long CAPTURE_TIMEOUT_MS = 6000L;
    public static final long SCROLL_DELAY_MS = 300L;
    /**
     * Dp sizes of the banner and footer bars, the guide text and the watermark offset; the drawing
     * methods pass the same values as float literals to ScreenUtils.dp2px.
     */
    public static final int BANNER_HEIGHT_DP = 85;
    public static final int FOOTER_HEIGHT_DP = 65;
    public static final int GUIDE_TEXT_SIZE_DP = 18;
    public static final int WATERMARK_LEFT_DP = 18;
    public static final int WATERMARK_TOP_DP = 24;
    public static final String KEY_HEIGHT = "height";
    public static final String THREAD_NAME = "ScreenThreadHandler";
    public static final String TASK_NAME = "genLongScreenBitmap";
    /**
     * Set from AppConfig.DEBUG in the static block; it decides whether saveBitmapToFile prints a
     * stack trace.
     */
    public static boolean DEBUG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Screenshots in capture order. CaptureCallback appends them on the capture thread and
     * stitchPages reads them; the list is never cleared.
     */
    public List<Bitmap> bitmaps;
    /**
     * Shared settings and per-run measurement state; computePages rewrites its layout fields on
     * every call.
     */
    public CaptureBuilder config;
    public Context context;
    public ScreenshotListener callback;
    /**
     * Handler on the ScreenThreadHandler thread whose callback takes the screenshots. uiHandler
     * runs CaptureHandler on the main looper.
     */
    public Handler threadHandler;
    public Handler uiHandler;
    /**
     * Number of screenshots to take: the smaller of the page's scroll count and maxScrollCount,
     * recomputed by every computePages call.
     */
    public int pageCount;
    public WebView webView;

    static {
        // DEBUG is copied from AppConfig.DEBUG unless the class-init hook returns a result with
        // flag bit 1. With that bit set, invokePostClinit runs instead and DEBUG keeps its default
        // of false.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1489870695, "");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1489870695, "");
                } else {
                    DEBUG = AppConfig.DEBUG;
                }
            } else {
                DEBUG = AppConfig.DEBUG;
            }
        } else {
            DEBUG = AppConfig.DEBUG;
        }
    }

    /**
     * Fluent settings holder that build() turns into a LongScreenCapturer. It is also the mutable
     * state of a capture run: computePages writes viewWidth, viewHeight, contentHeight,
     * scrollCount, remainder and gradient through the static setters. The static getters and
     * setters give the other classes access to these fields, and each setter returns the value it
     * stored.
     */
    public static final class CaptureBuilder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Measured height of the whole WebView content in pixels, as opposed to viewHeight, the
         * on-screen height.
         */
        public int contentHeight;
        public Context context;
        public ScreenshotListener callback;
        /**
         * Extra pixels added to viewHeight for each scroll step when CaptureCallback computes the
         * next offset.
         */
        public int lineGap;
        public String logoPath;
        /**
         * Upper bound on the number of screenshots; a longer page is cut off and its footer is
         * drawn as a gradient.
         */
        public int maxScrollCount;
        /**
         * Scroll offset the WebView is returned to when capture finishes or fails.
         */
        public int originalScrollY;
        public String watermarkPath;
        public int viewHeight;
        public int viewWidth;
        /**
         * Number of screens needed to cover contentHeight, rounded up. remainder is the height of
         * the last partial screen, or 0 when contentHeight divides evenly.
         */
        public int scrollCount;
        public int remainder;
        /**
         * When true, stitchPages draws each screenshot whole instead of cutting off the status bar
         * and header rows.
         */
        public boolean reversed;
        public long startTime;
        public WebView webView;
        /**
         * True when pageCount was capped below scrollCount, meaning the page was cut off.
         */
        public boolean gradient;

        /**
         * When an installed hook sets flag bit 1, none of the fields below is initialised here,
         * including context and startTime.
         */
        public CaptureBuilder(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{context};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.contentHeight = 0;
            this.remainder = 0;
            this.scrollCount = 0;
            this.viewHeight = 0;
            this.viewWidth = 0;
            this.context = context;
            // The 6 s capture timeout is measured from this moment.
            this.startTime = System.currentTimeMillis();
        }

        public static WebView getWebView(CaptureBuilder builder) {
            return builder.webView;
        }

        public static Context getContext(CaptureBuilder builder) {
            return builder.context;
        }

        public static int getViewWidth(CaptureBuilder builder) {
            return builder.viewWidth;
        }

        public static int getViewHeight(CaptureBuilder builder) {
            return builder.viewHeight;
        }

        public static int getContentHeight(CaptureBuilder builder) {
            return builder.contentHeight;
        }

        public static int getScrollCount(CaptureBuilder builder) {
            return builder.scrollCount;
        }

        public static int getRemainder(CaptureBuilder builder) {
            return builder.remainder;
        }

        public static int getMaxScrollCount(CaptureBuilder builder) {
            return builder.maxScrollCount;
        }

        public static boolean isGradient(CaptureBuilder builder) {
            return builder.gradient;
        }

        public static long getStartTime(CaptureBuilder builder) {
            return builder.startTime;
        }

        public static ScreenshotListener getCallback(CaptureBuilder builder) {
            return builder.callback;
        }

        public static int getLineGap(CaptureBuilder builder) {
            return builder.lineGap;
        }

        public static boolean isReversed(CaptureBuilder builder) {
            return builder.reversed;
        }

        public static String getWatermarkPath(CaptureBuilder builder) {
            return builder.watermarkPath;
        }

        public static String getLogoPath(CaptureBuilder builder) {
            return builder.logoPath;
        }

        public static int getOriginalScrollY(CaptureBuilder builder) {
            return builder.originalScrollY;
        }

        public static int setViewWidth(CaptureBuilder builder, int viewWidth) {
            builder.viewWidth = viewWidth;
            return viewWidth;
        }

        public static int setViewHeight(CaptureBuilder builder, int viewHeight) {
            builder.viewHeight = viewHeight;
            return viewHeight;
        }

        public static int setContentHeight(CaptureBuilder builder, int contentHeight) {
            builder.contentHeight = contentHeight;
            return contentHeight;
        }

        public static int setScrollCount(CaptureBuilder builder, int scrollCount) {
            builder.scrollCount = scrollCount;
            return scrollCount;
        }

        /**
         * Adds count to scrollCount and returns the new total; computePages uses it to round up
         * for a partial last screen.
         */
        public static int advanceScrollCount(CaptureBuilder builder, int count) {
            InterceptResult invokeLI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLI = interceptable.invokeLI(65547, null, builder, count)) != null) {
                return invokeLI.intValue;
            }
            return builder.scrollCount += count;
        }

        public static int setRemainder(CaptureBuilder builder, int remainder) {
            builder.remainder = remainder;
            return remainder;
        }

        public static boolean setGradient(CaptureBuilder builder, boolean gradient) {
            builder.gradient = gradient;
            return gradient;
        }

        /**
         * The fluent setters below each store one option and return this for chaining, unless the
         * $ic hook supplies another result.
         */
        public CaptureBuilder setOriginalScrollY(int originalScrollY) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeI = interceptable.invokeI(1048584, this, originalScrollY)) != null) {
                return (CaptureBuilder) invokeI.objValue;
            }
            this.originalScrollY = originalScrollY;
            return this;
        }

        public CaptureBuilder setWatermarkPath(String watermarkPath) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048583, this, watermarkPath)) != null) {
                return (CaptureBuilder) invokeL.objValue;
            }
            this.watermarkPath = watermarkPath;
            return this;
        }

        public CaptureBuilder setWebView(WebView webView) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, webView)) != null) {
                return (CaptureBuilder) invokeL.objValue;
            }
            this.webView = webView;
            return this;
        }

        public CaptureBuilder setMaxScrollCount(int maxScrollCount) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeI = interceptable.invokeI(1048582, this, maxScrollCount)) != null) {
                return (CaptureBuilder) invokeI.objValue;
            }
            this.maxScrollCount = maxScrollCount;
            return this;
        }

        public CaptureBuilder setCallback(ScreenshotListener screenshotListener) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, screenshotListener)) != null) {
                return (CaptureBuilder) invokeL.objValue;
            }
            this.callback = screenshotListener;
            return this;
        }

        public CaptureBuilder setLogoPath(String logoPath) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, logoPath)) != null) {
                return (CaptureBuilder) invokeL.objValue;
            }
            this.logoPath = logoPath;
            return this;
        }

        public CaptureBuilder setLineGap(int lineGap) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeI = interceptable.invokeI(1048576, this, lineGap)) != null) {
                return (CaptureBuilder) invokeI.objValue;
            }
            this.lineGap = lineGap;
            return this;
        }

        public CaptureBuilder setReversed(boolean reversed) {
            InterceptResult invokeZ;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeZ = interceptable.invokeZ(1048580, this, reversed)) != null) {
                return (CaptureBuilder) invokeZ.objValue;
            }
            this.reversed = reversed;
            return this;
        }

        /**
         * Constructing the capturer starts its own HandlerThread, so each build() call creates a
         * new background thread.
         */
        public LongScreenCapturer build() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) {
                return new LongScreenCapturer(this);
            }
            return (LongScreenCapturer) invokeV.objValue;
        }

    }

    /**
     * Runs on the ScreenThreadHandler thread and acts only on message 0. It takes one screenshot,
     * checks it, stores it, re-measures the page, and then tells CaptureHandler either where to
     * scroll next or that capture is done. Whenever its own body runs it returns true, so the
     * Handler's handleMessage is never reached.
     */
    public class CaptureCallback implements Handler.Callback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Count of screenshots taken so far. It is never reset, so it keeps counting if
         * startCapture is called again on the same capturer.
         */
        public int pageIndex;

        public CaptureCallback() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{LongScreenCapturer.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.pageIndex = 0;
        }

        @Override
        public boolean handleMessage(@NonNull Message message) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, message)) != null) {
                return invokeL.booleanValue;
            }
            if (message.what == 0) {
                Bitmap screenshot = ScreenUtils.captureScreen();
                // A null screenshot, or more than 6000 ms since the builder was created, ends the
                // run through message 2.
                if (screenshot == null || System.currentTimeMillis() - CaptureBuilder.getStartTime(LongScreenCapturer.getConfig(LongScreenCapturer.this)) > 6000) {
                    LongScreenCapturer.onCaptureFailed(LongScreenCapturer.this);
                    return true;
                }
                LongScreenCapturer.getBitmaps(LongScreenCapturer.this).add(screenshot);
                // After this increment, pageIndex equals the size of bitmaps.
                int i = this.pageIndex + 1;
                this.pageIndex = i;
                // Re-measuring after each screenshot lets pageCount follow a page whose content
                // height changes. A missing WebView or a zero view height aborts the run.
                if (!LongScreenCapturer.this.computePages(i)) {
                    LongScreenCapturer.onCaptureFailed(LongScreenCapturer.this);
                    return true;
                }
                Message obtainMessage = LongScreenCapturer.getUiHandler(LongScreenCapturer.this).obtainMessage();
                obtainMessage.what = 0;
                Bundle bundle = new Bundle();
                // Example: viewHeight 1000, lineGap 0 and contentHeight 2500 give pageCount and
                // scrollCount 3. After shot 1 the next offset is 1000. After shot 2, pageIndex is
                // pageCount - 1 and nothing was cut off, so the offset is contentHeight 2500.
                // After shot 3, message 1 starts stitching.
                if (this.pageIndex >= LongScreenCapturer.getPageCount(LongScreenCapturer.this)) {
                    obtainMessage.what = 1;
                } else if (this.pageIndex == LongScreenCapturer.getPageCount(LongScreenCapturer.this) - 1) {
                    // Only a page that was not cut off scrolls to the full content height for its
                    // last step; a cut-off page keeps the regular step size.
                    if (LongScreenCapturer.getPageCount(LongScreenCapturer.this) == CaptureBuilder.getScrollCount(LongScreenCapturer.getConfig(LongScreenCapturer.this))) {
                        bundle.putInt(LongScreenCapturer.KEY_HEIGHT, CaptureBuilder.getContentHeight(LongScreenCapturer.getConfig(LongScreenCapturer.this)));
                    } else {
                        bundle.putInt(LongScreenCapturer.KEY_HEIGHT, this.pageIndex * (CaptureBuilder.getViewHeight(LongScreenCapturer.getConfig(LongScreenCapturer.this)) + CaptureBuilder.getLineGap(LongScreenCapturer.getConfig(LongScreenCapturer.this))));
                    }
                } else if (this.pageIndex > 0) {
                    // pageIndex is at least 1 after the increment, so this branch covers every
                    // middle step.
                    bundle.putInt(LongScreenCapturer.KEY_HEIGHT, this.pageIndex * (CaptureBuilder.getViewHeight(LongScreenCapturer.getConfig(LongScreenCapturer.this)) + CaptureBuilder.getLineGap(LongScreenCapturer.getConfig(LongScreenCapturer.this))));
                }
                obtainMessage.setData(bundle);
                // For message 1 the bundle stays empty, since CaptureHandler reads data only for
                // message 0.
                LongScreenCapturer.getUiHandler(LongScreenCapturer.this).sendMessage(obtainMessage);
            }
            return true;
        }

    }

    /**
     * webView, context and callback are copied out of the builder once, so later changes to those
     * builder fields are not seen.
     */
    public LongScreenCapturer(CaptureBuilder captureBuilder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{captureBuilder};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.config = captureBuilder;
        this.webView = CaptureBuilder.getWebView(captureBuilder);
        this.context = CaptureBuilder.getContext(captureBuilder);
        this.callback = CaptureBuilder.getCallback(captureBuilder);
        this.bitmaps = new ArrayList<>();
        // Handlers are created last, so both the main-thread handler and the capture thread exist
        // before startCapture can post to them.
        initHandlers();
    }

    /**
     * Static accessors that let BitmapTask, CaptureHandler and CaptureCallback reach this
     * instance's private state and methods.
     */
    public static Bitmap stitchBarsOf(LongScreenCapturer capturer, Bitmap bitmap) {
        return capturer.stitchBars(bitmap);
    }

    public static Handler getUiHandler(LongScreenCapturer capturer) {
        return capturer.uiHandler;
    }

    public static int getPageCount(LongScreenCapturer capturer) {
        return capturer.pageCount;
    }

    public static WebView getWebView(LongScreenCapturer capturer) {
        return capturer.webView;
    }

    public static ScreenshotListener getCallback(LongScreenCapturer capturer) {
        return capturer.callback;
    }

    public static Handler getThreadHandler(LongScreenCapturer capturer) {
        return capturer.threadHandler;
    }

    public static CaptureBuilder getConfig(LongScreenCapturer capturer) {
        return capturer.config;
    }

    public static List getBitmaps(LongScreenCapturer capturer) {
        return capturer.bitmaps;
    }

    /**
     * Every capture failure in CaptureCallback ends here and reaches the listener with the "image
     * too large" message.
     */
    public static void onCaptureFailed(LongScreenCapturer capturer) {
        capturer.sendTooLargeMessage();
    }

    public static Bitmap stitchPagesOf(LongScreenCapturer capturer, List list) {
        return capturer.stitchPages(list);
    }

    /**
     * Re-measures the WebView and refreshes the builder's layout figures and pageCount; returns
     * false if there is no WebView or its laid-out height is 0. Example: viewHeight 1000 and
     * contentHeight 2500 give scrollCount 2 and remainder 500, so scrollCount becomes 3. With
     * maxScrollCount 5, pageCount is 3 and gradient is false; with maxScrollCount 2, pageCount is
     * 2 and gradient is true.
     */
    public boolean computePages(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return invokeI.booleanValue;
        }
        WebView webView2 = this.webView;
        if (webView2 == null) {
            return false;
        }
        // Both measure specs are 0, which is MeasureSpec UNSPECIFIED with size 0.
        // getMeasuredHeight then reports the content's unconstrained height, while getWidth and
        // getHeight keep the on-screen size.
        webView2.measure(0, 0);
        CaptureBuilder.setViewWidth(this.config, this.webView.getWidth());
        CaptureBuilder.setViewHeight(this.config, this.webView.getHeight());
        // A zero height would make the division below fail, so the method aborts instead.
        if (CaptureBuilder.getViewHeight(this.config) == 0) {
            return false;
        }
        CaptureBuilder.setContentHeight(this.config, this.webView.getMeasuredHeight());
        CaptureBuilder.setScrollCount(this.config, CaptureBuilder.getContentHeight(this.config) / CaptureBuilder.getViewHeight(this.config));
        CaptureBuilder.setRemainder(this.config, CaptureBuilder.getContentHeight(this.config) - (CaptureBuilder.getViewHeight(this.config) * CaptureBuilder.getScrollCount(this.config)));
        if (CaptureBuilder.getRemainder(this.config) > 0) {
            CaptureBuilder.advanceScrollCount(this.config, 1);
        }
        this.pageCount = Math.min(CaptureBuilder.getScrollCount(this.config), CaptureBuilder.getMaxScrollCount(this.config));
        CaptureBuilder captureBuilder = this.config;
        CaptureBuilder.setGradient(captureBuilder, this.pageCount < CaptureBuilder.getScrollCount(captureBuilder));
        if (DEBUG) {
            String.format("", Integer.valueOf(i));
            String str = "" + CaptureBuilder.getViewHeight(this.config);
            String str2 = "页面剩余高度：" + CaptureBuilder.getRemainder(this.config);
            String str3 = "页面最多滚动次数：" + CaptureBuilder.getScrollCount(this.config);
            String str4 = "" + CaptureBuilder.getContentHeight(this.config);
        }
        return true;
    }

    /**
     * Builds the guide bar drawn under the page: a strip 65 dp tall, filled opaque white by
     * eraseColor(-1), with the share guide text centred in it. When the page was cut off, the
     * strip becomes translucent at the top and opaque at the bottom so the page fades into it.
     */
    @NonNull
    private Bitmap createFooterBar(int width) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65550, this, width)) != null) {
            return (Bitmap) invokeI.objValue;
        }
        int barHeight = ScreenUtils.dp2px(65.0f);
        Bitmap createBitmap = Bitmap.createBitmap(width, barHeight, Bitmap.Config.RGB_565);
        createBitmap.eraseColor(-1);
        if (CaptureBuilder.isGradient(this.config)) {
            // Example: barHeight 130 gives alphaStep 50/130. At the start of each row the opacity
            // grows by one step, so row 0 is about 50.4 % and row 129 reaches 100 %; alpha is that
            // share of 255.
            int length = barHeight * width;
            float alphaStep = 50.0f / ((float) barHeight);
            float alpha = 127.5f;
            int[] pixels = new int[length];
            float opacityPercent = 50.0f;
            createBitmap.getPixels(pixels, 0, width, 0, 0, width, barHeight);
            // Fade in the bar row by row from half to full opacity
            for (int index = 0; index < length; index++) {
                if (index % width == 0) {
                    opacityPercent += alphaStep;
                    alpha = ((float) 255) * opacityPercent / 100.0f;
                }
                // Keeps each pixel's RGB bits and replaces only the top alpha byte.
                pixels[index] = (((int) alpha) << 24) | (pixels[index] & 16777215);
            }
            // The int-array form of createBitmap yields an immutable bitmap, so a mutable copy is
            // taken for the Canvas below.
            createBitmap = Bitmap.createBitmap(pixels, width, barHeight, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(this.context.getResources().getColor(AppResources.AppColors.swan_app_share_guide_text));
        paint.setTextSize((float) ScreenUtils.dp2px(18.0f));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline sits at half the bar height plus half the font box height minus its bottom,
        // which centres the font box vertically.
        canvas.drawText(this.context.getResources().getString(AppResources.ResourceIds.swan_app_share_guide_content), ((float) width) / 2.0f, (((float) (barHeight / 2)) + (((fontMetrics.bottom - fontMetrics.top) / 2.0f) - fontMetrics.bottom)), paint);
        return createBitmap;
    }

    /**
     * Adds the watermark to the stitched page, then stacks page, footer and optional banner top to
     * bottom in a new RGB_565 bitmap. Example with page 2100, footer 130 and banner 170: without
     * gradient the result is 2400 tall, with the footer at 2100 and the banner at 2230. With
     * gradient it is 2270 tall, the footer covers rows 1970 to 2100, and the banner starts at
     * 2100.
     */
    private Bitmap stitchBars(Bitmap bitmap) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, this, bitmap)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        // A null result from stitchPages is passed through so BitmapTask can report the failure.
        if (bitmap == null) {
            return null;
        }
        Bitmap drawWatermark = drawWatermark(bitmap);
        int width = drawWatermark.getWidth();
        int height = drawWatermark.getHeight();
        Bitmap createFooterBar = createFooterBar(width);
        Bitmap createBanner = createBanner(width);
        // The total is computed before height is reduced below, so in the gradient case the footer
        // adds nothing to the total height.
        int height2 = (createBanner == null ? 0 : createBanner.getHeight()) + (CaptureBuilder.isGradient(this.config) ? height : height + createFooterBar.getHeight());
        // With a gradient the footer bar overlays the bottom of the page
        if (CaptureBuilder.isGradient(this.config)) {
            height -= createFooterBar.getHeight();
        }
        // When the total height or the width is not positive, the watermarked page is returned
        // without bars.
        if (height2 <= 0 || width <= 0) {
            return drawWatermark;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(drawWatermark, 0.0f, 0.0f, null);
        // The page is drawn first so the translucent gradient footer blends over its last rows.
        canvas.drawBitmap(createFooterBar, 0.0f, (float) height, null);
        if (createBanner != null) {
            canvas.drawBitmap(createBanner, 0.0f, (float) (height + createFooterBar.getHeight()), null);
        }
        return createBitmap;
    }

    /**
     * Draws the 85 dp banner: a background colour, a logo on the left and a side image on the
     * right, both centred vertically. Returns null, so stitchBars adds no banner, when no side
     * image can be obtained.
     */
    private Bitmap createBanner(int width) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65545, this, width)) != null) {
            return (Bitmap) invokeI.objValue;
        }
        int bannerHeight = ScreenUtils.dp2px(85.0f);
        Bitmap banner = Bitmap.createBitmap(width, bannerHeight, Bitmap.Config.RGB_565);
        banner.eraseColor(this.context.getResources().getColor(AppResources.AppColors.swan_app_share_bar));
        Canvas canvas = new Canvas(banner);
        Bitmap logo = BitmapFactory.decodeResource(this.context.getResources(), AppResources.AppDrawables.swan_app_share_logo);
        // A logoPath of null or "defaultBanner" keeps the bundled logo, and a file that fails to
        // decode also falls back to it.
        if (CaptureBuilder.getLogoPath(this.config) != null && !CaptureBuilder.getLogoPath(this.config).equals("defaultBanner")) {
            Bitmap customLogo = BitmapFactory.decodeFile(CaptureBuilder.getLogoPath(this.config));
            if (customLogo != null) {
                int logoWidth = customLogo.getWidth();
                int logoHeight = customLogo.getHeight();
                // Scale the custom logo to the height of the default one
                float scale = (float) logo.getHeight() / logoHeight;
                if (scale != 1.0f) {
                    Matrix matrix = new Matrix();
                    matrix.preScale(scale, scale);
                    logo = Bitmap.createBitmap(customLogo, 0, 0, logoWidth, logoHeight, matrix, true);
                } else {
                    logo = customLogo;
                }
            }
        }
        // The side image falls back from ShareBarImages.primaryImage to secondaryImage, then to a
        // drawable decoded from the app's resources.
        Bitmap sideImage = ShareBarImages.primaryImage;
        if (sideImage == null) {
            sideImage = ShareBarImages.secondaryImage;
            if (sideImage == null) {
                sideImage = BitmapFactory.decodeResource(SwanServiceLocator.getAppContext().getResources(),
                        ResourceIds.DrawableRes2.aiapp_alertdialog_button_day_bg_all_selector);
            }
        }
        if (sideImage != null) {
            canvas.drawBitmap(logo, (float) ScreenUtils.dp2px(14.0f), (float) ((bannerHeight - logo.getHeight()) / 2), null);
            // The side image gets a right margin equal to its top margin; for example, a 170 px
            // banner and a 100 px image leave 35 px on top and on the right.
            float margin = (float) ((bannerHeight - sideImage.getHeight()) / 2);
            canvas.drawBitmap(sideImage, width - sideImage.getWidth() - margin, margin, null);
            return banner;
        }
        return null;
    }

    /**
     * Entry point. It measures the page, then asks CaptureHandler to scroll to 0 so the first
     * screenshot shows the top. If measuring fails, the listener gets the "image too large"
     * failure through message 2.
     */
    public void startCapture() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (!computePages(0)) {
            sendTooLargeMessage();
            return;
        }
        Message obtainMessage = this.uiHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_HEIGHT, 0);
        obtainMessage.setData(bundle);
        obtainMessage.what = 0;
        this.uiHandler.sendMessage(obtainMessage);
    }

    /**
     * HandlerThread.getLooper returns null until the thread is started, so start must come before
     * the capture handler is created on that looper.
     */
    private void initHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65548, this) != null) {
            return;
        }
        this.uiHandler = new CaptureHandler(this, Looper.getMainLooper());
        HandlerThread handlerThread = new HandlerThread("ScreenThreadHandler");
        CaptureCallback captureCallback = new CaptureCallback();
        handlerThread.start();
        this.threadHandler = new Handler(handlerThread.getLooper(), captureCallback);
    }

    /**
     * Posts message 2 to the main-thread handler, which restores the scroll position and reports
     * failure. Handler.sendMessage may be called from any thread, so CaptureCallback calls this
     * from the capture thread.
     */
    private void sendTooLargeMessage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65551, this) == null) {
            Message obtainMessage = this.uiHandler.obtainMessage();
            obtainMessage.what = 2;
            this.uiHandler.sendMessage(obtainMessage);
        }
    }

    /**
     * Joins the first pageCount screenshots into one bitmap that is viewWidth wide. Unless
     * reversed, the top rows covered by the status bar and header are cut from every screenshot,
     * and screenshot i is placed at i times its height minus those rows.
     */
    private Bitmap stitchPages(List<Bitmap> list) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, this, list)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        // An empty list yields null, which BitmapTask reports as a decode error.
        if (list.size() <= 0) {
            return null;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        PageContext page = SwanAppRuntime.getInstance().getCurrentPage();
        View view;
        int headerHeight;
        // The header height is the current page's action bar root height, or 0 when there is no
        // page or no bar.
        if (page != null && (view = page.mActionBarRoot) != null) {
            headerHeight = view.getHeight();
        } else {
            headerHeight = 0;
        }
        int viewWidth = CaptureBuilder.getViewWidth(this.config);
        // Height covered by the status bar and the page header on every screenshot
        int i3 = statusBarHeight + headerHeight;
        int totalHeight;
        // Example for a page that was not cut off and not reversed: contentHeight 2500, pageCount
        // 3 and 200 header rows give totalHeight 2500 - 2 * 200 = 2100.
        if (this.pageCount == CaptureBuilder.getScrollCount(this.config)) {
            if (CaptureBuilder.isReversed(this.config)) {
                totalHeight = CaptureBuilder.getContentHeight(this.config);
            } else {
                totalHeight = CaptureBuilder.getContentHeight(this.config) - ((this.pageCount - 1) * i3);
            }
        } else if (CaptureBuilder.isReversed(this.config)) {
            // A cut-off page contributes only full screens: viewHeight per page, minus each page's
            // header rows unless reversed.
            totalHeight = CaptureBuilder.getViewHeight(this.config) * this.pageCount;
        } else {
            totalHeight = (CaptureBuilder.getViewHeight(this.config) * this.pageCount) - (i3 * this.pageCount);
        }
        Bitmap createBitmap = Bitmap.createBitmap(viewWidth, totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        int i4 = 0;
        // Reads list.get up to pageCount - 1; CaptureCallback sends message 1 only once the list
        // holds at least pageCount screenshots.
        while (i4 < this.pageCount) {
            Bitmap bitmap = list.get(i4);
            float height = (float) (i4 * (CaptureBuilder.isReversed(this.config) ? bitmap.getHeight() : bitmap.getHeight() - i3));
            // This case can only occur when pageCount equals scrollCount, since the loop index
            // never reaches scrollCount - 1 otherwise. It copies only the bottom remainder rows of
            // the last screenshot.
            if (i4 == CaptureBuilder.getScrollCount(this.config) - 1 && CaptureBuilder.getRemainder(this.config) > 0) {
                Rect rect = new Rect(0, bitmap.getHeight() - CaptureBuilder.getRemainder(this.config), bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, rect, new RectF(0.0f, height, (float) bitmap.getWidth(), height + ((float) CaptureBuilder.getRemainder(this.config))), paint);
            } else if (CaptureBuilder.isReversed(this.config)) {
                Rect rect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, rect2, new RectF(0.0f, height, (float) bitmap.getWidth(), ((float) bitmap.getHeight()) + height), paint);
            } else {
                Rect rect3 = new Rect(0, i3, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, rect3, new RectF(0.0f, height, (float) bitmap.getWidth(), (((float) bitmap.getHeight()) + height) - ((float) i3)), paint);
            }
            i4++;
        }
        return createBitmap;
    }

    /**
     * Writes the bitmap as PNG to the given file and returns that file, or null if opening or
     * writing throws IOException. PNG is lossless, so the quality value of 100 has no effect.
     */
    public static File saveBitmapToFile(Bitmap bitmap, File file) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, bitmap, file)) != null) {
            return (File) invokeLL.objValue;
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(compressFormat, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return file;
        } catch (IOException e) {
            // The stack trace is printed only when DEBUG is set; the caller sees only the null.
            if (!DEBUG) {
                return null;
            }
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE on the current activity and lets SaveCallback either save to
     * the gallery or report the denial. With no current activity nothing happens and
     * resultCallback is never called.
     */
    public static void requestSaveFile(File file, ResultCallback<ApiResult2> resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65544, null, file, resultCallback) == null) {
            Activity activity = SwanAppController.getInstance().getActivity();
            if (activity != null) {
                PermissionRequester.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 7204, new SaveCallback(activity, file, resultCallback));
            }
        }
    }

    /**
     * Draws the image at watermarkPath onto the given bitmap itself, 18 dp from the left and 24 dp
     * from the top, and returns the same object. An empty path or an undecodable file returns it
     * unchanged. Drawing in place needs a mutable bitmap, which the createBitmap in stitchPages
     * provides.
     */
    @NonNull
    private Bitmap drawWatermark(Bitmap bitmap) {
        Bitmap watermark;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, this, bitmap)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        if (TextUtils.isEmpty(CaptureBuilder.getWatermarkPath(this.config)) || (watermark = BitmapFactory.decodeFile(CaptureBuilder.getWatermarkPath(this.config))) == null) {
            return bitmap;
        }
        int left = ScreenUtils.dp2px(18.0f);
        int top = ScreenUtils.dp2px(24.0f);
        new Canvas(bitmap).drawBitmap(watermark, (float) left, (float) top, null);
        return bitmap;
    }
}
