package com.baidu.baike.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baidu.baike.R;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.OfflineManageActivity;
import com.baidu.baike.home.widget.ViewFlow;
import com.baidu.baike.index.HistoryTodayActivity;
import com.baidu.baike.index.model.IndexCard;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.testing.Screens;
import com.baidu.ufosdk.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The oldest version's tab shell: the first-run guide leads once to the tab screen, whose bar
 * switches between the old home, the bookmarks and the more tab; the old home lists the server's
 * /client/index cards, which open their lemma; the more tab's rows open their screens, feedback
 * through the feedback SDK stand-in, and its update check finds the client up to date. The G1
 * hosts reach the stand-in server through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TabShellTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = Screens.serveOldestClient();
    }

    @After
    public void stop() {
        Screens.stopOldestClient(server);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void guideLeadsOnceToTheTabs() {
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class).setup().get();
        ViewFlow flow = guide.findViewById(R.id.viewflow);
        assertEquals(3, flow.getViewsCount());
        flow.getChildAt(2).findViewById(R.id.guide_enter).performClick();
        assertEquals(TabBarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(PreferenceHelper.getInstance(guide).getBoolean("first_boot_v2", true));

        FirstGuideActivity again = Robolectric.buildActivity(FirstGuideActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(TabBarActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchBetweenHomeBookmarksAndMore() {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        assertEquals("home", tabs.tabHost.getCurrentTabTag());
        tabs.storeButton.performClick();
        assertEquals("bookmark", tabs.tabHost.getCurrentTabTag());
        assertEquals(2, TabBarActivity.currentTab);
        tabs.moreButton.performClick();
        assertEquals("more", tabs.tabHost.getCurrentTabTag());
        assertEquals(3, TabBarActivity.currentTab);
        tabs.homeButton.performClick();
        assertEquals(1, TabBarActivity.currentTab);
    }

    @Test
    public void homeListsItsCardsAndOpensThem() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.listView.getRefreshableView();
        Screens.await(() -> home.items.size() == 5);
        assertEquals("historyToday", home.items.get(0).type);
        int row = list.getHeaderViewsCount() + 1;
        assertEquals("长城", ((IndexCard) list.getItemAtPosition(row)).title);
        list.performItemClick(null, row, row);
        Intent lemma = nextStarted();
        assertEquals(DetailActivity.class.getName(), lemma.getComponent().getClassName());
        assertEquals(1, lemma.getIntExtra("lemmaid", -1));
    }

    @Test
    public void homePulledDownShowsItsCardsAndBannersAgain() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.await(() -> home.items.size() == 5);
        // The banner shows its pages; pulling the list down loads the first page again, whose
        // banners replace them.
        home.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        home.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 700, 0));
        assertTrue(home.listView.isRefreshing());
        Screens.await(() -> !home.listView.isRefreshing());
        assertEquals(5, home.items.size());
    }

    @Test
    public void moreRowsOpenTheirScreens() {
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        String[][] rows = {{"more_offline", OfflineManageActivity.class.getName()},
                {"more_history", HistoryTodayActivity.class.getName()},
                {"more_about", CurrentVersionActivity.class.getName()},
                {"more_feedback", FeedbackActivity.class.getName()}};
        for (String[] row : rows) {
            more.findViewById(more.getResources().getIdentifier(row[0], "id", more.getPackageName())).performClick();
            assertEquals(row[1], nextStarted().getComponent().getClassName());
        }
        assertEquals(View.GONE, more.feedbackRemindView.getVisibility());

        more.findViewById(R.id.more_update).performClick();
        assertEquals(View.VISIBLE, more.progressBar.getVisibility());
        Screens.await(() -> more.progressBar.getVisibility() == View.GONE);
        assertEquals(more.getString(R.string.more_up_to_date), ShadowToast.getTextOfLatestToast());
    }
}
