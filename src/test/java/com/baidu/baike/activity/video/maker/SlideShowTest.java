package com.baidu.baike.activity.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.baidu.baike.activity.video.material.MaterialItem;
import com.baidu.baike.activity.video.view.SlideShowImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The older slide show: the pictures it is given are shown on the first slide's timeline (3 s shared
 * by two pictures), the seek bar follows the time, a style button changes how a picture moves, and a
 * tap plays and pauses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowTest {

    @Test
    public void givenPicturesAreShownInTimeAndAStyleButtonMovesThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class,
                SlideShowActivity.createIntent(host)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SlideShowImageView view = show.mSlideShowImageView;

        List<MaterialItem> pictures = new ArrayList<>();
        pictures.add(new MaterialItem(Uri.fromFile(picture(show, "red.png", Color.RED)), true));
        pictures.add(new MaterialItem(Uri.fromFile(picture(show, "blue.png", Color.BLUE)), true));
        view.setData(pictures);
        assertEquals(3000, view.getSlideShowModel().getDuration());

        view.setCurrentTime(750);
        assertEquals(25, show.mSeekBar.getProgress());
        Bitmap frame = frame(view);
        int x = frame.getWidth() * 3 / 100;
        int y = frame.getHeight() / 2;
        assertEquals(Color.RED, frame.getPixel(frame.getWidth() / 2, y));
        // The plain style fits the 4:3 picture: black bars at the sides.
        assertEquals(Color.BLACK, frame.getPixel(x, y));

        show.mEpicBtn.performClick();
        // The grand style shows it at 1.2 times, filling the width half-way through its time.
        assertEquals(Color.RED, frame(view).getPixel(x, y));

        view.setCurrentTime(2000);
        assertEquals(66, show.mSeekBar.getProgress());
        assertEquals(Color.BLUE, frame(view).getPixel(frame.getWidth() / 2, y));

        view.performClick();
        assertTrue(view.isPlaying());
        view.performClick();
        assertFalse(view.isPlaying());
    }

    private static File picture(Activity activity, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap frame(SlideShowImageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
