package com.baidu.eureka.page.selsarix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.account2.AuthRequestManager;
import app.databinding.AlbumItemBinding;
import app.databinding.HelpPopupBinding;
import app.databinding.SpecialHomeBinding;
import app.imagedetail.VideoDetailFragment;
import app.log2.NLog;
import app.mine.adapter.ClassroomFragment;
import app.mine.adapter.CustomerServiceFragment;
import app.selsarix.home.HelpPopupWindow;
import app.selsarix.home.NormalHomeFragment;
import app.selsarix.home.SelsarixTabFragment;
import app.selsarix.home.SpecialHomeFragment;
import app.selsarix.home.UpgradeDialog;
import app.sp.SpHelper;
import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.eureka.page.album.AlbumFragment;
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeFragment;
import com.baidu.kc.conf.AppPreference;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.eureka.page.publish.AddPublishWindow;
import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.eureka.page.publish.LessonTagFragment;
import com.baidu.eureka.page.pdf.PdfListFragment;
import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.eureka.page.user.mine.ImgTextViewModel;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.nlog.NLogConfig;
import com.baidu.kc.recorder.recorder.RecordConfig;
import com.baidu.kc.recorder.recorder.RecordHelper;

/**
 * The creator home's two pages over the stand-in server: an ordinary creator's tip bar follows the
 * certification record and its action opens the card editor; a special creator's lessons list by
 * tag, pin to the top and take thumbs; a creator's own lessons page without the videos; the
 * special home's header opens the publish window, whose labelled entries a finger taps, and the
 * creator home's menu the help popup; a
 * lesson's pin menu pins it; a PDF published from the publish page, its tag picked through
 * 添加标签, opens in the viewer from the special home, and a recorded audio is listed there with
 * its length and plays, and once paused plays on at a tap; two images picked in the window's
 * album are published from the graphic publish page.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorHomeTest extends EurekaTest {

    /** The creator home that openSpecialHome opened. */
    private IndexFragment index;

    @Test
    public void anOrdinaryCreatorWhoseCardWasRefusedIsSentToMendIt() {
        AuthRequestManager.getInstance().clear();
        NormalHomeViewModel home = new NormalHomeViewModel(app);
        home.loadData(true);
        await(() -> home.events.tipStatus.getValue() != null);
        assertEquals(NormalHomeViewModel.TipStatus.UPGRADE, home.tipStatus);

        JsonObject record = server.data().object("celebrities").getAsJsonObject("bduss-stand-in-user");
        record.add("identity", JsonParser.parseString("{\"identityType\": 2, \"upgradeTooltip\": \"升级<br/>身份\"}"));
        record.addProperty("newCardStatus", 2);
        record.add("lemma", JsonParser.parseString("{\"lemmaId\": 7, \"lemmaUrl\": \"" + server.baseUrl() + "static/doc.html\"}"));
        home.events.tipStatus.setValue(null);
        home.loadData(true);
        await(() -> home.events.tipStatus.getValue() != null);
        assertEquals(NormalHomeViewModel.TipStatus.CONTENT_FAILED, home.tipStatus);
        assertEquals("升级\n身份", home.upgradeTip);
        assertEquals(server.baseUrl() + "static/doc.html", home.events.lemmaUrl.getValue());

        home.clickAction.execute();
        Intent editor = startedIntent();
        assertEquals("app.profile.ProfileFragment", editor.getStringExtra("fragment"));
        assertEquals(1001, editor.getBundleExtra("bundle").getInt("AUDIT_STATUS"));
    }

    @Test
    public void aSpecialCreatorsLessonsListByTagPinAndTakeThumbs() {
        article("a1", "长城", "历史", "建筑");
        article("a2", "故宫", "历史");
        article("a3", "算盘", "科技");
        SpecialHomeViewModel home = new SpecialHomeViewModel(app);
        home.reloadAll();
        await(() -> home.events.lessonsResult.getValue() != null);
        assertEquals(3, home.events.lessonsResult.getValue().items.size());
        assertEquals(3, home.events.tagList.getValue().tagList.size());

        home.tagSelectCommand.execute("历史");
        await(() -> home.events.lessonsResult.getValue().items != null);
        List<SpecialItemViewModel> history = home.events.lessonsResult.getValue().items;
        assertEquals(2, history.size());
        assertEquals("a2", history.get(0).lessonId.get());

        history.get(1).statusState.execute();
        assertEquals("a1", home.events.tagItemClick.getValue().tagName);
        home.setLessonTop("a1", "add");
        await(() -> home.events.lessonTopSet.getValue() != null);
        assertEquals("a1", home.events.lessonTopSet.getValue().lessonId);

        home.tagSelectCommand.execute("全部");
        await(() -> home.events.lessonsResult.getValue().items != null);
        SpecialItemViewModel pinned = home.events.lessonsResult.getValue().items.get(0);
        assertEquals("a1", pinned.lessonId.get());
        assertTrue(pinned.isTop.get());

        assertFalse(pinned.isThumb.get());
        pinned.extraState.execute();
        assertEquals(1, (int) pinned.thumbCount.get());
        await(() -> payload("a1").get("thumbCount").getAsInt() == 1);
        pinned.extraState.execute();
        await(() -> payload("a1").get("thumbCount").getAsInt() == 0);
        assertEquals(0, (int) pinned.thumbCount.get());
        assertEquals(ErrorCode.SUCCESS, home.events.lessonsResult.getValue().errorCode);
    }

    @Test
    public void aCreatorsOwnLessonsPageWithoutTheVideos() {
        for (int i = 0; i < 21; i++) {
            lesson("l" + i, "tplLessonArticleV1", "第" + i + "课", "历史");
        }
        lesson("v1", "tplLessonVideoV1", "视频", "历史");
        ImgTextViewModel list = new ImgTextViewModel(app);
        list.refresh(10001);
        await(() -> list.resultHolder.liveData.getValue() != null);
        ImgTextViewModel.PageResult first = list.resultHolder.liveData.getValue();
        assertEquals(20, first.items.size());
        assertTrue(first.hasMore);
        assertEquals("第20课", first.items.get(0).articleLesson.get().articleContent);

        list.resultHolder.liveData.setValue(null);
        list.loadMore(10001);
        await(() -> list.resultHolder.liveData.getValue() != null);
        ImgTextViewModel.PageResult more = list.resultHolder.liveData.getValue();
        assertEquals(1, more.items.size());
        assertEquals("第0课", more.items.get(0).articleLesson.get().articleContent);
        assertFalse(more.hasMore);
        assertFalse(more.refresh);
    }

    @Test
    public void aCertifiedSpecialCreatorsHomeShowsTheLessonsOfTheTagTapped() {
        article("a1", "长城", "历史", "建筑");
        article("a2", "算盘", "科技");
        SpecialHomeFragment home = openSpecialHome(2);
        assertTrue(home.isAdded());

        TextView tag = find(home.tagController.getTagView(), v -> v instanceof TextView && "科技".equals(((TextView) v).getText().toString()));
        tag.performClick();
        await(() -> home.adapter.getItems().size() == 1);
        assertEquals("a2", home.adapter.getItems().get(0).lessonId.get());
        assertTrue(tag.isSelected());
        assertEquals("科技", home.getTitle());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aSpecialCreatorsVideoLessonOpensItsDetailPage() {
        JsonObject video = lesson("v1", "tplLessonVideoV1", "长城的四季", "历史");
        video.addProperty("videoTitle", "长城的四季");
        video.addProperty("videoPlayUrl", server.baseUrl() + "static/cover.png");
        video.add("videoCover", JsonParser.parseString("{\"url\": \"" + server.baseUrl() + "static/cover.png\", \"width\": 16, \"height\": 9}"));
        SpecialHomeFragment home = openSpecialHome(1);
        SpecialItemViewModel row = home.adapter.getItems().get(0);
        // the list lays its row out on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row.titleState.execute();
        Intent opened = startedIntent();
        assertEquals(VideoDetailFragment.class.getCanonicalName(), opened.getStringExtra("fragment"));

        VideoDetailFragment detail = open(opened);
        assertEquals("长城的四季", detail.binding.getViewModel().video.get().videoTitle);
        assertEquals(server.baseUrl() + "static/cover.png", detail.binding.getViewModel().video.get().videoPlayUrl);
    }

    @Test
    public void aSpecialCreatorsHeaderOpensThePublishWindowWhoseArticleEntryOpensThePublishPage() {
        article("a1", "长城", "历史");
        SpecialHomeFragment home = openSpecialHome(1);
        PopupWindow window = publishWindow(home);
        tap(window, "文章");
        assertFalse(window.isShowing());
        Intent opened = startedIntent();
        assertEquals(CommonPublishFragment.class.getCanonicalName(), opened.getStringExtra("fragment"));
    }

    @Test
    public void thePublishWindowsOtherEntriesOpenTheRecorderAndTheDocumentMenuOrCloseIt() {
        article("a1", "长城", "历史");
        SpecialHomeFragment home = openSpecialHome(1);
        PopupWindow window = publishWindow(home);
        // a tap below the entries closes the window, as 关闭 does
        tap(window, window.getContentView().findViewById(R.id.add_push_bg));
        assertFalse(window.isShowing());
        window = publishWindow(home);
        tap(window, "关闭");
        assertFalse(window.isShowing());
        assertEquals(null, startedIntent());

        tap(publishWindow(home), "文档");
        RecyclerView rows = menu(home);
        assertEquals("URL上传", ((TextView) rows.getChildAt(0).findViewById(R.id.setting_popup_item_title)).getText().toString());
        assertEquals("PDF上传", ((TextView) rows.getChildAt(1).findViewById(R.id.setting_popup_item_title)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(PdfListFragment.class.getCanonicalName(), startedIntent().getStringExtra("fragment"));

        tap(publishWindow(home), "语音");
        rows = menu(home);
        assertEquals("录制语音", ((TextView) rows.getChildAt(0).findViewById(R.id.setting_popup_item_title)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals(AudioRecorderFragment.class.getCanonicalName(), startedIntent().getStringExtra("fragment"));
    }

    /** The publish window that the special home's header opens, once it has bound its commands. */
    private PopupWindow publishWindow(SpecialHomeFragment home) {
        // a second tap within a second of the last is taken for a double tap and dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SpecialHomeBinding) home.binding).headerImage.performClick();
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window instanceof AddPublishWindow);
        assertTrue(window.isShowing());
        idle();
        return window;
    }

    /** Taps the shown window's entry that reads label. */
    private void tap(PopupWindow window, String label) {
        tap(window, find(window.getContentView(), v -> v instanceof TextView && label.equals(((TextView) v).getText().toString())));
    }

    /** A finger's tap on the middle of view, which the window must show with a size. */
    private void tap(PopupWindow window, View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = window.getContentView().getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The rows of the menu that the home shows last. */
    private RecyclerView menu(SpecialHomeFragment home) {
        idle();
        AuthSettingPopupView menu = null;
        for (Fragment fragment : home.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthSettingPopupView) {
                menu = (AuthSettingPopupView) fragment;
            }
        }
        return menu.requireDialog().findViewById(R.id.recycler_view);
    }

    @Test
    public void theCreatorHomesMenuOpensTheHelpPopupWhoseCustomerServiceItemOpensTheConsultPage() {
        article("a1", "长城", "历史");
        openSpecialHome(1);
        index.binding.titleBar.moreButton.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof HelpPopupWindow);
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        DataBindingUtil.<HelpPopupBinding>getBinding(popup.getContentView()).titleView.performClick();
        assertFalse(popup.isShowing());
        Intent opened = startedIntent();
        assertEquals(CustomerServiceFragment.class.getCanonicalName(), opened.getStringExtra("fragment"));
        assertEquals("张三", opened.getBundleExtra("bundle").getString(CustomerServiceFragment.KEY_USER_NAME));
    }

    @Test
    public void aLessonsPinMenuDrawsItsRowAndPinsTheLesson() {
        article("a1", "长城", "历史");
        SpecialHomeFragment home = openSpecialHome(1);
        home.adapter.getItems().get(0).statusState.execute();
        idle();
        AuthSettingPopupView menu = null;
        for (Fragment fragment : home.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthSettingPopupView) {
                menu = (AuthSettingPopupView) fragment;
            }
        }
        RecyclerView rows = menu.requireDialog().findViewById(R.id.recycler_view);
        View row = rows.getChildAt(0);
        assertEquals("置顶", ((TextView) row.findViewById(R.id.setting_popup_item_title)).getText().toString());
        row.performClick();
        await(() -> home.adapter.getItems().get(0).isTop.get());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aPdfPublishedFromThePublishPageOpensInTheViewerFromTheSpecialHome() throws Exception {
        byte[] pdf = "%PDF-1.4\n%\u00e2\u00e3\n1 0 obj <<>> endobj\ntrailer <<>>\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
        File file = new File(app.getCacheDir(), "great-wall.pdf");
        Files.write(file.toPath(), pdf);
        CommonPublishFragment.Companion.launchDocPdf(host(), "长城的历史", file.getPath());
        CommonPublishFragment publish = open(startedIntent());
        pickTag(publish, "历史");
        publish.binding.submitBtn.performClick();
        await(() -> publish.requireActivity().isFinishing());

        SpecialHomeFragment home = openSpecialHome(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView title = find(home.requireView(), v -> v instanceof TextView && "长城的历史".equals(((TextView) v).getText().toString()));
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the row shows the lesson's tags beside its title
        assertTrue(find(row, v -> v instanceof TextView && "历史".equals(((TextView) v).getText().toString())) != null);
        row.performClick();
        Intent viewer = startedIntent();
        String url = viewer.getStringExtra("url_key");
        assertTrue(url, url.startsWith(server.baseUrl() + "upload/"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, viewer).setup().get();
        assertEquals(WebActivity.PDF_VIEWER_URL_PREFIX + Uri.encode(url), shadowOf(page.webView).getLastLoadedUrl());
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(pdf, served.readAllBytes());
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aRecordedAudioPublishedFromThePublishPageIsListedWithItsLengthAndPlays() throws Exception {
        // twelve seconds of the microphone's PCM, made a WAV as the recorder finishes a recording
        File wav = new File(app.getCacheDir(), "record.wav");
        Files.write(wav.toPath(), new byte[12 * RecordConfig.SAMPLE_RATE * 2]);
        RecordHelper.makeWavFile(wav);
        CommonPublishFragment.Companion.launchAudio(host(), wav.getPath(), 12000);
        CommonPublishFragment publish = open(startedIntent());
        EditText title = find(publish.requireView(), v -> v.getId() == R.id.publish_input);
        title.setText("长城脚下的风声");
        pickTag(publish, "历史");
        publish.binding.submitBtn.performClick();
        await(() -> publish.requireActivity().isFinishing());

        SpecialHomeFragment home = openSpecialHome(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AudioPlayerView player = find(home.requireView(), v -> v instanceof AudioPlayerView);
        assertEquals("00:12", ((TextView) player.findViewById(R.id.audio_player_time)).getText().toString());
        String url = home.adapter.getItems().get(0).audioLesson.get().url;
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(wav.toPath()), served.readAllBytes());
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(12000, 0));
        player.findViewById(R.id.audio_player_btn).performClick();
        idle();
        assertEquals(AudioMediaPlayer.AudioState.PLAY, player.getState());
    }

    @Test
    public void anAudioPausedByATapPlaysOnAtTheNextTap() {
        AudioPlayerView player = new AudioPlayerView(host());
        String path = new File(app.getCacheDir(), "lesson.wav").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(12000, 0));
        player.setFilePath(path);
        View button = player.findViewById(R.id.audio_player_btn);
        button.performClick();
        idle();
        assertEquals(AudioMediaPlayer.AudioState.PLAY, player.getState());
        button.performClick();
        assertEquals(AudioMediaPlayer.AudioState.PAUSE, player.getState());
        button.performClick();
        idle();
        assertEquals(AudioMediaPlayer.AudioState.PLAY, player.getState());
    }

    /** Taps 添加标签 on the publish page, then the named tag in the server's tags that it lists. */
    private void pickTag(CommonPublishFragment publish, String name) {
        ((View) find(publish.requireView(), v -> v.getId() == R.id.publish_footer_title).getParent()).performClick();
        Intent picker = startedIntent();
        LessonTagFragment tags = open(picker);
        await(() -> find(tags.requireView(), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString())) != null);
        find(tags.requireView(), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString())).performClick();
        assertTrue(tags.requireActivity().isFinishing());
        ShadowActivity tagPage = shadowOf(tags.requireActivity());
        shadowOf(publish.requireActivity()).receiveResult(picker, tagPage.getResultCode(), tagPage.getResultIntent());
        idle();
        assertTrue(find(publish.requireView(), v -> v.getId() == R.id.tag_text && name.equals(((TextView) v).getText().toString())) != null);
    }

    /** A certified special creator's home as the creator home opens it, once its lessons are listed. */
    private SpecialHomeFragment openSpecialHome(int lessons) {
        JsonObject record = JsonParser.parseString("{\"tk\": \"t\", \"audit\": {\"authStatus\": 90},"
                + " \"celebrity\": {\"name\": \"张三\"}, \"lemma\": {\"lemmaId\": 0}, \"hasCard\": 1,"
                + " \"identity\": {\"identityType\": 2}}").getAsJsonObject();
        server.data().object("celebrities").add("bduss-stand-in-user", record);
        AuthRequestManager.getInstance().clear();
        // the page-view statistics the home sends, as the app's start sets them up
        NLog.init(app, new NLogConfig.Builder().build(), false);
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("fragment", IndexFragment.class.getCanonicalName());
        try {
            index = open(intent);
            await(() -> special(index) != null && special(index).adapter.getItems().size() == lessons);
        } finally {
            NLog.initialized = false;
        }
        return special(index);
    }

    @Test
    public void theCreatorsTabsShowTheHomeThenTheClassroomAndTheUpgradeOfferOnce() {
        AuthRequestManager.getInstance().clear();
        NLog.init(app, new NLogConfig.Builder().build(), false);
        Intent intent = new Intent(app, ContainerActivity.class)
                .putExtra("fragment", SelsarixTabFragment.class.getCanonicalName())
                .putExtra("bundle", SelsarixTabFragment.Companion.newInstance(SelsarixTabFragment.Companion.getDefaultMode()).getArguments());
        SelsarixTabFragment tabs = open(intent);
        NLog.initialized = false;
        assertEquals(2, tabs.getPagerAdapter().getCount());
        assertTrue(tabs.getFragments().get(0) instanceof NormalHomeFragment);
        assertTrue(tabs.getFragments().get(1) instanceof ClassroomFragment);

        // an ordinary creator who may upgrade is offered it once, and its button opens the identity change
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.upgrade_btn).performClick();
        assertFalse(offer.isShowing());
        assertEquals(AuthIdentityChangeFragment.class.getCanonicalName(), startedIntent().getStringExtra("fragment"));
        assertTrue(SpHelper.getInstance().getBooleanForKey(AppPreference.SELSARIX_UPGRADE_DIALOG_SHOWN));
    }

    private static SpecialHomeFragment special(IndexFragment index) {
        for (Fragment fragment : index.getParentFragmentManager().getFragments()) {
            if (fragment instanceof SpecialHomeFragment) {
                return (SpecialHomeFragment) fragment;
            }
        }
        return null;
    }

    private void article(String id, String text, String... tags) {
        lesson(id, "tplLessonArticleV1", text, tags);
    }

    /** A lesson of the signed-in creator, newest first, as publishing leaves it. */
    private JsonObject lesson(String id, String subType, String text, String... tags) {
        JsonObject article = new JsonObject();
        article.addProperty("lessonId", id);
        article.addProperty("articleContent", text);
        article.addProperty("isTop", 0);
        article.addProperty("isThumb", 0);
        article.addProperty("thumbCount", 0);
        JsonArray names = new JsonArray();
        for (String tag : tags) {
            names.add(tag);
        }
        article.add("tags", names);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("_id", id);
        lesson.addProperty("_subType", subType);
        lesson.addProperty("owner", "uk10001");
        lesson.add(subType, article);
        server.data().list("lessons").asList().add(0, lesson);
        return article;
    }

    private JsonObject payload(String id) {
        for (com.google.gson.JsonElement lesson : server.data().list("lessons")) {
            if (id.equals(lesson.getAsJsonObject().get("_id").getAsString())) {
                return lesson.getAsJsonObject().getAsJsonObject("tplLessonArticleV1");
            }
        }
        throw new AssertionError(id);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void twoImagesPickedInTheWindowsAlbumOpenTheGraphicPublishPageAndArePublished() throws Exception {
        File first = new File(app.getCacheDir(), "first.png");
        File second = new File(app.getCacheDir(), "second.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", first);
        ImageIO.write(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB), "png", second);
        FakeMediaStore.install(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE},
                new Object[] {first.getPath(), 800, 600, first.length()}, new Object[] {second.getPath(), 600, 800, second.length()});
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        article("a1", "长城", "历史");
        SpecialHomeFragment home = openSpecialHome(1);
        tap(publishWindow(home), "图片");
        AlbumFragment album = open(startedIntent());
        await(() -> album.binding.recyclerView.getChildCount() == 3);
        for (int i = 1; i <= 2; i++) {
            DataBindingUtil.<AlbumItemBinding>getBinding(album.binding.recyclerView.getChildAt(i)).frameLayout.performClick();
        }
        idle();
        assertEquals("完成(2)", album.binding.submitBtn.getText().toString());
        album.binding.submitBtn.performClick();
        assertTrue(album.requireActivity().isFinishing());

        Intent opened = startedIntent();
        assertArrayEquals(new String[] {first.getPath(), second.getPath()},
                opened.getBundleExtra("bundle").getStringArray(CommonPublishFragment.ALBUM_LIST_KEY));
        CommonPublishFragment publish = open(opened);
        assertEquals(2, publish.viewModel.imagePickAdapter.getImageList().size());
        EditText text = find(publish.requireView(), v -> v.getId() == R.id.publish_input);
        text.setText("长城的两面");
        await(() -> !publish.viewModel.imagePickAdapter.isImageUploading());
        pickTag(publish, "历史");
        publish.binding.submitBtn.performClick();
        await(() -> publish.requireActivity().isFinishing());
        JsonObject graphic = server.data().list("lessons").get(0).getAsJsonObject().getAsJsonObject("tplLessonGraphicV1");
        assertEquals("长城的两面", graphic.get("description").getAsString());
        assertEquals(2, graphic.getAsJsonArray("graphics").size());
    }
}
