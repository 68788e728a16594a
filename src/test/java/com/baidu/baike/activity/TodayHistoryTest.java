package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.framework.base.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import app.databinding.TodayHistoryHeaderBinding;
import app.rxbus.RxBus;
import app.todayhistory.observer.HistoryItem;
import app.todayhistory.observer.TodayHistoryDetailFragment;
import app.todayhistory.observer.TodayHistoryFragment;
import app.todayhistory.observer.TodayHistoryHomeView;
import net.testing.NetServer;

/**
 * Today in history: the home tab's card opens TodayHistoryFragment in ContainerActivity, which
 * shows the day from /app/wikihome/home/todayhistory; the day's picture opens the image detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayHistoryTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    @Test
    public void homeCardOpensTodaysPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View home = main.findViewById(R.id.recycler_view);
        AppStart.waitForText(home, "他说：长城的故事");
        // the card is below the banner and the hot lemmas
        home.scrollBy(0, 400);
        AppStart.waitForText(home, "历史上的今天");
        TodayHistoryHomeView card = find(main.getWindow().getDecorView());
        card.viewModel.resourceCommand.execute();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(TodayHistoryFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));

        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TodayHistoryFragment fragment = (TodayHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The page opens on today: its month label shows today's month, two digits
        assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1),
                fragment.viewBinding().yearView.getText().toString());
    }

    /** The picture of a day at the top of its page opens the image detail page (the fuller copy) on it. */
    @Test
    public void theDaysPictureOpensTheImageDetail() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(TodayHistoryFragment.DATE_PARAM_KEY, "2027-1-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, TodayHistoryFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the pager's page of that day
        TodayHistoryFragment days = (TodayHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);
        TodayHistoryDetailFragment day = null;
        for (Fragment child : days.getChildFragmentManager().getFragments()) {
            if ("0101".equals(child.getArguments().getString(TodayHistoryDetailFragment.KEY_MONTH_DAY))) {
                day = (TodayHistoryDetailFragment) child;
            }
        }
        for (int i = 0; i < 100 && day.adapter.getItems().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, day.adapter.getItems().size());

        day.headerLayout.getChildAt(0).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), started.getComponent().getClassName());
        Bundle images = started.getBundleExtra(ImgDetailActivity.BUNDLE_KEY);
        assertTrue(images.getStringArrayList("img_list").get(0).endsWith("/static/cover.png"));
    }

    /** A day's header binds its title line as titleView and the line below as dateView. */
    @Test
    public void theDaysHeaderBindsItsTitleLineAsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, TodayHistoryFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, new Bundle());
        intent.getBundleExtra(ContainerActivity.BUNDLE).putString(TodayHistoryFragment.DATE_PARAM_KEY, "2027-3-1");
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TodayHistoryFragment days = (TodayHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);
        TodayHistoryDetailFragment day = (TodayHistoryDetailFragment) days.getChildFragmentManager().getFragments().get(0);
        TodayHistoryHeaderBinding header = DataBindingUtil.getBinding(day.headerLayout.getChildAt(0));
        assertEquals(R.id.header_title, header.titleView.getId());
        assertEquals(R.id.header_content, header.dateView.getId());
    }

    /** A tap on the month calendar still moves the page to that day after the page's view was made again. */
    @Test
    public void theMonthCalendarStillMovesThePageAfterItsViewIsMadeAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, TodayHistoryFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, new Bundle());
        intent.getBundleExtra(ContainerActivity.BUNDLE).putString(TodayHistoryFragment.DATE_PARAM_KEY, "2027-1-1");
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TodayHistoryFragment days = (TodayHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);

        // the page's view goes and comes back, as on a return from the back stack
        page.getSupportFragmentManager().beginTransaction().detach(days).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(days).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        HistoryItem march1 = new HistoryItem();
        march1.setTitle("3");
        march1.setDescription("1");
        RxBus.getInstance().post(march1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31 + 28, days.selectedPosition);
    }

    private static TodayHistoryHomeView find(View view) {
        if (view instanceof TodayHistoryHomeView) {
            return (TodayHistoryHomeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TodayHistoryHomeView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
