/*
 * Hosts the video editing screen as a tab strip over a pager of panels. onCreate sets the layout
 * and calls setupTabs, which fills the tab list, builds the pager adapter from it, links the tab
 * strip to the pager and then puts icons on the tabs. The adapter and the icon loop both index the
 * same tab list, so its order is the tab order, and it must be complete before the adapter is set.
 * Every tab names EffectPanel as its fragment class.
 */
package com.baidu.baike.activity.video.maker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;

import java.util.ArrayList;

public class VideoMakerActivity extends BaseTitleActivity implements TabLayout.OnTabSelectedListener{


    private static final String KEY_IMAGE = "key_image";

    @Bind(R.id.btn_publish)
    ImageButton mPublishBtn;

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.btn_store)
    ImageButton mStoreBtn;

    private TabPagerAdapter pagerAdapter;

    /**
     * When true, buildTabs inserts the image tab as the second tab.
     */
    private boolean showImageTab = true;

    private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);

        setupTabs();
    }


    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    private void setupTabs() {
        buildTabs();
        // Built after buildTabs, so getCount already sees every tab.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Give the TabLayout the ViewPager.
        mTabLayout.setupWithViewPager(mViewPager);

        // A TabLayout linked by setupWithViewPager watches the pager for a new adapter and
        // rebuilds its tabs from getPageTitle, so the tabs exist once this returns.
        mViewPager.setAdapter(pagerAdapter);

        // Must follow setAdapter: before it the strip has no tabs and getTabAt would return null.
        applyTabIcons();
    }

    private void applyTabIcons() {
        for(int i = 0; i < tabs.size(); i++) {
            final TabInfo tabInfo = tabs.get(i);
            mTabLayout.getTabAt(i).setIcon(tabInfo.iconRes);
        }
    }

    private void buildTabs() {
        tabs.add(new TabInfo(R.string.text_tab_video_effect, R.drawable
                .tab_video_effect_selector, EffectPanel.class.getName()));
        tabs.add(new TabInfo(R.string.text_tab_video_audio, R.drawable
                .tab_video_audio_selector, EffectPanel.class.getName()));
        tabs.add(new TabInfo(R.string.text_tab_video_subtitle, R.drawable
                .tab_video_subtitle_selector, EffectPanel.class.getName()));
        // Insertion at index 1 turns effect, audio, subtitle into effect, image, audio, subtitle.
        if(showImageTab) {
            tabs.add(1, new TabInfo(R.string.text_tab_video_image, R.drawable
                    .tab_video_image_selector, EffectPanel.class.getName()));
        }
    }

    /**
     * Marks the intent with KEY_IMAGE set to true.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, VideoMakerActivity.class);
        intent.putExtra(KEY_IMAGE, true);
        return intent;
    }

    @OnClick(R.id.btn_store)
    public void onStoreClick() {

    }

    @OnClick(R.id.btn_publish)
    public void onPublishClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Jumps straight to the tab's page, without smooth scrolling.
        mViewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class TabInfo {
        public int titleRes;
        public int iconRes;
        public String fragmentClassName;


        public TabInfo(int titleRes, int iconRes, String fragmentClassName) {
            super();
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.fragmentClassName = fragmentClassName;
        }

    }

    /**
     * FragmentStatePagerAdapter may destroy pages that leave the screen and call getItem again
     * later, so getItem builds a new fragment each time.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo tabInfo = tabs.get(position);
            // Fragment.instantiate creates the named class through its no-argument constructor.
            return Fragment.instantiate(VideoMakerActivity.this, tabInfo.fragmentClassName);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabInfo tabInfo = tabs.get(position);
            return getString(tabInfo.titleRes);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

    }
}
