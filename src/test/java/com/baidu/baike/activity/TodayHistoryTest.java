package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.kc.framework.base.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.todayhistory.observer.TodayHistoryHomeView;
import app.todayhistory.observer.TodayHistoryFragment;
import net.testing.NetServer;

/**
 * Today in history: the home tab's card opens TodayHistoryFragment in ContainerActivity, which
 * shows the day from /app/wikihome/home/todayhistory.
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
        AppStart.waitForText(main.getWindow().getDecorView(), "历史上的今天");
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
