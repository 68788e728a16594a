package app.menu2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.baidu.swan.menu.MainMenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mini-app page's main menu: a popup at the bottom of the activity holding a MainMenuView.
 * The listener (the host's menu adapter) filters the items of this menu's type before they are
 * shown and is told of each group it binds; the change listener (the night cover) sees each view.
 */
public class MenuGroup {

    private final Activity activity;
    private final View anchorView;
    private final int menuType;
    @Nullable
    private final MenuActionListener actionListener;
    @Nullable
    private final MenuViewChangeListener viewChangeListener;
    private final List<MenuItemData> items = new ArrayList<>();
    private MainMenuView menuView;
    private PopupWindow popupWindow;

    public MenuGroup(Activity activity, View anchorView, int menuType,
                     @Nullable MenuActionListener actionListener,
                     @Nullable MenuViewChangeListener viewChangeListener) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.menuType = menuType;
        this.actionListener = actionListener;
        this.viewChangeListener = viewChangeListener;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setItems(@Nullable List<MenuItemData> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    /**
     * The items as the menu shows them, after the listener removed those it hides.
     */
    public List<MenuItemData> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Nullable
    public MainMenuView getMenuView() {
        return menuView;
    }

    /**
     * Filters the items through the listener and binds them to the menu view: five to a row, two
     * rows when wide and there are more than five.
     */
    public void refresh(boolean nightMode, int frameType, @Nullable View headerView, boolean wide) {
        if (actionListener != null) {
            actionListener.appendItems(menuType, items);
            actionListener.bindGroup(this, frameType, items);
        }
        if (menuView == null) {
            menuView = new MainMenuView(activity);
        }
        List<List<MenuItemData>> rows = new ArrayList<>();
        int perRow = wide ? MenuAdapter.MAX_ITEMS_PER_ROW : Math.max(items.size(), 1);
        for (int i = 0; i < items.size(); i += perRow) {
            rows.add(new ArrayList<>(items.subList(i, Math.min(items.size(), i + perRow))));
        }
        boolean landscape = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        menuView.setData(rows, headerView, wide, landscape ? MenuAdapter.ORIENTATION_LANDSCAPE
                : MenuAdapter.ORIENTATION_PORTRAIT, wide && rows.size() > 1);
        if (viewChangeListener != null) {
            viewChangeListener.onMenuViewChanged(menuView, false);
        }
    }

    /**
     * Shows the menu over the bottom of the activity.
     */
    public void show() {
        if (menuView == null) {
            refresh(false, menuType, null, false);
        }
        if (popupWindow == null) {
            FrameLayout root = new FrameLayout(activity);
            root.addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            root.setOnClickListener(new DismissClick(this));
        }
        menuView.adjustWidth(activity);
        menuView.scrollToTop();
        View parent = anchorView != null ? anchorView : activity.getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        menuView.getContentView().setAlpha(0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(MenuAnimator.createSlideInAnimator(menuView),
                MenuAnimator.createContentFadeInAnimator(menuView));
        set.start();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ObjectAnimator out = MenuAnimator.createSlideOutAnimator(menuView);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                menuView.setTranslationY(0f);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        out.start();
    }

    private static class DismissClick implements View.OnClickListener {
        private final MenuGroup group;

        DismissClick(MenuGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            group.dismiss();
        }
    }
}
