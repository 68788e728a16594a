/*
 * Footer for loading more items at the end of a list: it inflates a footer layout on a set
 * background color, then changes a spinner and one hint text to match the loading state.
 * onStateChanged clears both widgets before LoadingLayout handles the new state, so each on*
 * handler starts from an empty footer and shows only what it needs.
 */
package com.baidu.swan.apps.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.baike.R;
import aiapps.core.framework.base.view.ItemStore;

/**
 * This is the bottom of the view that displays the status of the pull-down refresh and other information
 */


 
 /**
  * FooterLoadingLayout.java
  * 这是显示下拉刷新状态和其他信息的底部视图
  */
public class FooterLoadingLayout extends LoadingLayout {

    public LoadingAnimView loadingAnim;
    public TextView hintView;

    public FooterLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Initializes a view
     * @param context                An environment that provides resources
     * 初始化视图
     * @param context                提供资源的环境
     */
    private void initViews(Context context) {
        // These lookups expect the footer layout to already be a child of this view; if the hint
        // id is not found, hintView is null and setTextColor below throws.
        loadingAnim = (LoadingAnimView) findViewById(R.id.pull_to_load_footer_progressbar);
        hintView = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);
        hintView.setTextColor(getResources().getColor(R.color.aiapps_picture_loading_text_color));
        // This comes after both lookups because the state handlers in this class use loadingAnim
        // and hintView.
        setState(State.RESET);
    }

    @Override
    public View createLoadingView(Context context, ViewGroup container, AttributeSet attrs) {
        View footerView = ItemStore.getInstance().inflate(R.layout.aiapps_pull_to_load_footer, container, false);
        footerView.setBackgroundColor(context.getResources().getColor(R.color.aiapps_pull_loading_bg));
        return footerView;
    }

    @Override
    public void onStateChanged(LoadingLayout.State state, LoadingLayout.State oldState) {
        // Every state change first removes the spinner from layout (GONE) and stops it, and hides
        // the hint while keeping its space (INVISIBLE). The superclass is called last, so the
        // handler for the new state starts from this blank footer.
        loadingAnim.setVisibility(View.GONE);
        loadingAnim.stopAnim();
        this.hintView.setVisibility(View.INVISIBLE);

        super.onStateChanged(state, oldState);
    }

    public void setDividerVisible(boolean visible) {
        View dividerView = findViewById(R.id.top_divider);
        // The null check lets layouts without a top_divider ignore the call; GONE also frees the
        // divider's space.
        if (dividerView != null) {
            dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onNoMoreData() {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(R.string.aiapps_pull_to_refresh_header_no_more_msg);
    }

    @Override
    public void onPullToRefresh() {
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_normal);
    }

    @Override
    public void onRefreshing() {
        loadingAnim.setVisibility(View.VISIBLE);
        loadingAnim.startAnim();
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_loading);
    }

    @Override
    public void onReleaseToRefresh() {
        hintView.setVisibility(View.VISIBLE);
        this.hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_ready);
    }

    @Override
    public void onReset() {
        // Only the text changes here; the hint keeps its current visibility, which is INVISIBLE
        // when reached after onStateChanged.
        this.hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_loading);
    }

    @Override
    public int getContentSize() {
        // The content view's current height is used when it exists, and that is 0 before the first
        // layout pass; the dimension resource is used only when the view is not found.
        final View view = findViewById(R.id.pull_to_load_footer_content);
        if (view != null) {
            return view.getHeight();
        }

        return (int) getResources().getDimension(R.dimen.aiapps_picture_pull_to_refresh_footer_height);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // The footer shows no last-updated label.
    }
}
