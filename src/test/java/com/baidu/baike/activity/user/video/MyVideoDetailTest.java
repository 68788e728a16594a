package com.baidu.baike.activity.user.video;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My videos -> a row's tap -> the video's detail page, over the stand-in server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoDetailTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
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
    }
}
