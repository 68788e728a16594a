package com.baidu.baike.activity.user.home;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.activity.web.WebActivity;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The older person page: a user and the grid of their videos, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PersonPageActivity open(String uk) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonPageActivity.launch(host, uk);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PersonPageActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theUserAndTheirVideosShowAndAVideoPlaysInTheWebPlayer() {
        PersonPageActivity page = open("uk10001");
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "长城的四季") != null);
        assertNotNull(withText(root, "百科小编"));
        assertEquals("3 个视频", page.mTextVideoNum.getText().toString());
        assertNotNull(withText(root, "1.2万 次播放"));
        assertNotNull(withText(root, "时长 01:35"));

        row(withText(root, "熊猫吃竹子")).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anUnknownUserShowsTheErrorStateWithoutTheVideoCount() {
        PersonPageActivity page = open("uk-nobody");
        VSRecyclerAdapter<?> grid = (VSRecyclerAdapter<?>) page.mRecyclerView.getAdapter();
        await(() -> grid.getDataStatus() == VSRecyclerAdapter.DataStatus.ERROR);
        assertEquals(View.GONE, page.mTextVideoNum.getVisibility());
        assertNull(withText(page.getWindow().getDecorView(), "百科小编"));
    }
}
