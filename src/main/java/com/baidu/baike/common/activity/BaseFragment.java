package com.baidu.baike.common.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.baike.R;

import java.util.ArrayList;
import java.util.List;

import app.eventbus2.ResultListener;
import app.rxbus.KeyValueEntry;
import app.rxbus.RxBus;
import butterknife.ButterKnife;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The base of the older version's fragments: the layout of getLayoutId (under the title bar when
 * isTitleVisible) bound by ButterKnife, the page hooks (onPageResume when resumed, onVisible when
 * shown again), listeners of the app's event keys (RxBus: 1000 signed in, 1001 signed out, 1002
 * account updated...) for as long as the view lives, and the presenter's requests dropped with it.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private final CompositeDisposable mListeners = new CompositeDisposable();
    private Dialog mLoading;

    protected abstract int getLayoutId();

    /** After the layout is bound. */
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected boolean isTitleVisible() {
        return true;
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    /** Each time the page is resumed. */
    protected void onPageResume() {
    }

    /** Each time the page is shown again after being hidden. */
    protected void onVisible() {
    }

    /** Each time the page is hidden. */
    protected void onInvisible() {
    }

    /** Once the view is made: the page's first data. */
    protected void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        if (isTitleVisible()) {
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            inflater.inflate(R.layout.layout_base_title_bar, page, true);
            page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = page;
        } else {
            rootView = content;
        }
        ButterKnife.bind(this, rootView);
        onViewCreated(inflater, container, savedInstanceState);
        loadData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        } else if (!isVisibleToUser && isResumed()) {
            onInvisible();
        }
    }

    /** The listener hears each of these event keys, on the main thread, while the view lives. */
    protected void addListener(final ResultListener listener, int... keys) {
        mListeners.add(listen(listener, keys));
    }

    /** The listener gets the bus messages (app.rxbus) of the given keys on the main thread until disposed. */
    public static Disposable listen(final ResultListener listener, int... keys) {
        final List<Integer> wanted = new ArrayList<>();
        for (int key : keys) {
            wanted.add(key);
        }
        return RxBus.getInstance().subject
                .ofType(KeyValueEntry.class)
                .filter(entry -> wanted.contains(entry.key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> listener.onResult(entry.key, entry.value instanceof Bundle
                        ? (Bundle) entry.value : null));
    }

    /** A spinning wheel over the page until hideLoading. */
    protected void showLoading() {
        if (mLoading == null) {
            mLoading = new Dialog(requireContext());
            mLoading.setContentView(new ProgressBar(requireContext()));
        }
        mLoading.show();
    }

    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /** A layout inflated on its own, to be added to the page by the caller. */
    protected View inflateView(int layoutId) {
        return LayoutInflater.from(requireContext()).inflate(layoutId, null);
    }

    /** The content has come: any loading wheel goes. */
    protected void showContent() {
        hideLoading();
    }

    protected void showToast(@StringRes int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void bindClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    protected Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        mListeners.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().dispose();
        }
    }
}
