/*
 * Wraps a content view in a new FrameLayout and lays an empty, loading or error view over it
 * according to the current ViewType. The content view stays the first child at all times.
 * showState removes the previous state's view and adds the new one on top, and NORMAL adds
 * nothing. State views come from the setters, from layout ids, or lazily from the common default
 * layouts in ensureStateView, which each show method calls before showState. Clicks on state views
 * go to whichever OnStateClickListener listenerOf returns when the click happens.
 */
package com.baidu.kc.framework.base;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.baidu.baike.R;

/**
 * 状态提示 布局管理类
 */
public class BaseAACLayoutManager {
    public enum ViewType {
        NORMAL, EMPTY, LOADING, ERROR;

        /**
         * Looks a constant up by ordinal rather than by name, and any number outside 0 to 3 falls
         * back to NORMAL: 2 gives LOADING, while 7 or -1 gives NORMAL.
         */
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

    /**
     * Read at click time by every forwarding handler, so it can be swapped after state views are
     * wired. ensureStateView wires default views only if this is already non-null when they are
     * inflated.
     */
    public OnStateClickListener listener;

    public View contentView;
    /**
     * Tells showState which state view, if any, currently lies over the content and must be
     * removed on the next change.
     */
    public ViewType viewType = ViewType.NORMAL;

    public View emptyView;
    public View loadingView;
    public View errorView;
    public ViewGroup container;
    public LayoutInflater inflater;
    public ViewGroup.LayoutParams layoutParams;
    /**
     * Created on the first putView, so getView returns null until then.
     */
    public SparseArray<View> tagViews;

    /**
     * The new container is attached nowhere here, and getContainer hands it out for placing in a
     * hierarchy. contentView must not already have a parent, or addView throws. The closing
     * showState(NORMAL) returns at once, since the state is already NORMAL and the container now
     * holds one child.
     */
    public BaseAACLayoutManager(Activity context, View contentView) {
        container = new FrameLayout(contentView.getContext());
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
        this.inflater = LayoutInflater.from(context);
        container.addView(this.contentView, layoutParams);
        showState(ViewType.NORMAL);
    }


    /**
     * 空白布局
     *
     * @param layoutId layout id
     */
    public void setEmptyLayout(@LayoutRes int layoutId) {
        // Inflated without a parent, so the layout root's own layout attributes are dropped, and
        // showState applies the MATCH_PARENT params when adding it. Going through setEmptyView
        // also wires btn_refresh when the layout has one.
        setEmptyView(inflater.inflate(layoutId, null));
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * 加载中布局
     *
     * @param layoutId layout id
     */
    public void setLoadingLayout(@LayoutRes int layoutId) {
        // Unlike the empty variant, no click forwarding is installed on the loading view.
        loadingView = inflater.inflate(layoutId, null);
    }

    public View getContainer() {
        return container;
    }

    public static OnStateClickListener listenerOf(BaseAACLayoutManager layoutManager) {
        return layoutManager.listener;
    }


    public ViewType getViewType() {
        return viewType;
    }

    public void showEmpty() {
        // The default empty layout is inflated only if no empty view has been given yet.
        ensureStateView(ViewType.EMPTY);
        showState(ViewType.EMPTY);
    }

    public void showError() {
        ensureStateView(ViewType.ERROR);
        showState(ViewType.ERROR);
    }

    public void showLoading() {
        ensureStateView(ViewType.LOADING);
        showState(ViewType.LOADING);
    }

    public void showContent() {
        showState(ViewType.NORMAL);
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * The empty view's picture (0 keeps the layout's) and its text: the title, then the content on
     * the next line.
     */
    public void setEmptyInfo(@DrawableRes int icon, @StringRes int title, @StringRes int content) {
        // Falls back to the common empty layout through setEmptyLayout, which wires btn_refresh
        // whether or not a listener is set yet.
        if (emptyView == null) {
            setEmptyLayout(R.layout.layout_common_empty);
        }
        if (icon != 0) {
            ((ImageView) emptyView.findViewById(R.id.image_view)).setImageResource(icon);
        }
        Context context = emptyView.getContext();
        ((TextView) emptyView.findViewById(R.id.text_empty_content))
                .setText(context.getString(title) + "\n" + context.getString(content));
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public OnStateClickListener getListener() {
        return listener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // emptyView must be non-null here, unlike in setEmptyView(View, int). When the layout
        // lacks btn_refresh, no click forwarding is installed.
        View refresh = emptyView.findViewById(R.id.btn_refresh);
        if (null != refresh) {
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerOf(BaseAACLayoutManager.this).onEmptyClick(v);
                }
            });
        }
    }

