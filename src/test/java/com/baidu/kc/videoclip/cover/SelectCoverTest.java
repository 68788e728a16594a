package com.baidu.kc.videoclip.cover;

import static com.baidu.baike.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;

/** The cover screen the video submit screen opens: a frame strip of the video, the chosen frame saved. */
@RunWith(RobolectricTestRunner.class)
public class SelectCoverTest {

    @Test
    public void theStripShowsSixFramesAndConfirmSavesTheShownOne() throws IOException {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        AppLogger.init(RuntimeEnvironment.getApplication());
        SpHelper.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        for (long ms : new long[] {0, 2000, 4000, 6000, 8000, 9500}) {
            Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb((int) (ms / 40), 80, 160));
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, frame);
        }

        Activity submit = Robolectric.buildActivity(Activity.class).setup().get();
        // as VideoSubmitActivity.clickEditCoverTv opens it
        Intent intent = SelectCoverActivity.createIntent(submit, video.getPath(), 0f);
        SelectCoverActivity page = Robolectric.buildActivity(SelectCoverActivity.class, intent).setup().visible().get();
        await(() -> page.mAdapter.getItems().size() == 6 && page.mCoverBitmap != null);
        assertEquals(6, CoverCache.getInstance().getKeys().size());

        page.mConfirmButton.performClick();
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String cover = shadowOf(page).getResultIntent().getStringExtra(SelectCoverActivity.SELECTED_COVER_KEY);
        assertTrue(new File(cover).length() > 0);
    }
}
