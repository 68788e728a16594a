package com.baidu.baike.activity.home.search;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebInternalActivity;
import com.baidu.baike.common.db.SearchHistoryDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/**
 * The older search page over the stand-in server behind the app's base-URL setting: suggestions
 * while typing, results for a word no title matches, and the searched words kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
        // The store is one for the process, as in the app: each test starts with no saved words.
        SearchHistoryDao.getInstance().clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private HomeSearchActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(HomeSearchActivity.class, HomeSearchActivity.newIntent(host))
                .setup().visible().get();
    }

    @Test
    public void aSuggestionOpensItsPageAndIsKeptInTheHistory() {
        HomeSearchActivity page = open();
        View root = page.getWindow().getDecorView();
        await(() -> page.mTipText.getVisibility() == View.VISIBLE);
        assertEquals("暂无搜索历史", page.mTipText.getText().toString());

        page.mSearchText.setText("长");
        await(() -> withText(root, "长城") != null);
        row(withText(root, "长城")).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WebInternalActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(page.isFinishing());

        HomeSearchActivity again = open();
        View root2 = again.getWindow().getDecorView();
        await(() -> withText(root2, "长城") != null);
        assertNotNull(withText(root2, "清空搜索历史"));
    }

    @Test
    public void aWordNoTitleHoldsListsTheResultsAndClearingForgetsTheWords() {
        HomeSearchActivity page = open();
        View root = page.getWindow().getDecorView();
        page.mSearchText.setText("中国");
        await(() -> page.mRecyclerView.getVisibility() == View.VISIBLE && withText(root, "长城") == null
                && page.mRecyclerView.getAdapter() != null);
        root.findViewById(R.id.image_search).performClick();
        await(() -> withText(root, "熊猫 _百科") != null);
        assertNotNull(withText(root, "长城 _百科"));
        assertNotNull(withText(root, "黄河 _百科"));
        assertNull(withText(root, "李白 _百科"));

        HomeSearchActivity again = open();
        View root2 = again.getWindow().getDecorView();
        await(() -> withText(root2, "中国") != null);
        withText(root2, "清空搜索历史").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> again.mTipText.getVisibility() == View.VISIBLE);
        assertEquals("暂无搜索历史", again.mTipText.getText().toString());
    }
}
