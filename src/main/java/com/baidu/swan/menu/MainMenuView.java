/*
 * Builds a menu body from a vertical container that holds an optional header, a first horizontal
 * list, a one-pixel divider and a second horizontal list. setData clears the base state, swaps in
 * the header, then binds rows either all into one adapter or split across two. Adapters are
 * created on first bind and reused afterwards, so scale and configuration changes go only to
 * adapters that already exist. On foldable devices adjustWidth resizes the view and centres it at
 * the bottom, and onConfigurationChanged repeats this on rotation.
 */
package com.baidu.swan.menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.device.FoldScreenUtils;
import app.menu2.MenuAdapter;
import app.menu2.MenuResources;
import app.menu2.MenuItemData;

import java.util.List;

/**
 * 菜单主视图，最多显示两行菜单项
 */
public class MainMenuView extends BaseMenuView{

    public LinearLayout container;
    public RecyclerView firstRowView;
    public RecyclerView secondRowView;
    public View dividerView;
    public MenuAdapter firstRowAdapter;
    public MenuAdapter secondRowAdapter;
    public View headerView;
    public List<List<MenuItemData>> rows;
    /**
     * Kept so that an adapter created later in a bind still receives the last scale passed to
     * setScale.
     */
    public float itemScale = 1;
    public boolean wideItems;
    public View coverView;
    public static final int DEFAULT_FLAG = 0x1;

    public MainMenuView(@NonNull Context context) {
        this(context, null);
    }

    public MainMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainMenuView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container reuses the menu's own attrs and defStyleAttr, as do both row lists.
        container = new LinearLayout(context, attrs, defStyleAttr);
        container.setOrientation(LinearLayout.VERTICAL);
        firstRowView = new RecyclerView(context, attrs, defStyleAttr);
        firstRowView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * 第一行列表的上边距
         */
        firstRowView.setPadding(0,
                (int)(menuContext.getResources().getDimension(MenuResources.dimen.aiapp_menu_gridview_padding_top)),
                0,
                0);
        // The first row is added first, so a header inserted later at index 0 lands above it.
        container.addView(firstRowView, lp);

        dividerView = new View(context);
        dividerView.setVisibility(View.GONE);
        // A height of 1 makes the divider one pixel tall; it stays hidden until a two-row bind
        // shows it.
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.leftMargin = lp.rightMargin = getResources().getDimensionPixelSize(MenuResources.dimen.main_menu_divider_margin);
        container.addView(dividerView, lp);

        secondRowView = new RecyclerView(context, attrs, defStyleAttr);
        secondRowView.setVisibility(View.GONE);
        secondRowView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(secondRowView, lp);

