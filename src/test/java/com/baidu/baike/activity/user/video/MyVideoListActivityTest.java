package com.baidu.baike.activity.user.video;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.support.video.SimpleVideoPlayer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The old me tab's my videos and a video's detail page (a row's tap) over the stand-in server, with
 * the stand-in user signed in.
 */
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

    private MyVideoDetailActivity openFromList(String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyVideoListActivity list = Robolectric.buildActivity(MyVideoListActivity.class,
                MyVideoListActivity.createIntent(host)).setup().visible().get();
        View root = list.getWindow().getDecorView();
        await(() -> withText(root, title) != null);
        row(withText(root, title)).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MyVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(MyVideoDetailActivity.class, opened).setup().visible().get();
    }

    @Test
    public void aRowOpensItsDetailAndAVideoInReviewIsWithdrawn() {
        MyVideoDetailActivity page = openFromList("黄河入海口");
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "视频ID：503") != null);
        assertNotNull(withText(root, "首次发布：未发布"));
        assertNotNull(withText(root, "审核未通过"));
        assertNotNull(withText(root, "最新版本"));
        assertNotNull(withText(root, "画面不清晰"));
        assertEquals(View.VISIBLE, page.mBottomLayout.getVisibility());
        assertEquals("编辑", page.mBtnEdit.getText().toString());
        assertFalse(page.mBtnEdit.isEnabled());

        page = openFromList("熊猫吃竹子");
        View detail = page.getWindow().getDecorView();
        await(() -> withText(detail, "视频ID：502") != null);
        assertEquals("撤回", page.mBtnEdit.getText().toString());
        assertTrue(page.mBtnEdit.isEnabled());
        page.mBtnEdit.performClick();
        await(() -> withText(detail, "已撤回") != null);
        assertEquals("编辑", page.mBtnEdit.getText().toString());

        page = openFromList("长城的四季");
        View published = page.getWindow().getDecorView();
        await(() -> withText(published, "视频ID：501") != null);
        SimpleVideoPlayer player = published.findViewById(R.id.player);
        assertEquals(View.VISIBLE, player.getVisibility());
        player.performClick();
        await(player::isActive);
    }
}
