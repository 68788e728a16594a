package com.baidu.kc.videoclip.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The publish screen's example preview: the search or the baike picture, decoded to fit the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishPreviewActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private Bitmap previewOf(int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishPreviewActivity.launch(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PublishPreviewActivity preview = Robolectric.buildActivity(PublishPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap();
    }

    @Test
    public void typeChoosesThePictureAndLargePicturesAreSampledDown() {
        // The picture is decoded on the io scheduler; here that runs on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());

        Bitmap search = previewOf(0);
        assertEquals(270, search.getWidth());
        // The pictures are decoded as RGB_565: the search one is blue, the baike one green.
        assertTrue(Color.blue(search.getPixel(10, 10)) > 0xF0);
        int baike = previewOf(1).getPixel(10, 10);
        assertTrue(Color.green(baike) > Color.blue(baike) && Color.green(baike) > Color.red(baike));

        assertEquals(4, PublishPreviewActivity.calculateInSampleSize(4320, 7680, 1080, 1920));
        assertEquals(1, PublishPreviewActivity.calculateInSampleSize(270, 480, 1080, 1920));
    }
}
