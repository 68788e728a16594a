package app.media.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.launch.ScreenUtils;

/** The huge-photo view's controller listener shows what Fresco loaded: a tall photo fitted to the width from its top, an animated one as the drawee draws it. */
@RunWith(RobolectricTestRunner.class)
public class HugePhotoUtilsTest {
    private HugePhotoDraweeView view;
    private int width;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        view = new HugePhotoDraweeView(activity);
        width = ScreenUtils.getScreenWidth(activity);
        view.layout(0, 0, width, ScreenUtils.getScreenHeight(activity));
        HugePhotoUtils.bindController(view, Fresco.newDraweeControllerBuilder());
    }

    @After
    public void tearDown() {
        Fresco.shutDown();
    }

    @Test
    public void aTallPhotoIsShownFittedToTheWidthFromItsTop() {
        assertNotNull(view.getController());
        Bitmap photo = Bitmap.createBitmap(width / 2, width * 10, Bitmap.Config.ARGB_8888);
        new Listener(view).onFinalImageSet("photo",
                new CloseableStaticBitmap(photo, bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0), null);

        assertSame(photo, ((BitmapDrawable) view.getDrawable()).getBitmap());
        float[] matrix = new float[9];
        view.getImageMatrix().getValues(matrix);
        assertEquals(2f, matrix[0], 0.001f);
        assertEquals(0f, matrix[2], 0.001f);
        assertEquals(0f, matrix[5], 0.001f);
    }

    @Test
    public void anAnimatedImageIsLeftToTheDraweeFittedInside() {
        new Listener(view).onFinalImageSet("gif", new CloseableImage() {
            @Override
            public int getSizeInBytes() {
                return 0;
            }

            @Override
            public void close() {
            }

            @Override
            public boolean isClosed() {
                return false;
            }

            @Override
            public int getWidth() {
                return 1;
            }

            @Override
            public int getHeight() {
                return 1;
            }
        }, null);
        assertEquals(ScalingUtils.ScaleType.FIT_CENTER, view.getHierarchy().getActualImageScaleType());
    }
}
