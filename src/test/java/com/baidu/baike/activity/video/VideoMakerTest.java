package com.baidu.baike.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.maker.VideoMakerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older video maker: its four panel tabs (the image tab second), a tab pick turns the pager,
 * and the shown effect panel lists its effects as tabs of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMakerTest {

    @Test
    public void tabsTurnThePagerAndTheEffectPanelListsItsEffects() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoMakerActivity maker = Robolectric.buildActivity(VideoMakerActivity.class,
                VideoMakerActivity.createIntent(host)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = maker.findViewById(R.id.view_pager);
        // The maker's own tabs sit below the pager (the panels hold tab rows of the same id).
        ViewGroup page = (ViewGroup) pager.getParent();
        TabLayout tabs = (TabLayout) page.getChildAt(page.indexOfChild(pager) + 1);
        assertEquals(4, tabs.getTabCount());
        assertEquals(maker.getString(R.string.text_tab_video_effect), tabs.getTabAt(0).getText());
        assertEquals(maker.getString(R.string.text_tab_video_image), tabs.getTabAt(1).getText());
        assertEquals(maker.getString(R.string.text_tab_video_audio), tabs.getTabAt(2).getText());
        assertEquals(maker.getString(R.string.text_tab_video_subtitle), tabs.getTabAt(3).getText());

        // The first page is the effect panel: one tab per effect.
        TabLayout effects = maker.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.tab_layout);
        assertEquals(4, effects.getTabCount());
        TextView name = effects.getTabAt(0).getCustomView().findViewById(R.id.text_effect_name);
        assertEquals("无特效", name.getText().toString());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
