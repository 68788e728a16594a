package com.baidu.eureka.page.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.mine.adapter.ClassroomFragment;
import app.mine.adapter.ImgTextFragment;
import app.video.feed.PlayingPagerFragment;
import com.baidu.baike.R;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.play.pagervideo.EurekaVideoListFragment;
import com.baidu.eureka.page.play.pagervideo.PlayingPagerActivity;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.framework.base.ContainerActivity;
import pager.video.cache.PagerSourceCache;

/**
 * The video pager over the stand-in server: the home feed pages through PlayingPagerActivity; a
 * creator's own video list opens the pager at the tapped video, where the creator deletes one
 * after confirming; the classroom pages between the creator's videos and other lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPagerTest extends EurekaTest {

    /** The video lists live in a static cache for the process; each test starts without them. */
    @After
    public void releaseVideoLists() {
        PagerSourceCache.instances = null;
    }

    private PlayingPagerFragment pager(Intent intent) {
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(PlayingPagerActivity.class, intent).setup().get();
        idle();
        return (PlayingPagerFragment) activity.getSupportFragmentManager().findFragmentByTag("playingPagerFg");
    }

    /** The row of a laid-out list that shows this title. */
    private View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(R.id.title_tv);
            if (text != null && title.contentEquals(text.getText())) {
                return child;
            }
            shown.append(text == null ? "-" : text.getText()).append(' ');
        }
        throw new AssertionError("no row " + title + " among " + shown);
    }

    @Test
    public void theHomeFeedPagesInThePlayingPager() {
        PlayingPagerActivity.start(host(), 0, SourceType.HOME, 0);
        PlayingPagerFragment pager = pager(startedIntent());
        int videos = server.data().list("videos").size();
        await(() -> pager.adapter.getItems().size() == videos);
        assertEquals("一分钟看懂黄河", pager.adapter.getItem(0).video.title);
        assertFalse(pager.viewModel.hasMore(SourceType.HOME));
    }

    @Test
    public void theNextPageOfTheHomeFeedIsAddedAfterAPageThatRepeatsAVideo() {
        // The first page of ten shows the first video twice; the second page holds one more video.
        JsonArray all = server.data().list("videos");
        all.add(all.set(1, all.get(0)));
        PlayingPagerActivity.start(host(), 0, SourceType.HOME, 0);
        PlayingPagerFragment pager = pager(startedIntent());
        await(() -> pager.adapter.getItems().size() == 10);

        RecyclerView pages = pager.playingPagerView;
        pages.scrollToPosition(10);
        idle();
        pages.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> pager.adapter.getItems().size() == 11);
        assertEquals(all.get(10).getAsJsonObject().get("secondTitle").getAsString(), pager.adapter.getItem(10).video.title);
    }

    @Test
    public void aCreatorOpensOwnVideoFromTheListAndDeletesItAfterConfirming() {
        JsonArray all = server.data().list("videos");
        for (int i = 1; i < 3; i++) {
            all.get(i).getAsJsonObject().addProperty("owner", "uk10001");
        }
        Intent intent = new Intent(app, ContainerActivity.class)
                .putExtra("fragment", EurekaVideoListFragment.class.getName())
                .putExtra("bundle", EurekaVideoListFragment.newInstanceWithDefaults(SourceType.USER, 10001, true).getArguments());
        EurekaVideoListFragment list = open(intent);
        await(() -> list.videoAdapter != null && list.adapter.getItems().size() == 2);
        RecyclerView rows = list.mRecyclerView;
        row(rows, "长城有多长").performClick();

        Intent started = startedIntent();
        assertEquals(PlayingPagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10001, started.getIntExtra(PlayingPagerActivity.CELEBRITY_ID, 0));
        PlayingPagerFragment pager = pager(started);
        await(() -> pager.adapter.getItems().size() == 2);
        assertEquals(1, pager.initPosition);

        RecyclerView pages = pager.playingPagerView;
        View delete = row(pages, "长城有多长").findViewById(R.id.delete_iv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        TextView sure = find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()));
        sure.performClick();
        await(() -> pager.adapter.getItems().size() == 1);
        assertEquals(202, pager.adapter.getItem(0).video.videoId);
        for (JsonElement video : server.data().list("videos")) {
            assertFalse(video.getAsJsonObject().get("secondId").getAsInt() == 203);
        }
    }

    @Test
    public void theClassroomShowsTheCreatorsVideosThenTheOtherLessons() {
        server.data().list("videos").get(0).getAsJsonObject().addProperty("owner", "uk10001");
        server.data().list("lessons").add(JsonParser.parseString("{\"_id\": \"l1\", \"_subType\": \"tplLessonArticleV1\", "
                + "\"owner\": \"uk10001\", \"tplLessonArticleV1\": {\"lessonId\": \"l1\", \"articleContent\": \"长城\", \"tags\": []}}"));
        Intent intent = new Intent(app, ContainerActivity.class)
                .putExtra("fragment", ClassroomFragment.class.getName())
                .putExtra("bundle", ClassroomFragment.newInstance(10001).getArguments());
        ClassroomFragment classroom = open(intent);
        EurekaVideoListFragment videos = (EurekaVideoListFragment) classroom.fragments.get(0);
        await(() -> videos.adapter != null && videos.adapter.getItems().size() == 1);
        assertEquals(201, videos.adapter.getItem(0).video.videoId);

        classroom.binding.viewPager.setCurrentItem(1);
        ImgTextFragment others = (ImgTextFragment) classroom.fragments.get(1);
        await(() -> others.adapter.getItems().size() == 1);
        assertEquals("其他", classroom.pagerAdapter.getPageTitle(1).toString());
    }
}
