package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.baike.testing.Screens;
import com.baidu.kc.network.FeedItem;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.activity.home.HomeFragment;
import app.user.home.UserFragment;
import app.video.VideoListFragment;
import net.testing.NetServer;

/**
 * MainActivity: the three tabs (home, video, me) of its pager, the tab a launch asks for through
 * key_bundle/key_tab, and a tap on a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void server() {
        // set before the Application starts: the app builds its HTTP client on it at start
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    private MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsAndATapOnOne() {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof VideoListFragment);
        assertTrue(adapter.getItem(2) instanceof UserFragment);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        activity.findViewById(R.id.tab_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_video).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void launchAsksForTheMeTab() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab", MainActivity.TAB_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("key_bundle", bundle);
        MainActivity activity = launch(intent);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());
    }

    @Test
    public void homeTabShowsTheServersIndex() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        // the banner and the today-in-history card of /app/wikihome/home/index
        AppStart.waitForText(home, "他说：长城的故事");
        // the card is below the banner and the hot lemmas
        ((RecyclerView) home.findViewById(R.id.recycler_view)).scrollBy(0, 400);
        AppStart.waitForText(home, "历史上的今天");
    }

    @Test
    public void homeTabDrawsTheFeedsFirstPage() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        VSRecyclerView feed = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && feed.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // page 0 of /app/wikihome/home/feed, fetched after the index
        List<FeedItem> items = ((VSRecyclerAdapter<FeedItem>) feed.getAdapter()).getItems();
        assertEquals(4, items.size());
        assertEquals("他说：长城的故事", items.get(0).tplTaShuo.title);
    }

    /** A tap on a hot lemma or on a feed article opens its page, which the server names as its schema. */
    @Test
    public void homeTabTapsOpenTheLemmaAndTheArticle() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        AppStart.waitForText(home, "长城");
        Screens.row(Screens.withText(home, "长城")).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(NetServer.baseUrl() + "/client/view/1", page.getStringExtra("url_key"));

        RecyclerView feed = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < 40 && Screens.withText(feed, "为什么天空是蓝色的") == null; i++) {
            feed.scrollBy(0, 200);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.row(Screens.withText(feed, "为什么天空是蓝色的")).performClick();
        page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetServer.baseUrl() + "/static/article-301.html", page.getStringExtra("url_key"));
    }

    /** A tap on a video of the video tab opens that video's page, which the server names as its schema. */
    @Test
    public void videoTabTapOpensTheVideosPage() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        activity.findViewById(R.id.tab_video).performClick();
        RecyclerView list = activity.findViewById(R.id.video_list_view);
        AppStart.waitForText(list, "熊猫为什么吃竹子");
        Screens.row(Screens.withText(list, "熊猫为什么吃竹子")).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(NetServer.baseUrl() + "/page/second?secondId=202", page.getStringExtra("url_key"));
    }

    /** The first page fills more than the screen; scrolled to its end, the tab asks for the next page and shows it. */
    @Test
    public void videoTabListsTheServersVideos() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        activity.findViewById(R.id.tab_video).performClick();
        RecyclerView list = activity.findViewById(R.id.video_list_view);
        // the first page of /app/wikihome/home/video, newest first
        AppStart.waitForText(list, "一分钟看懂黄河");
        assertEquals(8, list.getAdapter().getItemCount());
        assertFalse(AppStart.text(list).contains("长江的源头"));

        list.smoothScrollToPosition(list.getAdapter().getItemCount());
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 8; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // page 1 of the server's ten videos
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(list.getAdapter().getItemCount());
        AppStart.waitForText(list, "长江的源头");
    }
}
