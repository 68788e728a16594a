/*
 * Hosts the material picker. Its pager of source pages depends on the requested count, and it also
 * holds a horizontal strip of picked items and an OK button that opens the video maker. onCreate
 * reads the extras, then builds the toolbar, pager adapter, pager, tabs, strip and bus
 * subscription in that order; the pager needs its adapter to exist first. toggleItem adds or
 * removes an item in the strip's list. It animates the bottom bar in when the first item arrives
 * and out when the last one leaves, and refreshes the count on the button. The bus subscription is
 * disposed in onDestroy.
 */
package com.baidu.baike.activity.video.material;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.maker.VideoMakerActivity;
import com.baidu.baike.app.MaterialFragmentCreator;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.storage.StatusBarUtil;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片控制类.
 */
public class ShowMaterialActivity extends BaseTitleActivity {

    /**
     * Read from each page fragment's arguments in getPageTitle as a string resource id. A value of
     * 0 means no title.
     */
    public static final String EXTRA_TITLE = "title";
    /**
     * Holds the count stored by createIntent. It decides which pages exist (see initPagerAdapter).
     */
    public static final String EXTRA_NUM = "num";
    public static final String EXTRA_RECOMMEND_WORD = "recommend_word";
    public static final String EXTRA_RECOMMEND_DESC = "recommend_desc";
    /**
     * This key and EXTRA_DESC name the network page's starting word and description in its
     * arguments.
     */
    public static final String EXTRA_WORD = "word";
    public static final String EXTRA_DESC = "desc";

    public static final int MODE_VIDEO = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_ALL = 2;

    /**
     * Page types handed to MaterialFragmentCreator in initPagerAdapter.
     */
    public static final String TYPE_LOCAL_VIDEO = "local_video";
    public static final String TYPE_LOCAL_IMAGE = "local_image";
    public static final String TYPE_NETWORK_IMAGE = "network_image";

    @Bind(R.id.video_select_tab)
    TabLayout mTab;

    @Bind(R.id.video_select_vp)
    ViewPager mViewPager;

    @Bind(R.id.video_select_ok)
    Button mButtonOK;

    @Bind(R.id.video_select_text)
    TextView mTipText;

    @Bind(R.id.video_select_rv)
    BKRecyclerView mRecyclerView;

    @Bind(R.id.video_select_bottom)
    LinearLayout mImageShowLayout;

    /**
     * Height the bottom bar animates to and from. Both animators read it when they are built, so
     * it must be set before the first toggle, or the animation runs from 0 to 0.
     */
    int imageShowHeight;
    boolean imageShown;

    MaterialPagerAdapter pagerAdapter;

    /**
     * Backs the picked-items strip. Its item count sets the OK button label and whether the bottom
     * bar is shown.
     */
    ProviderAdapter<MaterialItem> adapter;

    private ValueAnimator showAnimator;

    /** The picked-material messages (bus keys 2 and 1) heard while the screen lives. */
    private Disposable materialListener;

    private ValueAnimator hideAnimator;

    /**
     * Defaults to 1 when the extra is absent, and stays 0 when there is no intent. Either case
     * gives the local video page only.
     */
    private int maxCount;

