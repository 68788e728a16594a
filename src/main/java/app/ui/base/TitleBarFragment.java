/*
 * Builds a fragment's view as a vertical stack of an optional title bar over a content area whose
 * content, loading, empty and error states are switched by a BaseLayoutManager. onCreateView
 * creates the root and inflates the title bar. It then wraps the content area in the manager and
 * registers itself for the manager's empty and error clicks. If the subclass reports a content
 * layout, it binds views reflectively and calls onCreateContent. The show and set methods delegate
 * to the manager and do nothing until onCreateView has created it; onDestroyView unbinds and then
 * asks the subclass to release its resources.
 */
package app.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import app.toolbar.ResourceIds;

import android.widget.ImageView;

import com.baidu.baike.R;
import butterknife.Unbinder;

import com.baidu.kc.framework.base.BaseLayoutManager;

/**
 * Subclasses must supply initPresenter, onCreateContent and releaseResources; title-bar presence
 * and back handling are optional overrides.
 */
public abstract class TitleBarFragment extends BaseFragment2 implements BaseLayoutManager.OnStateClickListener {
    /**
     * Null before onCreateView and whenever hasTitleBar() returns false, which is why setTitle and
     * setTitleRes test it before writing to titleText.
     */
    public RelativeLayout titleBar;

    public TextView titleText;

    /**
     * Kept even without a title bar, so getTitle and getFragmentTitle still report it.
     */
    public String title;

    public View backButton;

    /**
     * Created in onCreateView; every delegating method below checks it for null, so calls made
     * before the view exists are ignored.
     */
    public BaseLayoutManager layoutManager;

    /**
     * Set only when initPresenter() returns a positive layout id; otherwise it stays null and
     * onDestroyView skips unbind.
     */
    public Unbinder unbinder;

    public LinearLayout rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar ends up above the content because initTitleBar adds it before
        // contentLayout is added.
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        initTitleBar();

        LinearLayout contentLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootLayout.addView(contentLayout, layoutParams);

        layoutManager = new BaseLayoutManager(getActivity(), contentLayout);
        // Routes the manager's empty and error clicks to onEmptyClick and onErrorClick below.
        layoutManager.setListener(this);

        // initPresenter() is called twice, so it must return the same id each time; zero or a
        // negative value means no content layout, no binding and no onCreateContent call.
        if (initPresenter() > 0) {
            layoutManager.setContentLayout(initPresenter());

            // Binding happens before onCreateContent, so bound fields can be used there.
            // The subclass's generated X_ViewBinding(target, source) binds its fields, as
            // ButterKnife's own bind would.
            try {
                // Needs a class named after the runtime subclass plus _ViewBinding, with a
                // constructor taking exactly that subclass and a View. rootLayout is the source,
                // holding both title bar and content. A missing class or constructor makes
                // onCreateView throw.
                unbinder = (Unbinder) Class.forName(getClass().getName() + "_ViewBinding")
                        .getConstructor(getClass(), View.class).newInstance(this, rootLayout);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + getClass().getName(), e);
            }