        FrameLayout.LayoutParams
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hands the container to the base view as its content, at full width and wrapped height.
        setContent(container, params);
    }

    /**
     * 设置头部信息
     * @param headerView
     */
    private void setMenuHeader(View headerView) {
        // Passing null, or the header already shown, returns early, so null never removes an
        // existing header.
        if (headerView == null || headerView == this.headerView) {
            return;
        }

        if (this.headerView != null) {
            container.removeView(this.headerView);
        }
        this.headerView = headerView;
        // Index 0 keeps the header above both rows and the divider.
        container.addView(headerView, 0);
    }

    /**
     * 根据屏幕调整菜单宽度并底部居中
     * @param activity
     */
    public void adjustWidth(@NonNull Activity activity) {
        if(FoldScreenUtils.isFoldableDevice()){
            // Only foldable devices change layout params here; on other devices the view keeps
            // whatever width it already had.
            FrameLayout.LayoutParams contentViewLayoutParams =
                    (FrameLayout.LayoutParams)getLayoutParams();
            // Near-square screens get the design width rather than the full screen width, which
            // keeps the menu from stretching across the whole unfolded screen.
            if(FoldScreenUtils.isNearSquareScreen(activity)){
                contentViewLayoutParams.width = FoldScreenUtils.getDesignWidth(activity);
            } else{
                contentViewLayoutParams.width = (int)FoldScreenUtils.getScreenWidth(activity);
            }
            contentViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // tipsView belongs to the base view and is shown only if it exists.
            TextView mText = tipsView;
            if(mText != null){
                mText.setVisibility(View.VISIBLE);
            }
            requestLayout();
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<List<MenuItemData>> rows, View headerView,
                 boolean wide, int orientation,boolean isSkinModel) {
        // The base reset runs before the header and rows change, so nothing left over from the
        // previous data survives into the new bind.
        reset();
        setMenuHeader(headerView);
        bindRows(rows, wide, orientation,isSkinModel);
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        itemScale = scale;
        if (firstRowAdapter != null) {
            firstRowAdapter.setItemScale(scale);
        }
        if (secondRowAdapter != null) {
            secondRowAdapter.setItemScale(scale);
        }
    }

    /**
     * 绑定菜单数据，按行数选择单行或两行显示
     */
    private void bindRows(List<List<MenuItemData>> rows, boolean wide,
                          int orientation,boolean isSkinModel) {
        this.rows = rows;
        this.wideItems = wide;
        // For example, wide with 3 rows goes to bindTwoRows, which shows rows 0 and 1 and drops
        // row 2. Not wide with 3 rows sends all three lists to one adapter. An empty list also
        // takes the single-row path.
        if (!wide || rows.size() <= 1) {
            bindSingleRow(orientation,isSkinModel);
        } else {
            bindTwoRows(orientation,isSkinModel);
        }
    }

    /**
     * 是否具有多于一行的数据
     */
    @Override
    public boolean hasMultipleRows() {
        // Counts the stored rows whatever the wide flag is, so 2 rows bound in non-wide mode
        // return true while only one list is visible.
        return rows != null && rows.size() > 1;
    }

    /**
     * 单行数据的绑定
     * @param orientation 是否横屏
     */
    private void bindSingleRow(int orientation,boolean isSkinModel) {
        // Hides the divider and second list that an earlier two-row bind may have shown; the
        // second adapter keeps its old data but stays out of sight.
        dividerView.setVisibility(View.GONE);
        secondRowView.setVisibility(View.GONE);
        if (firstRowAdapter == null) {
            firstRowAdapter = new MenuAdapter(getContext());
            firstRowView.setAdapter(firstRowAdapter);
        }
        // Scale is applied before the data so that the new items are laid out at the current size.
        firstRowAdapter.setItemScale(itemScale);
        firstRowAdapter.setData(rows, wideItems, orientation,isSkinModel);
    }



    /**
     * 两行数据的绑定
     */
    private void bindTwoRows(int orientation,boolean isSkinModel) {
        dividerView.setVisibility(View.VISIBLE);
        secondRowView.setVisibility(View.VISIBLE);
        if (firstRowAdapter == null) {
            firstRowAdapter = new MenuAdapter(getContext());
            firstRowView.setAdapter(firstRowAdapter);
        }
        firstRowAdapter.setItemScale(itemScale);
        // subList gives each adapter a view of a single row, index 0 here and index 1 below.
        firstRowAdapter.setData(rows.subList(0, 1), wideItems, orientation,isSkinModel);
        if (secondRowAdapter == null) {
            secondRowAdapter = new MenuAdapter(getContext());
            secondRowView.setAdapter(secondRowAdapter);
        }
        secondRowAdapter.setItemScale(itemScale);
        secondRowAdapter.setData(rows.subList(1, 2), wideItems, orientation,isSkinModel);
    }



    /**
     * 刷新adapter数据
     */
    public void refreshAdapters() {
        if (firstRowAdapter != null) {
            firstRowAdapter.notifyDataSetChanged();
        }
        if (secondRowAdapter != null) {
            secondRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将列表滚动到起始位置
     */
    public void scrollToTop() {
        if (firstRowView != null) {
            firstRowView.scrollToPosition(0);
        }
        if (secondRowView != null) {
            secondRowView.scrollToPosition(0);
        }
    }

    /**
     * 设置覆盖的View
     *
     * @param coverView
     */
    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    /**
     * 获取覆盖的View
     */
    @Nullable
    public View getCoverView() {
        return coverView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width is re-fitted only when menuContext is an Activity.
        if (menuContext instanceof Activity) {
            adjustWidth((Activity) menuContext);
        }
        // Landscape is passed to the adapters as 1; portrait and any other orientation are passed
        // as 0.
        boolean landscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (firstRowAdapter != null) {
            firstRowAdapter.refreshLayout(wideItems, (landscape ? 1 : 0));
        }
        if (secondRowAdapter != null) {
            secondRowAdapter.refreshLayout(wideItems, (landscape ? 1 : 0));
        }
    }
}
