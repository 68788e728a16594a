/*
 * Builds a panel of effect tabs from the panel_effect layout. When the view is created it first
 * fills a list of effect items, then adds one tab per item. Each tab is inflated from an item
 * layout that shows the same icon and the item's name, so the list must be filled before setupTabs
 * runs.
 */
package com.baidu.baike.activity.video.maker;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePanel;

import java.util.ArrayList;

public class EffectPanel extends BasePanel {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.seek_bar)
    SeekBar mSeekBar;

    @Bind(R.id.text_current_time)
    TextView mTextCurrentTime;
    @Bind(R.id.text_total_time)
    TextView mTextTotalTime;

    private ArrayList<EffectItem> effectItems = new ArrayList<>();

    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        addEffectItems();
        setupTabs();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.panel_effect;
    }

    /**
     * Adds four identical entries named 无特效, so the panel shows four tabs. The list is a field
     * that is never cleared, so every call appends four more entries.
     */
    private void addEffectItems() {
        effectItems.add(new EffectItem(0, "无特效", "", ""));
        effectItems.add(new EffectItem(0, "无特效", "", ""));
        effectItems.add(new EffectItem(0, "无特效", "", ""));
        effectItems.add(new EffectItem(0, "无特效", "", ""));
    }

    private void setupTabs() {
        for (int i = 0; i < effectItems.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView(effectItems.get(i))));
        }
    }

    private View createTabView(EffectItem item) {
        // Inflating with a null parent means layout params on the item layout's root are not
        // applied to the returned view.
        View tabView = View.inflate(getContext(), R.layout.item_panel_effect_list, null);
        ((ImageView) tabView.findViewById(R.id.image_effect)).setImageResource(R.drawable.ic_effect_a);
        ((TextView) tabView.findViewById(R.id.text_effect_name)).setText(item.name);
        return tabView;
    }

}