            onCreateContent(inflater, container, savedInstanceState);
        }

        return rootLayout;
    }

    public abstract void onCreateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initPresenter();

    @Override
    public void onDestroyView() {
        // releaseResources runs last on every destroyed view, even when no binding was made.
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        releaseResources();
    }

    public abstract void releaseResources();

    @Override
    public void onErrorClick(View v) {
        onErrorViewClicked();
    }

    public void onEmptyViewClicked() {
    }

    public void onErrorViewClicked() {
    }

    @Override
    public void onEmptyClick(View v) {
        onEmptyViewClicked();
    }

    /**
     * May be called before onCreateView: the text is stored and only pushed to titleText once the
     * bar exists; titleText is non-null whenever titleBar is, since initTitleBar throws otherwise.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleBar != null) {
            titleText.setText(title);
        }
    }

    public void setTitleRes(@StringRes int titleId) {
        // getString needs the fragment to be attached to a context.
        this.title = getString(titleId);
        if (titleBar != null) {
            titleText.setText(title);
        }
    }

    public void setContentLayout(@LayoutRes int contentResId) {
        if (layoutManager != null) {
            layoutManager.setContentLayout(contentResId);
        }
    }

    public void setErrorLayout(@LayoutRes int errorResId) {
        if (layoutManager != null) {
            layoutManager.setErrorLayout(errorResId);
        }
    }

    public void setEmptyLayout(@LayoutRes int emptyResId) {
        if (layoutManager != null) {
            layoutManager.setEmptyLayout(emptyResId);
        }
    }

    /**
     * Each call re-applies R.layout.layout_common_empty before filling it. iconRes 0 keeps the
     * layout's own image. The text joins both strings with a newline, e.g. "Network error" and
     * "Tap to retry" show as two lines.
     */
    public void setErrorInfo(@DrawableRes int iconRes, @StringRes int summaryRes, @StringRes int actionRes) {
        if (layoutManager != null) {
            // The error view shows the icon and the two lines; its button retries.
            layoutManager.setErrorLayout(R.layout.layout_common_empty, R.id.btn_refresh);
            View errorView = layoutManager.getErrorView();
            if (iconRes != 0) {
                ((ImageView) errorView.findViewById(R.id.image_view)).setImageResource(iconRes);
            }
            ((TextView) errorView.findViewById(R.id.text_empty_content))
                    .setText(getString(summaryRes) + "\n" + getString(actionRes));
        }
    }

    public void setContentLayoutWithId(@LayoutRes int res, @IdRes int id) {
        if (layoutManager != null) {
            // Inflating with a null parent means the layout file's root layout params are not
            // applied.
            layoutManager.showViewWithId(LayoutInflater.from(getActivity()).inflate(res, null), id);
        }
    }

    public void setStateView(int stateView, View view) {
        if (layoutManager != null) {
            layoutManager.putView(stateView, view);
        }
    }

    @Override
    public String getFragmentTitle() {
        // Uses getTitle(), so an override changes this result; a null or empty title falls back to
        // the fully qualified class name, e.g. app.ui.home.HomeFragment.
        String title = getTitle();
        if (TextUtils.isEmpty(title)) {
            title = this.getClass().getName();
        }
        return title;
    }

    /**
     * Returns null before onCreateView, when no manager exists yet.
     */
    public BaseLayoutManager.ViewType getShowType() {
        if (layoutManager != null) {
            return layoutManager.getViewType();
        }
        return null;
    }

    public void setFullScreen(boolean isFull) {
        // Ignored when detached or windowless. Only the FLAG_FULLSCREEN bit changes: OR sets it,
        // AND with its complement clears it, and other window flags are kept; setAttributes writes
        // the change back.
        if (getActivity() != null && getActivity().getWindow() != null) {
            if (isFull) {
                final WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
            } else {
                final WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(attrs);
            }
        }
    }

    public RelativeLayout getTitleBar() {
        return titleBar;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Both back-button methods do nothing when there is no title bar or it lacks a btn_left view.
     */
    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
    }

    public void showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    public void showContentView() {
        if (layoutManager != null) {
            layoutManager.showContent();
        }
    }

    public void showErrorView() {
        if (layoutManager != null) {
            layoutManager.showError();
        }
    }

    public void showLoadingView() {
        if (layoutManager != null) {
            layoutManager.showLoading();
        }
    }

    public void showEmptyView() {
        if (layoutManager != null) {
            layoutManager.showEmpty();
        }
    }

    public void setViewWithId(View view, @IdRes int id) {
        if (layoutManager != null) {
            layoutManager.setViewWithId(view, id);
        }
    }

    public void setErrorView(View view) {
        if (layoutManager != null) {
            layoutManager.setErrorView(view);
        }
    }

    public void setEmptyView(View view) {
        if (layoutManager != null) {
            layoutManager.setEmptyView(view);
        }
    }

    public void setContentView(View contentView) {
        if (layoutManager != null) {
            layoutManager.setContentView(contentView);
        }
    }

    public void setShowType(BaseLayoutManager.ViewType type) {
        if (layoutManager != null) {
            layoutManager.setState(type);
        }
    }

    /**
     * When hasTitleBar() is false, titleBar, titleText and backButton all stay null.
     */
    public void initTitleBar() {
        if (!hasTitleBar()) {
            // override this method if don't want title bar
            return;
        }

        // Inflating with rootLayout as parent attaches the bar, so at this point it is the last
        // child and is fetched back by index; the cast requires the layout's root to be a
        // RelativeLayout.
        LayoutInflater.from(getActivity()).inflate(ResourceIds.LayoutIds.layout_base_title_bar, rootLayout);
        titleBar = (RelativeLayout) rootLayout.getChildAt(rootLayout.getChildCount() - 1);

        titleText = titleBar.findViewById(ResourceIds.IdRes2.text_base_bar_title);
        if (titleText == null) {
            throw new RuntimeException("title bar must has title or id must equals text_title");
        }

        // The back button is optional; when present, its clicks go to onBackClick.
        backButton = titleBar.findViewById(ResourceIds.IdRes2.btn_left);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    public void onBackClick(View v) {
        // do nothing, user could override
    }

    /**
     * Return false to build the fragment with content only.
     */
    public boolean hasTitleBar() {
        return true;
    }

}