    public View getErrorView() {
        return errorView;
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
     * Creates only the default view the requested state needs, and keeps views already set, so
     * custom views from the setters win. The refresh and reload buttons are wired only if a
     * listener exists at this moment, and setting one later does not wire them. NORMAL needs no
     * view and passes through unchanged.
     */
    private void ensureStateView(ViewType viewType) {
        if (viewType == ViewType.EMPTY && emptyView == null) {
            emptyView = inflater.inflate(R.layout.layout_common_empty, null);
            if (listener != null) {
                View refresh = emptyView.findViewById(R.id.btn_refresh);
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseAACLayoutManager.this).onEmptyClick(v);
                    }
                });
            }
        }
        if (viewType == ViewType.LOADING && loadingView == null) {
            loadingView = inflater.inflate(R.layout.layout_common_loading, null);
        }
        if (viewType == ViewType.ERROR && errorView == null) {
            errorView = inflater.inflate(R.layout.layout_common_error, null);
            if (listener != null) {
                View reload = errorView.findViewById(R.id.btn_reload);
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseAACLayoutManager.this).onErrorClick(v);
                    }
                });
            }
        }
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
     * 错误布局
     *
     * @param layoutId    错误布局资源ID
     * @param viewClicked 包含点击响应OnErrorClick的View的ID
     */
    public void setErrorLayout(@LayoutRes int layoutId, @IdRes int viewClicked) {
        setErrorView(inflater.inflate(layoutId, null), viewClicked);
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
     * @param errorView   错误视图
     * @param viewClicked 包含点击响应OnErrorClick的View的ID
     */
    public void setErrorView(View errorView, @IdRes int viewClicked) {
        // A null view is stored as is, so the next showError inflates the default error layout. If
        // the id is not found, the view is kept but gets no click forwarding.
        this.errorView = errorView;
        if (errorView != null) {
            View view = errorView.findViewById(viewClicked);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseAACLayoutManager.this).onErrorClick(v);
                    }
                });
            }
        }
    }

    /**
     * 空白布局
     *
     * @param emptyView   空白视图
     * @param viewClicked 包含点击响应OnEmptyClick的View的ID
     */
    public void setEmptyView(View emptyView, @IdRes int viewClicked) {
        // Same rules as setErrorView(View, int), with clicks forwarded to onEmptyClick.
        this.emptyView = emptyView;
        if (emptyView != null) {
            View view = emptyView.findViewById(viewClicked);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerOf(BaseAACLayoutManager.this).onEmptyClick(v);
                    }
                });
            }
        }
    }

    /**
     * Does nothing without a container, or when the requested state is already current and the
     * container has children. Otherwise it first removes the old state's view, going by the view
     * now held in that field. Example: EMPTY to LOADING removes emptyView and adds loadingView,
     * while LOADING to NORMAL only removes loadingView and uncovers the content beneath.
     */
    private void showState(ViewType viewType) {
        if (container == null) {
            return;
        }
        if (viewType == this.viewType && container.getChildCount() > 0) {
            return;
        }
        ViewType oldState = this.viewType;
        if (viewType != oldState) {
            switch (oldState) {
                case NORMAL:
                    break;
                case EMPTY:
                    container.removeView(emptyView);
                    break;
                case ERROR:
                    container.removeView(errorView);
                    break;
                case LOADING:
                    container.removeView(loadingView);
                    break;
                default:
                    break;
            }
        }
        this.viewType = viewType;
        // Adding at the end makes the state view the last child, so the FrameLayout draws it over
        // the content.
        switch (viewType) {
            case NORMAL:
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

    public void setEmptyContent(@DrawableRes int imageResId, @StringRes int content, @StringRes int refreshTextResId) {
        if (emptyView == null) {
            setEmptyLayout(R.layout.layout_common_empty);
        }
        ImageView imageView = emptyView.findViewById(R.id.image_view);
        // An id of 0 or below skips that part and keeps what the layout shows, and each part is
        // also skipped when the layout lacks its view.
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


    /**
     * Replaces the view under a tag that is already present rather than adding a second entry for
     * it.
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

    public View getView(int tag) {
        return tagViews != null ? tagViews.get(tag) : null;
    }


    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a caller choose the state by value, for example one restored with
     * ViewType.valueOf(int). For NORMAL, nothing is inflated and the current overlay is simply
     * removed.
     */
    public void setState(ViewType viewType) {
        ensureStateView(viewType);
        showState(viewType);
    }
}
