package com.baidu.baike.activity.home.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebInternalActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.StandInServer;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.withText;

/**
 * The older "today in history" page and its calendar, over the stand-in server behind the app's
 * base-URL setting, with the stand-in user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHistoryTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }



    private JsonArray older(String name) {
        return server.data().object("older").getAsJsonObject(name).getAsJsonArray("u1");
    }

    @Test
    public void aDayShowsItsEventsIsSavedToHistoryAndItsFavouriteToggles() {
        Intent intent = HomeHistoryActivity.createIntent(host(), "1月1日");
        HomeHistoryActivity page = Robolectric.buildActivity(HomeHistoryActivity.class, intent).setup().visible().get();
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "中华民国成立") != null && withText(root, "已收藏") != null);
        assertNotNull(withText(root, "欧元启用"));
        assertNotNull(withText(root, "1912"));
        await(() -> older("history").get(0).getAsJsonObject().get("title").getAsString().equals("1月1日"));

        withText(root, "已收藏").performClick();
        await(() -> withText(root, "收藏") != null);
        assertEquals(2, older("favorites").size());

        row(withText(root, "中华民国成立")).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WebInternalActivity.class.getName(), opened.getComponent().getClassName());

        root.findViewById(R.id.btn_calender).performClick();
        Intent calendar = shadowOf(page).getNextStartedActivity();
        assertEquals(1, calendar.getIntExtra(HomeCalenderActivity.EXTRA_MONTH, -1));
        assertEquals(1, calendar.getIntExtra(HomeCalenderActivity.EXTRA_DAY, -1));
    }

    @Test
    public void aDayWithoutEventsShowsTheEmptyRow() {
        Intent intent = HomeHistoryActivity.createIntent(host(), "2月3日");
        HomeHistoryActivity page = Robolectric.buildActivity(HomeHistoryActivity.class, intent).setup().visible().get();
        await(() -> page.mRecyclerView.getAdapter() != null && page.mRecyclerView.getAdapter().getItemCount() > 0
                && withText(page.getWindow().getDecorView(), "收藏") != null);
        assertTrue(older("history").size() == 3);
    }

    @Test
    public void theCalendarShowsTheDaysOfTheMonthPicked() {
        Intent intent = HomeCalenderActivity.createIntent(host(), 1, 1);
        HomeCalenderActivity page = Robolectric.buildActivity(HomeCalenderActivity.class, intent).setup().visible().get();
        RecyclerView days = page.mDayRecyclerView;
        assertEquals(31, days.getAdapter().getItemCount());
        View root = page.getWindow().getDecorView();

        withText(root, "4月").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, days.getAdapter().getItemCount());
        withText(root, "2月").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29, days.getAdapter().getItemCount());
    }

    /** Opened with a month and no day, the calendar opens and lists that month's days. */
    @Test
    public void theCalendarOpensWithoutADay() {
        Intent intent = new Intent(host(), HomeCalenderActivity.class).putExtra(HomeCalenderActivity.EXTRA_MONTH, 3);
        HomeCalenderActivity page = Robolectric.buildActivity(HomeCalenderActivity.class, intent).setup().visible().get();
        assertEquals(31, page.mDayRecyclerView.getAdapter().getItemCount());
    }
}
