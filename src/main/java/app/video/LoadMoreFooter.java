/*
 * Builds and drives the load-more footer of a VSRecyclerView list. The constructor works out a
 * 57dp default height, then inflates the layout. setState then switches the hint text, spinner and
 * click handling among four states: 2 can load more, 3 loading, 4 no more, 5 error. Label
 * resources and a custom error text sit in fields that setState reads on each call, so the setters
 * take effect on the next state change. In the error state a tap retries: it shows loading, then
 * calls the load-more listener.
 */
package app.video;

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

import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class LoadMoreFooter implements VSRecyclerView.FooterView {

    /**
     * Height supplied from outside; zero or less makes setFooterVisible use defaultHeight.
     */
    public int footerHeight = 0;
    public int defaultHeight = 0;

    public TextView hintText;
    public ProgressBar progressBar;
    public View root;

    public @StringRes
    int loadingLabelRes;
    public @StringRes int noMoreLabelRes;
    public @StringRes int loadMoreLabelRes;
    /**
     * Custom error message; when null or empty, the error state shows errorHint instead.
     */
    public String errorText;
    /**
     * Default error message, with its last four characters colored red.
     */
    public SpannableStringBuilder errorHint;

    /**
     * Called by onRetryClick, so it must be set before the footer can reach the error state and be
     * tapped.
     */
    public VSRecyclerView.OnLoadMoreListener listener;
    public Context context;

    public LoadMoreFooter(Context context) {
        // Computed before inflating because inflateFooter uses defaultHeight for the root's layout
        // params.
        defaultHeight = DensityUtils.dipToPx(context, 57.0F);
        inflateFooter(context);
    }

    public void inflateFooter(Context context) {
        root = View.inflate(context, R.layout.layout_video_list_refresh_footer, null);
        hintText = root.findViewById(R.id.text_refresh_hint);
        progressBar = root.findViewById(R.id.loading_progress);

        // Starts on the loading text; from here on, setState reads the resource fields assigned
        // below.
        hintText.setText(R.string.recyclerview_loading_label);
        loadingLabelRes = R.string.recyclerview_loading_label;
        loadMoreLabelRes = R.string.recyclerview_load_more_label;
        noMoreLabelRes = R.string.recyclerview_no_more_label;

        String errorLabel = context.getString(R.string.recyclerview_load_more_error);
        errorHint = new SpannableStringBuilder();
        errorHint.append(context.getString(R.string.recyclerview_load_more_error));
        // Colors the last four characters, so the error string needs at least four characters or
        // the start index goes negative; EXCLUSIVE_INCLUSIVE would also color text appended at the
        // end.
        errorHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_red_primary)),
                errorLabel.length() - 4,
                errorLabel.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Gives root explicit params so setFooterVisible can fetch and change them through
        // getLayoutParams.
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                defaultHeight
        ));
    }

    /**
     * Only stored; the view is resized the next time setState makes the footer visible.
     */
    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    @Override
    public View getFooterView() {
        return root;
    }

    /**
     * Only stored; the text shown changes the next time setState(3) runs.
     */
    public void setLoadingLabel(@StringRes int loadingLabelRes) {
        this.loadingLabelRes = loadingLabelRes;
    }

    public void setNoMoreLabel(@StringRes int noMoreLabelRes) {
        this.noMoreLabelRes = noMoreLabelRes;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setLabelRes(@StringRes int loadingLabelRes, @StringRes int noMoreLabelRes) {
        this.loadingLabelRes = loadingLabelRes;
        this.noMoreLabelRes = noMoreLabelRes;
    }

    @Override
    public void setOnLoadMoreListener(VSRecyclerView.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setState(int newState) {
        // Any state besides 2 to 5 leaves the view exactly as it was.
        switch (newState) {
            case 2:
                // 重置状态为可加载
                hintText.setText(loadMoreLabelRes);
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                // Removes a retry listener left over from the error state.
                root.setOnClickListener(null);
                break;
            case 3:
                // 加载中状态
                hintText.setText(loadingLabelRes);
                progressBar.setVisibility(View.VISIBLE);
                setFooterVisible(true);
                root.setOnClickListener(null);
                break;
            case 4:
                // 没有更多状态
                hintText.setText(noMoreLabelRes);
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                root.setOnClickListener(null);
                break;
            case 5:
                // 加载出错状态
                if (TextUtils.isEmpty(errorText)) {
                    hintText.setText(errorHint);
                } else {
                    hintText.setText(errorText);
                }
                progressBar.setVisibility(View.GONE);
                setFooterVisible(true);
                // A fresh listener each time the error state is entered, so a tap calls
                // onRetryClick on this footer.
                root.setOnClickListener(new FooterRetryClickListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Switches to loading first, which also removes the retry listener, so a second tap cannot
     * start another load.
     */
    public void onRetryClick(View view) {
        setState(3);
        listener.onLoadMore();
    }

    public void setFooterVisible(boolean visible) {
        // Changes the params already on root and sets them again so the parent lays the view out
        // anew.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (visible) {
            // Example: with footerHeight 0 at density 3, the height is the 57dp default, 171px.
            params.height = footerHeight > 0 ? footerHeight : defaultHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
            // Hiding also collapses the params to 0x0, as well as setting GONE.
            params.height = 0;
            params.width = 0;
        }
        root.setLayoutParams(params);
    }
}
