/*
 * Builds and drives the footer row of a VSRecyclerView list. initView inflates a layout that holds
 * a hint text and a progress bar, and setState switches the footer among the load-more, loading,
 * no-more and error appearances. The label setters only store resource ids or text, and the next
 * setState call shows them. Only the error state makes the footer clickable: a tap moves it to
 * loading and calls the registered listener's onLoadMore. The header-side interface methods pass
 * straight to RefreshHeaderHelper.
 */
package app.widget.footer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.storage.DensityUtils;
import app.toolbar.ResourceIds;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class LoadMoreFooter implements VSRecyclerView.Footer {

    public Context context;

    public View footerView;

    public TextView hintView;
    public ProgressBar progressBar;

    /**
     * These hold string resource ids, not text, and hintView resolves them inside setState.
     */
    public int loadingLabelRes;
    public int loadMoreLabelRes;
    public String errorMessage;

    public SpannableStringBuilder errorSpannable;
    public int noMoreLabelRes;
    /**
     * Height used when the footer is shown; zero or negative means defaultFooterHeight is used
     * instead.
     */
    public int footerHeight;
    public int defaultFooterHeight;
    public VSRecyclerView.PullRefreshListener loadMoreListener;

    public LoadMoreFooter(Context context) {
        footerHeight = 0;
        // The fallback height is computed once, from 57 through DensityUtils.dipToPx with the
        // given context.
        defaultFooterHeight = DensityUtils.dipToPx(context, 57.0F);
        initView(context);
    }

    public void initView(Context context) {
        footerView = View.inflate(context, ResourceIds.LayoutIds.layout_recyclerviewview_refresh_footer, null);
        hintView = footerView.findViewById(ResourceIds.IdRes2.text_refresh_hint);
        progressBar = footerView.findViewById(ResourceIds.IdRes2.loading_progress);
        // The footer starts out showing the loading label before any setState call.
        hintView.setText(ResourceIds.StringIds.recyclerview_loading_label);
        loadingLabelRes = ResourceIds.StringIds.recyclerview_loading_label;
        loadMoreLabelRes = ResourceIds.StringIds.recyclerview_load_more_label;
        noMoreLabelRes = ResourceIds.StringIds.recyclerview_no_more_label;

        String errorLabel = context.getString(ResourceIds.StringIds.recyclerview_load_more_error);
        errorSpannable = new SpannableStringBuilder();
        errorSpannable.append(context.getString(ResourceIds.StringIds.recyclerview_load_more_error));
        // Colors the last four characters of the error label with common_red_primary, so the label
        // needs at least four characters or setSpan throws. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // appended at the end take the same color.
        errorSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ResourceIds.ColorIds.common_red_primary)), errorLabel.length() - 4, errorLabel.length(),
                               Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The view was inflated without a parent, so it has no layout params until this line;
        // setFooterVisible later reads and changes these same params.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultFooterHeight));
    }

    /**
     * 设置footer高度
     *
     * @param footerHeight 小于等于0时使用默认高度
     */
    public void setFooterHeight(int footerHeight) {
        // The value is only stored and takes effect the next time setState shows the footer.
        this.footerHeight = footerHeight;
    }

    /**
     * 设置加载失败时的提示语
     *
     * @param text 为空时使用默认提示
     */
    public void setErrorMessage(String text) {
        errorMessage = text;
    }

    /**
     * 设置"加载中"提示语
     *
     * @param labelRes labelRes
     */
    public void setLoadingLabel(@StringRes int labelRes) {
        // Stored only; the visible text changes at the next setState that uses this label.
        loadingLabelRes = labelRes;
    }

    /**
     * 设置"没有更多"提示语
     *
     * @param labelRes labelRes
     */
    public void setNoMoreLabel(@StringRes int labelRes) {
        noMoreLabelRes = labelRes;
    }

    /**
     * 设置"加载中"提示语和"没有更多"提示语
     *
     * @param loadingLabelRes loadingLabelRes
     * @param noMoreLabelRes  noMoreLabelRes
     */
    public void setLabels(@StringRes int loadingLabelRes, @StringRes int noMoreLabelRes) {
        this.loadingLabelRes = loadingLabelRes;
        this.noMoreLabelRes = noMoreLabelRes;
    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public void setLoadMoreListener(VSRecyclerView.PullRefreshListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setState(int state) {
        // Each handled state sets the text and the progress visibility, shows the footer and
        // decides whether it is clickable; any other value leaves the footer untouched.
        switch (state) {
            case 2: // 加载更多
                hintView.setText(loadMoreLabelRes);
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                // Clears a click handler left over from the error state, so a tap does nothing
                // here.
                footerView.setOnClickListener(null);
                break;
            case 3: //loading状态
                hintView.setText(loadingLabelRes);
                progressBar.setVisibility(View.VISIBLE);
                setFooterVisible(true);
                footerView.setOnClickListener(null);
                break;
            case 4: //没有更多
                hintView.setText(noMoreLabelRes);
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                footerView.setOnClickListener(null);
                break;
            case 5:  // 显示数据错误
                // TextUtils.isEmpty treats null and an empty string alike, so an unset or empty
                // custom message falls back to the colored default.
                if (TextUtils.isEmpty(errorMessage)) {
                    hintView.setText(errorSpannable);
                } else {
                    hintView.setText(errorMessage);
                }
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                // This is the only state that makes the footer clickable; the new
                // FooterClickListener routes taps to onLoadMoreClick.
                footerView.setOnClickListener(new FooterClickListener(this));
                break;
            default:
                break;
        }
    }

    public void onLoadMoreClick(View view) {
        // Switching to loading first also removes the click listener, so further taps cannot call
        // onLoadMore until the error state is set again. loadMoreListener must already be set, or
        // the next line throws NullPointerException.
        setState(3);
        loadMoreListener.onLoadMore();
    }

    @Override
    public void onPullMove(float moveX, float moveY) {
        // This method and the other header-side Footer methods below are forwarded with this
        // footer to RefreshHeaderHelper, which decides their effect.
        RefreshHeaderHelper.onPullMove(this, moveX, moveY);
    }

    @Override
    public int getRefreshHeight() {
        return RefreshHeaderHelper.getRefreshHeight(this);
    }

    @Override
    public void setRefreshListener(VSRecyclerView.RefreshListener listener) {
        RefreshHeaderHelper.setRefreshListener(this, listener);
    }

    @Override
    public boolean isRefreshing() {
        return RefreshHeaderHelper.isRefreshing(this);
    }

    @Override
    public void hideHeader() {
        RefreshHeaderHelper.hideHeader(this);
    }


    /**
     * @param visible true：显示footer，false：隐藏footer
     */
    public void setFooterVisible(boolean visible) {
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        if (visible) {
            // For example, a footerHeight of 0 gives defaultFooterHeight, and a footerHeight of
            // 120 gives 120.
            params.height = footerHeight > 0 ? footerHeight : defaultFooterHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            footerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding means GONE plus zero size, so the list keeps no space for the footer.
            footerView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // Setting the changed params again is what makes the view request a layout with the new
        // size.
        footerView.setLayoutParams(params);
    }
}
