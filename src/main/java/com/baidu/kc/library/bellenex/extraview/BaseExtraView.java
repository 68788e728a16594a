/*
 * A FrameLayout that records a display mode for each child under its view ID in viewModes. It uses
 * that mode to change the child's visibility as the player UI shows or hides. Both addView
 * overrides end in addViewWithMode. That method requires a non-null view with an ID, replaces a
 * child already recorded under that ID, and stores the mode. removeView and removeAllViews drop
 * the records along with the children. setChildVisibilityWhenPlayerUI applies the player UI
 * visibility per mode. MODE_HIDE_ON_CLICK views are instead hidden by a click on the container,
 * whose listener setChildVisibility enables when such a view is shown. Lookups by mode turn
 * recorded IDs back into views with findViewById.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.core.PlayerLog;

import java.util.ArrayList;
import java.util.List;

public class BaseExtraView extends FrameLayout implements View.OnClickListener {

    public BaseExtraView(@NonNull final Context context) {
        this(context, null);
    }

    public BaseExtraView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExtraView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Equals the value getId returns for a view that has no ID set.
     */
    public static final int NO_ID = -1;

    /**
     * 子 View 随播放器 UI 显示隐藏时的各种模式
     */

    // 和播放器 UI 同步显示
    public static final int MODE_FOLLOW_PLAYER = 0;
    // 播放器 UI 隐藏时显示，播放器 UI 显示时隐藏
    public static final int MODE_HIDDEN_WHILE_PLAYING = 1;
    // 点击本容器后隐藏
    public static final int MODE_HIDE_ON_CLICK = 2;
    // 不受播放器 UI 影响
    public static final int MODE_ALWAYS_VISIBLE = 3;
    /**
     * 记录 View ID 对应的导航模式
     */
    public SparseIntArray viewModes = new SparseIntArray();

    /**
     * 给 KsExtraView 添加一个 View （其对应的 ID）
     *
     * @param view            要添加的 View
     * @param layoutParams    对应的布局参数，为空时使用 View 自身的布局参数
     * @param navigationState 导航模式
     * @throws RuntimeException 传入的 View 为空，或View 的 ID 不存在
     */
    public void addViewWithMode(View view, ViewGroup.LayoutParams layoutParams, final int navigationState) throws RuntimeException {
        // The ID is the key in viewModes, so a view without one could not be tracked and is
        // rejected.
        if (view == null || view.getId() == NO_ID) {
            throw new RuntimeException("view or id is null, can't add...");
        }

        // 先删掉已添加的同 ID 的 View
        if (viewModes.indexOfKey(view.getId()) >= 0) {
            // super.removeView is used so the mode record survives; the put below then overwrites
            // it. Each ID therefore maps to one child.
            View vv = findViewById(view.getId());
            if (vv != null) {
                super.removeView(vv);
            }
        }

        // Null layoutParams fall back to the view's own. WRAP_CONTENT is substituted when the view
        // has none.
        ViewGroup.LayoutParams params = (layoutParams == null ? view.getLayoutParams() : layoutParams);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.addView(view, params);
        // put replaces any earlier mode for this ID.
        viewModes.put(view.getId(), navigationState);
    }

    /**
     * 添加一个 View
     *
     * @param child 要添加的 View
     */
    @Override
    public void addView(View child) {
        // Falls back to WRAP_CONTENT and then goes through the two-argument addView, so the child
        // gets MODE_ALWAYS_VISIBLE and must have an ID.
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.addView(child, layoutParams);
    }

    /**
     * 如有需求，请使用 addViewWithMode() 方法
     * <p>
     * 此方法默认的为 MODE_ALWAYS_VISIBLE 模式
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addViewWithMode(child, params, MODE_ALWAYS_VISIBLE);
    }

    /**
     * 查询此导航栏内是否包含某个 View
     *
     * @param view 指定的 View
     * @return Whether contains
     */
    public boolean containsView(View view) {
        // Matching is by ID, so a different view that shares the ID also counts as contained.
        return view != null && findViewById(view.getId()) != null;
    }

    /**
     * 获取指定模式的第一个 View
     *
     * @param viewMode 导航模式
     * @return 找到的 View，没有则为 null
     */
    public View getViewByMode(final int viewMode) {
        // SparseIntArray keeps keys sorted, so "first" means lowest ID; e.g. IDs 5 and 9 both in
        // MODE_FOLLOW_PLAYER give the view with ID 5.
        int idx = viewModes.indexOfValue(viewMode);
        return idx > -1 ? findViewById(viewModes.keyAt(idx)) : null;
    }

    /**
     * 获取指定模式的所有 View 的 List
     */
    public List<View> getViewsByMode(final int viewMode) {
        List<View> viewList = new ArrayList<View>();
        int size = viewModes.size();
        // Walks records in ascending ID order and skips IDs whose view can no longer be found.
        for (int i = 0; i < size; i++) {
            if (viewMode == viewModes.valueAt(i)) {
                View mView = findViewById(viewModes.keyAt(i));
                if (mView != null) {
                    viewList.add(mView);
                }
            }
        }
        return viewList;
    }

    /**
     * 隐藏所有 MODE_HIDE_ON_CLICK 模式的 View，并取消本容器的点击
     */
    public void hideClickDismissViews() {
        // Turning clickability off stops further taps from reaching onClick until
        // setChildVisibility shows a click-dismiss view again.
        setClickable(false);
        int size = viewModes.size();
        for (int i = 0; i < size; i++) {
            View vv = findViewById(viewModes.keyAt(i));
            if (vv != null && viewModes.valueAt(i) == MODE_HIDE_ON_CLICK) {
                vv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 直接控制添加后的 child
     *
     * @param child
     * @param visibility
     */
    public void setChildVisibility(View child, final int visibility) {
        if (child == null || child.getId() == NO_ID) {
            throw new RuntimeException("view or id is null, can't add...");
        }
        View vv = findViewById(child.getId());
        if (vv != null) {
            vv.setVisibility(visibility);
            // Unrecorded IDs read as -1, which matches no mode, so the container's click handling
            // is left alone.
            if (viewModes.get(child.getId(), -1) == MODE_HIDE_ON_CLICK) {

                if (visibility == View.VISIBLE) {
                    // setOnClickListener also makes the container clickable, so a tap on it
                    // reaches onClick and hides these views.
                    this.setOnClickListener(this);
                } else {
                    this.setClickable(false);
                }
            }
        }
    }

    /**
     * 移除所有的 View
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Clears the records together with the children so stale IDs do not remain.
        viewModes.clear();
    }

    /**
     * 移除 View 并清除其模式记录
     *
     * @param view view
     */
    @Override
    public void removeView(View view) {
        if (view == null || view.getId() == NO_ID) {
            throw new RuntimeException("view or id is null, can't rm...");
        }
        log("removeView() -> viewId = " + view.getId());
        super.removeView(view);
        // delete does nothing for an ID without a record.
        viewModes.delete(view.getId());
    }

    /**
     * 当播放器 UI 变化时，该方法被调用（主要控制播放器 UI 变化时，导航栏应该如何变化）
     *
     * @param visibility 播放器 UI 的可见性 GONE\INVISIBLE\VISIBLE
     */
    public void setChildVisibilityWhenPlayerUI(final int visibility) {
        log("setChildVisibilityWhenPlayerUI...");
        for (int i = 0; i < viewModes.size(); i++) {
            int viewId = viewModes.keyAt(i);
            View vv = findViewById(viewId);
            if (vv == null) {
                continue;
            }
            int mode = viewModes.valueAt(i);
            switch (mode) {
                case MODE_HIDDEN_WHILE_PLAYING:
                    // Inverts the player UI: GONE or INVISIBLE shows the view, and VISIBLE gives
                    // GONE.
                    if (visibility == View.GONE || visibility == View.INVISIBLE) {
                        vv.setVisibility(View.VISIBLE);
                    } else {
                        vv.setVisibility(View.GONE);
                    }
                    break;
                case MODE_FOLLOW_PLAYER:
                    // The value is copied as is, so INVISIBLE stays INVISIBLE rather than becoming
                    // GONE.
                    vv.setVisibility(visibility);
                    break;
                // These views are hidden only through a click on the container.
                case MODE_HIDE_ON_CLICK:
                    //do nothing
                    break;
                case MODE_ALWAYS_VISIBLE:
                default: // do nothing
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the container itself dismiss views; clicks that children handle
        // themselves do not reach this listener.
        if (v == this) {
            hideClickDismissViews();
        }
    }

    private void log(String msg) {
        PlayerLog.logTagged("KsExtraView", msg);
    }

    private void init() {
    }
}
