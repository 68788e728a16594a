package com.baidu.baike.activity.user.video;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.baike.R;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The old me tab's my videos over the stand-in server, with the stand-in user signed in. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoListActivityTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int status(long secondId) {
        for (JsonElement video : server.data().object("older").getAsJsonObject("videos").getAsJsonArray("uk10001")) {
            if (video.getAsJsonObject().get("secondId").getAsLong() == secondId) {
                return video.getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no video " + secondId);
    }

    @Test
    public void listsTheVideosWithdrawsOneInReviewAndFiltersByStatus() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyVideoListActivity page = Robolectric.buildActivity(MyVideoListActivity.class,
                MyVideoListActivity.createIntent(host)).setup().visible().get();
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "熊猫吃竹子") != null);
        assertNotNull(withText(root, "(3)"));
        assertNotNull(withText(root, "审核中"));
        assertNotNull(withText(root, "长城  "));

        row(withText(root, "熊猫吃竹子")).findViewById(R.id.btn_more).performClick();
        assertTrue(page.bottomPopup.isShowing());
        assertEquals("撤回", page.editButton.getText().toString());
        assertTrue(page.editButton.isEnabled());
        page.editButton.performClick();
        await(() -> withText(root, "已撤回") != null);
        assertEquals(7, status(502));

        row(withText(root, "长城的四季")).findViewById(R.id.btn_more).performClick();
        assertEquals("撤回", page.editButton.getText().toString());
        assertTrue(!page.editButton.isEnabled());
        page.bottomPopup.dismiss();

        page.mFilter.performClick();
        assertEquals(View.VISIBLE, page.mCover.getVisibility());
        withText(page.filterPopup.getContentView(), "审核未通过").performClick();
        await(() -> withText(root, "熊猫吃竹子") == null);
        assertNotNull(withText(root, "黄河入海口"));
        assertEquals("审核未通过", page.mTitleText.getText().toString());
        assertNotNull(withText(root, "(1)"));
        assertEquals(View.GONE, page.mCover.getVisibility());
        assertNull(withText(root, "长城的四季"));
    }
}