    private String recommendWord;
    private String recommendDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_video_select);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));

        final Intent intent = getIntent();
        if (intent != null) {
            maxCount = intent.getIntExtra(EXTRA_NUM, 1);
            recommendWord = intent.getStringExtra(EXTRA_RECOMMEND_WORD);
            recommendDesc = intent.getStringExtra(EXTRA_RECOMMEND_DESC);
        }
        initToolbar();
        // Must run before initViewPager, which sets this adapter on the pager and reads its page
        // count.
        initPagerAdapter(maxCount);
        initViewPager();
        initTabs();
        initRecyclerView();
        initMaterialLoader();
    }

    private void initMaterialLoader() {
        materialListener = BaseFragment.listen(new MaterialPageCallback(this), 2, 1);
    }

    private void initToolbar() {
        setLeftIconRes(R.drawable.ic_back);
        setTitleBarBackgroundRes(R.color.black);
        setTitleText(getResources().getString(R.string.show_material_title));
        setTitleColor(R.color.white);
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    @OnClick(R.id.video_select_ok)
    public void go2make() {
        startActivity(VideoMakerActivity.createIntent(this));
    }

    private void initTabs() {
        mTab.setTabGravity(TabLayout.GRAVITY_CENTER);
        // setupWithViewPager builds tabs from the pager's titles, but the tab bar is then hidden,
        // so pages change only by swiping.
        mTab.setupWithViewPager(mViewPager);
        mTab.setVisibility(View.GONE);
    }

    private void initViewPager() {
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive. For example, with
        // three pages the limit is 3 and none is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        if (pagerAdapter.getCount() == 1) {
            setMode(MODE_ALL);
        }
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.requestLayout();
        mRecyclerView.setDivider(R.color.title_bottom_line, 1);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ProviderAdapter<>();
        ShowMaterialProvider provider = new ShowMaterialProvider();
        adapter.register(provider);
        mRecyclerView.setAdapter(adapter);
        // 建立空List，为了使用adapter的notifyInsert动画。
        adapter.setItems(new ArrayList<MaterialItem>(), false);
        provider.setListener(new MaterialSelectListener(this));
    }

    final void updateOkButton() {
        // The label is formatted with the strip's item count. For example, two picks put 2 into
        // search_item_ok.
        mButtonOK.setText(getString(R.string.search_item_ok, adapter.getItemCount()));
    }

    private void initPagerAdapter(final int maxCount) {
        pagerAdapter = new MaterialPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(MaterialFragmentCreator.create(TYPE_LOCAL_VIDEO));
        // Pages are inserted at index 0, so later pages go in front. Count 1 gives [video], 2
        // gives [image, video] and 3 gives [network, image, video]. Any other count falls back to
        // video only.
        if (maxCount == 2 || maxCount == 3) {
            pagerAdapter.addFragment(0, MaterialFragmentCreator.create(TYPE_LOCAL_IMAGE));
        }
        if (maxCount == 3) {
            // Only the network page receives the recommended word and description from the intent.
            pagerAdapter.addFragment(0, MaterialFragmentCreator.create(TYPE_NETWORK_IMAGE, recommendWord, recommendDesc));
        }
    }

    public void toggleItem(MaterialItem item) {
        List<MaterialItem> items = adapter.getItems();
        // The item's selected flag is read as its state before the toggle. Unselected items are
        // appended and scrolled to, and selected ones are removed. This method does not change the
        // flag itself.
        if (!item.isSelected()) {
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1);
            mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        } else {
            // The index is taken before removal so that notifyItemRemoved points at the row that
            // was removed. indexOf and remove both match by the item's equals.
            int i = items.indexOf(item);
            items.remove(item);
            adapter.notifyItemRemoved(i);
        }
        // The bottom bar's visibility decides the change. The first item arriving while the bar is
        // gone shows the bar, and the last item leaving while it is visible hides it. Any other
        // toggle only updates the count.
        if ((adapter.getItemCount() == 0) && (mImageShowLayout.getVisibility() == View.VISIBLE)) {
            setMode(MODE_IMAGE);
            hideImageBar();
        } else if ((adapter.getItemCount() != 0) && (mImageShowLayout.getVisibility() == View.GONE)) {
            setMode(MODE_VIDEO);
            showImageBar();
        }
        updateOkButton();
    }

    public void hideImageBar() {
        mButtonOK.setVisibility(View.GONE);
        // Runs from imageShowHeight down to 0 over 300 ms, and HideAnimatorListener receives each
        // value.
        showAnimator = ValueAnimator.ofInt(imageShowHeight, 0);
        showAnimator.addUpdateListener(new HideAnimatorListener(this));
        showAnimator.setTarget(mImageShowLayout);
        showAnimator.setDuration(300);
        showAnimator.start();
    }

    public void showImageBar() {
        hideAnimator = ValueAnimator.ofInt(0, imageShowHeight);
        // The bar is made visible before the animation starts, so the growing values show from the
        // first frame.
        mImageShowLayout.setVisibility(View.VISIBLE);
        hideAnimator.addUpdateListener(new ShowAnimatorListener(this));
        hideAnimator.setTarget(mImageShowLayout);
        hideAnimator.setDuration(300);
        hideAnimator.start();
    }

    private void setMode(int mode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // materialListener is assigned in onCreate, so it exists here once onCreate has completed.
        materialListener.dispose();
    }

    /**
     * category is stored as EXTRA_NUM, so it chooses the pages built in initPagerAdapter.
     */
    public static Intent createIntent(final Context context, final int category, final String word, final String desc) {
        Intent intent = new Intent(context, ShowMaterialActivity.class);
        intent.putExtra(EXTRA_NUM, category);
        intent.putExtra(EXTRA_RECOMMEND_WORD, word);
        intent.putExtra(EXTRA_RECOMMEND_DESC, desc);
        return intent;
    }

    /**
     * Keeps the page fragments in a list. Each add notifies the pager, so the count and titles
     * follow the list.
     */
    class MaterialPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public MaterialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
            notifyDataSetChanged();
        }

        public void addFragment(int index, Fragment fragment) {
            fragments.add(index, fragment);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is a string resource id in the fragment's arguments, and a missing key
            // reads as 0 and gives an empty title. Every page fragment must carry arguments.
            final int title = fragments.get(position).getArguments().getInt(EXTRA_TITLE);
            return title == 0 ? "" : getResources().getString(title);
        }
    }


}
