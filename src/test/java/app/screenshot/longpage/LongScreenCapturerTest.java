package app.screenshot.longpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.baidu.webkit.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.AppResources;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.ScreenUtils;

/** The long screenshot of a mini-app page: its pages cut and stitched, the share bars added. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongScreenCapturerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    private LongScreenCapturer capturer(WebView webView) {
        return new LongScreenCapturer.CaptureBuilder(app).setWebView(webView).setMaxScrollCount(10)
                .setCallback(new ScreenshotListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        results.add(bitmap);
                    }

                    @Override
                    public void onFailure(ApiResult2 result) {
                        results.add(result);
                    }
                }).build();
    }

    private static Bitmap screen(int color) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @After
    public void tearDown() {
        ShareBarImages.primaryImage = null;
    }

    @Test
    public void stitchesPagesBelowTheBarsAndAddsFooterAndBanner() {
        LongScreenCapturer capturer = capturer(new WebView(app));
        // 750 px of content in a 300 px view (as computePages measures a laid-out page): two whole
        // screens and the last 150 px of a third
        LongScreenCapturer.CaptureBuilder config = LongScreenCapturer.getConfig(capturer);
        LongScreenCapturer.CaptureBuilder.setViewWidth(config, 400);
        LongScreenCapturer.CaptureBuilder.setViewHeight(config, 300);
        LongScreenCapturer.CaptureBuilder.setContentHeight(config, 750);
        LongScreenCapturer.CaptureBuilder.setScrollCount(config, 3);
        LongScreenCapturer.CaptureBuilder.setRemainder(config, 150);
        capturer.pageCount = 3;
        List<Bitmap> screens = new ArrayList<>();
        screens.add(screen(Color.RED));
        screens.add(screen(Color.GREEN));
        screens.add(screen(Color.BLUE));
        Bitmap stitched = LongScreenCapturer.stitchPagesOf(capturer, screens);
        int bar = ScreenUtils.getStatusBarHeight();
        assertEquals(750 - 2 * bar, stitched.getHeight());
        assertEquals(Color.RED, stitched.getPixel(10, 5));
        assertEquals(Color.GREEN, stitched.getPixel(10, 300 - bar + 5));
        assertEquals(Color.BLUE, stitched.getPixel(10, stitched.getHeight() - 5));

        ShareBarImages.primaryImage = screen(Color.BLACK).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap shared = LongScreenCapturer.stitchBarsOf(capturer, stitched);
        int footer = ScreenUtils.dp2px(65f);
        int banner = ScreenUtils.dp2px(85f);
        assertEquals(stitched.getHeight() + footer + banner, shared.getHeight());
        assertEquals(Color.WHITE, shared.getPixel(2, stitched.getHeight() + 2));
        assertEquals(app.getResources().getColor(AppResources.AppColors.swan_app_share_bar),
                shared.getPixel(2, shared.getHeight() - 2));
    }

    @Test
    public void aPageNotLaidOutFailsTheCapture() {
        LongScreenCapturer capturer = capturer(new WebView(app));
        capturer.startCapture();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("ScreenShot image too large", ((ApiResult2) results.get(0)).errMsg);
    }
}
