package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.R;
import com.baidu.baike.app.BaiKeApplication;
import com.baidu.baike.app.BaiKePreference;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.home.HomeFragment;
import app.sp.SpHelper;
import app.user.home.UserFragment;
import app.video.VideoListFragment;
import net.testing.NetServer;

/**
 * MainActivity: the three tabs (home, video, me) of its pager, the tab a launch asks for through
 * key_bundle/key_tab, and a tap on a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        NetServer.baseUrl();
        // RxBus is a singleton: an earlier test's sticky tab switch would reach this launch
        app.rxbus.RxBus.getInstance().clearStickyEvents();
        SpHelper.instance = null;
        MMKV.onExit();
        SpHelper.init(RuntimeEnvironment.getApplication());
        // The main screen comes after the agreement: accepted, as on the splash screen.
        SpHelper.getInstance().putBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT, true);
        ((BaiKeApplication) RuntimeEnvironment.getApplication()).initBootstrap();
    }

    @After
    public void tearDown() {
        SpHelper.instance = null;
        MMKV.onExit();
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
}
