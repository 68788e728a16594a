package com.baidu.kc.videoclip.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.baidu.baike.R;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.Video;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.draft.DraftRecord;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/** The publish screen as the clip chain opens it: the title and description rules, the mobile-data question, the upload to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // uploads and the cover run on the io scheduler; here they run on the test's thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        AppGlobals.deviceId = server.baseUrl();
        AppGlobals.setUserChannel("cuid-publish-test");
        AppGlobals.appDataDir = "bduss-stand-in-user"; // the stand-in user signed in
        HttpHelper.init(app, true, o -> { }, false);
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap on the publish button, after the double-tap guard's half second. */
    private static void tapPublish(VideoPublishActivity page) {
        idle(600);
        page.publishButton.performClick();
        idle(0);
    }

    /** A clip of the capture chain, whose first frame becomes the default cover. */
    private File clip() throws IOException {
        File video = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        return video;
    }

    private static ArrayList<WordItem> words(int count) {
        ArrayList<WordItem> words = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            words.add(new WordItem(40L + i, "词条" + i, "词条" + i, WordItem.TYPE_LEMMA, true));
        }
        return words;
    }

    @Test
    public void fiveWordsAreTheMostWhenNoSearchWordLeadsTheList() throws IOException {
        // no question: the title is the user's own, so no search word heads the list
        Intent intent = VideoPublishActivity.createIntent(app, clip().getPath(), null, "lemma", 7, null, words(5));
        VideoPublishActivity page = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();
        idle(600);
        page.wordLayout.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(String.format(app.getString(R.string.publish_max_lemma_count), 5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedDraftKeepsItsCoverWhenTheScreenCloses() throws IOException {
        Intent intent = VideoPublishActivity.createIntent(app, clip().getPath(), null, "lemma", 7, null, words(1));
        ActivityController<VideoPublishActivity> controller = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup();
        VideoPublishActivity page = controller.get();
        idle(600);
        page.titleEdit.setText("龙门石窟清晨的游人");
        page.saveDraftButton.performClick();
        idle(0);
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();

        DraftRecord saved = null;
        for (DraftRecord draft : DraftManager.getInstance().queryDrafts(true)) {
            if ("龙门石窟清晨的游人".equals(draft.getTitle())) {
                saved = draft;
            }
        }
        assertTrue(new File(saved.getCoverPath()).isFile());
    }

    @Test
    public void titleAndDescriptionRulesThenMobileDataQuestionThenUpload() throws IOException {
        File video = clip();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ArrayList<WordItem> words = new ArrayList<>();
        words.add(new WordItem(42L, "黄河", "黄河", WordItem.TYPE_LEMMA, true));
        Intent intent = VideoPublishActivity.createIntent(app, video.getPath(), null, "lemma", 7, null, words);
        VideoPublishActivity page = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();

        int videos = server.data().list("videos").size();
        tapPublish(page); // on mobile data: asked first, nothing sent yet
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(videos, server.data().list("videos").size());
        page.titleEdit.setText("黄河壶口"); // 4 Chinese characters, under the 8 needed
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(app.getString(R.string.publish_title_too_short, 8), ShadowToast.getTextOfLatestToast());

        SpHelper.getInstance().putIntForKey(AppPreference.UPLOAD_WHEN_NO_WIFI, 1); // mobile data allowed: no question
        page.titleEdit.setText("黄河壶口瀑布的春天景色"); // 11
        StringBuilder desc = new StringBuilder();
        for (int i = 0; i < 101; i++) {
            desc.append('水');
        }
        page.descEdit.setText(desc);
        assertEquals("101", page.descCountText.getText().toString());
        tapPublish(page);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.publish_desc_too_long, 100)));
        assertEquals(videos, server.data().list("videos").size());

        page.descEdit.setText("壶口瀑布 spring");
        tapPublish(page);
        assertTrue(page.isFinishing()); // the upload goes on without the screen
        long end = System.currentTimeMillis() + 60_000; // the request runs on OkHttp's thread
        while (server.data().list("videos").size() == videos && System.currentTimeMillis() < end) {
            idle(0);
            Thread.yield();
        }
        assertEquals("黄河壶口瀑布的春天景色",
                server.data().list("videos").get(0).getAsJsonObject().get("secondTitle").getAsString());
        assertEquals("壶口瀑布 spring",
                server.data().list("videos").get(0).getAsJsonObject().get("subTitle").getAsString());
        // the creators' video feed lists it first, under the publisher's name
        Video first = HttpHelper.api().videoFeedV1("", 1, 0).blockingFirst().result.list.get(0);
        assertEquals("黄河壶口瀑布的春天景色 百科小编", first.title + " " + first.celebrity.name);
    }
}
