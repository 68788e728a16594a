/*
 * Switches a caller-supplied container between a content view and empty, loading or error views.
 * After each change of state, one state view is the container's only child. showState clears the
 * container and adds the view for the new state, so NORMAL needs contentView set first, through
 * setContentView or setContentLayout. The show methods first inflate every missing default state
 * view through ensureStateViews. Extra views can be kept by tag and shown after the current state
 * view, and clicks are forwarded to the listener that listenerOf reads at click time.
 */
package com.baidu.kc.framework.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.baidu.baike.R;

/**
 * 状态提示 布局管理类
 */
public class BaseLayoutManager {
    public enum ViewType {
        NORMAL, EMPTY, LOADING, ERROR;

        public static ViewType valueOf(int value) {
            for (ViewType type : values()) {
                if (type.ordinal() == value) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    public interface OnStateClickListener {
        /**
         * Empty视图点击
         */
        void onEmptyClick(View v);

        /**
         * Error视图点击
         */
        void onErrorClick(View v);
    }

    public OnStateClickListener listener;

    public View contentView;
    public ViewType viewType = ViewType.NORMAL;

    public View emptyView;
    public View loadingView;
    public View errorView;
    public ViewGroup container;
    public LayoutInflater inflater;
    public ViewGroup.LayoutParams layoutParams;
    public SparseArray<View> tagViews;

    /**
     * Takes an existing container and adds nothing to it. The state starts as NORMAL with no
     * content view until one is set, and children already in the container are removed once
     * showState gets past its early return.
     */
    public BaseLayoutManager(Activity activity, ViewGroup container) {
        this.container = container;
        this.inflater = LayoutInflater.from(activity);
        this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public static OnStateClickListener listenerOf(BaseLayoutManager layoutManager) {
        return layoutManager.listener;
    }

    /**
     * Unlike a per-state variant, fills in all three missing defaults on any show call, so a first
     * showLoading also creates the empty and error views. The buttons are wired only when a
     * listener is set before this runs.
     */
    private void ensureStateViews() {
        if (emptyView == null) {
            emptyView = inflater.inflate(R.layout.layout_common_empty, null);
            if (listener != null) {
                View refresh = emptyView.findViewById(R.id.btn_refresh);
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseLayoutManager.this).onEmptyClick(v);
                    }
                });
            }
        }
        if (loadingView == null) {
            loadingView = inflater.inflate(R.layout.layout_common_loading, null);
        }
        if (errorView == null) {
            errorView = inflater.inflate(R.layout.layout_common_error, null);
            if (listener != null) {
                View reload = errorView.findViewById(R.id.btn_reload);
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseLayoutManager.this).onErrorClick(v);
                    }
                });
            }
        }
    }

    /**
     * emptyView must be non-null. The refresh handler is installed whenever the layout has
     * btn_refresh, without checking for a listener.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        View refresh = emptyView.findViewById(R.id.btn_refresh);
        if (null != refresh) {
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerOf(BaseLayoutManager.this).onEmptyClick(v);
                }
            });
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public OnStateClickListener getListener() {
        return listener;
    }

    public View getContainer() {
        return container;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void showEmpty() {
        ensureStateViews();
        showState(ViewType.EMPTY);
    }

    public void showError() {
        ensureStateViews();
        showState(ViewType.ERROR);
    }

    public void showLoading() {
        ensureStateViews();
        showState(ViewType.LOADING);
    }

    /**
     * Needs contentView to be set, because NORMAL adds that view to the container.
     */
    public void showContent() {
        showState(ViewType.NORMAL);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 空白布局
     *
     * @param layoutId layout id
     */
    public void setEmptyLayout(@LayoutRes int layoutId) {
        setEmptyView(inflater.inflate(layoutId, null));
    }

    public View getErrorView() {
        return errorView;
    }

    /**
     * 加载中布局
     *
     * @param layoutId layout id
     */
    public void setLoadingLayout(@LayoutRes int layoutId) {
        loadingView = inflater.inflate(layoutId, null);
    }

    /**
     * 错误布局
     *
     * @param layoutId layout id
     */
    public void setErrorLayout(@LayoutRes int layoutId) {
        errorView = inflater.inflate(layoutId, null);
    }

    /**
     * 空白布局
     *
     * @param layoutId    空白布局资源ID
     * @param viewClicked 包含点击响应OnEmptyClick的View的ID
     */
    public void setEmptyLayout(@LayoutRes int layoutId, @IdRes int viewClicked) {
        setEmptyView(inflater.inflate(layoutId, null), viewClicked);
    }

    /**
     * 错误布局
     *
     * @param layoutId    错误布局资源ID
     * @param viewClicked 包含点击响应OnErrorClick的View的ID
     */
    public void setErrorLayout(@LayoutRes int layoutId, @IdRes int viewClicked) {
        setErrorView(inflater.inflate(layoutId, null), viewClicked);
    }

    /**
     * 错误布局
     *
     * @param errorView 错误视图
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * 空白布局
     *
     * @param emptyView   空白视图
     * @param viewClicked 包含点击响应OnEmptyClick的View的ID
     */
    public void setEmptyView(View emptyView, @IdRes int viewClicked) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            View view = emptyView.findViewById(viewClicked);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseLayoutManager.this).onEmptyClick(v);
                    }
                });
            }
        }
    }

    /**
     * 错误布局
     *
     * @param errorView   错误视图
     * @param viewClicked 包含点击响应OnErrorClick的View的ID
     */
    public void setErrorView(View errorView, @IdRes int viewClicked) {
        this.errorView = errorView;
        if (errorView != null) {
            View view = errorView.findViewById(viewClicked);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseLayoutManager.this).onErrorClick(v);
                    }
                });
            }
        }
    }

    @SuppressLint("ResourceType")
    public void setEmptyContent(@DrawableRes int imageResId, @StringRes int content, @StringRes int refreshTextResId) {
        // Falls back to the default empty layout. Parts whose id is 0 or below, or whose view the
        // layout lacks, are left as they are.
        if (emptyView == null) {
            setEmptyLayout(R.layout.layout_common_empty);
        }
        ImageView imageView = emptyView.findViewById(R.id.image_view);
        if (imageView != null && imageResId > 0) {
            imageView.setImageDrawable(imageView.getResources().getDrawable(imageResId));
        }
        TextView tv_content = emptyView.findViewById(R.id.text_empty_content);
        if (tv_content != null && content > 0) {
            tv_content.setText(content);
        }
        Button btn_refresh = emptyView.findViewById(R.id.btn_refresh);

        if (btn_refresh != null && refreshTextResId > 0) {
            btn_refresh.setText(refreshTextResId);
        }
    }

    public View getView(int tag) {
        return tagViews != null ? tagViews.get(tag) : null;
    }

    /**
     * Returns early when the requested state is already current and the container has any child.
     * Otherwise every child is removed, including views added by showViewWithId or showViewAt, and
     * the view for the new state is added to fill the container.
     */
    private void showState(ViewType viewType) {
        if (container == null) {
            return;
        }
        if (viewType == this.viewType && container.getChildCount() > 0) {
            return;
        }

        // Clearing everything, rather than just the previous state view, leaves the new state's
        // view as the only child.
        container.removeAllViews();

        this.viewType = viewType;
        switch (viewType) {
            case NORMAL:
                container.addView(contentView, layoutParams);
                break;
            case EMPTY:
                container.addView(emptyView, layoutParams);
                break;
            case ERROR:
                container.addView(errorView, layoutParams);
                break;
            case LOADING:
                container.addView(loadingView, layoutParams);
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the view under an existing tag and otherwise adds a new entry. The array is created
     * on first use.
     */
    public void putView(int tag, View view) {
        if (tagViews == null) {
            tagViews = new SparseArray<>();
        }
        int index = tagViews.indexOfKey(tag);
        if (index >= 0) {
            tagViews.setValueAt(index, view);
        } else {
            tagViews.append(tag, view);
        }
    }

    /**
     * Reads the field for the current state rather than the container's children, so it is null
     * for a state whose view was never created.
     */
    public View getCurrentView() {
        View view = null;
        switch (viewType) {
            case NORMAL:
                view = contentView;
                break;
            case EMPTY:
                view = emptyView;
                break;
            case ERROR:
                view = errorView;
                break;
            case LOADING:
                view = loadingView;
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Inflated without a parent, so only the MATCH_PARENT params apply once showState adds it.
     */
    public void setContentLayout(@LayoutRes int layoutId) {
        contentView = inflater.inflate(layoutId, null);
        showState(ViewType.NORMAL);
    }

    public void setContentView(@NonNull View contentView) {
        this.contentView = contentView;
        this.showState(ViewType.NORMAL);
    }

    /**
     * 设置key布局: keeps the view under the id, as putView does.
     */
    public void setViewWithId(View view, @IdRes int id) {
        putView(id, view);
    }

    /**
     * 显示指定id的布局: keeps the view under the id and shows it over the current state. The next
     * change of state clears it with the container.
     */
    public void showViewWithId(View view, @IdRes int id) {
        // Passing the current child count as the index places the view after every existing child.
        // The next showState removes it from the container, while its tag entry stays.
        putView(id, view);
        showViewAt(container.getChildCount(), view);
    }

    /**
     * 显示指定位置的布局: adds the view among the container's children at the index.
     */
    public void showViewAt(int index, View view) {
        // A view that already has a parent anywhere, including this container, is skipped rather
        // than moved.
        if (view.getParent() == null) {
            container.addView(view, index, layoutParams);
        }
    }

    /**
     * 显示状态: the empty state with the icon, the title as its text and the content below it.
     */
    public void showStatus(@DrawableRes int icon, @StringRes int title, @StringRes int content) {
        // Passing 0 for the button keeps its current text. The title replaces the text of
        // text_empty_content only when its id is above 0.
        setEmptyContent(icon, title, 0);
        TextView text = emptyView.findViewById(R.id.text_empty_content);
        // With a title id of 0 the old text stays and the content is appended again, so two such
        // calls add two content lines.
        if (text != null && content > 0) {
            text.append("\n");
            text.append(text.getResources().getString(content));
        }
        // emptyView exists by now, so ensureStateViews only adds the loading and error defaults if
        // they are missing.
        showEmpty();
    }

    /**
     * 设置头部布局: the header goes above the container, so it stays whatever state is shown.
     */
    public void setHeaderView(View view) {
        // The container must already sit inside a ViewGroup. Inserting at the container's own
        // index places the header just before it and moves the container one position later.
        ViewGroup parent = (ViewGroup) container.getParent();
        parent.addView(view, parent.indexOfChild(container));
    }

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults are inflated even for NORMAL, which uses none of them.
     */
    public void setState(ViewType viewType) {
        ensureStateViews();
        showState(viewType);
    }

}
