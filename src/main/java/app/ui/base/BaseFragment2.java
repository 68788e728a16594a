/*
 * Base fragment that links each fragment to a ViewRequestBinder for click bindings and
 * disposables, tracks first load, and reports page stay time. onCreate marks the fragment created
 * and builds the binder, which dispatchEvent and onDestroy then use. setUserVisibleHint drives
 * firstLoad and the resume/pause stat hooks only after creation. Subclasses override
 * createPresenter, getPage and related getters, and supportStatPage to opt into stat reporting.
 */
package app.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.globals.AppGlobals;
import app.toast2.ToastUtil;

import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.statistics.StayTimeStat;

import java.util.HashMap;

public abstract class BaseFragment2 extends Fragment {

    /**
     * Start of the current visible period in epoch milliseconds; 0 means there is no open period
     * to report.
     */
    public long lastResumeTime;
    /**
     * created gates setUserVisibleHint until onCreate has run; firstLoaded keeps
     * setUserVisibleHint from calling firstLoad again on later visibility changes.
     */
    public boolean firstLoaded, created;

    public ViewRequestBinder presenter;

    public interface FragmentCallback {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        initPresenter();
    }


    private void initPresenter() {
        // A subclass binder is used if createPresenter returns one; otherwise a default
        // ViewRequestBinder is built, so presenter is non-null after onCreate.
        presenter = createPresenter();
        if (presenter == null) {
            presenter = new ViewRequestBinder();
        }
    }

    public ViewRequestBinder createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment already visible when its activity is created; hidden fragments load on
        // their first setUserVisibleHint(true).
        if (getUserVisibleHint()) firstLoad();
    }

    public void firstLoad() {
        firstLoaded = true;
    }

    public int getColorFrom(@ColorRes int resId) {
        return ContextCompat.getColor(getActivity(), resId);
    }

    public Drawable getDrawableFrom(@DrawableRes int resId) {
        return ContextCompat.getDrawable(getActivity(), resId);
    }

    /**
     * dispatch event
     *
     * @param disposable disposable object
     */
    public final void dispatchEvent(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Needs onCreate to have run, since presenter is assigned there.
        presenter.addDisposable(disposable);
    }

    /**
     * bind an onClick event.
     *
     * @param view    view
     * @param binding consumer
     */
    public void bindView(View view, io.reactivex.rxjava3.functions.Consumer<Object> binding) {
        if (presenter != null) presenter.onViewClick(view, binding);
    }

    public void showShortToast(String message) {
        // Uses the application context, so toasts still show when the fragment is detached.
        ToastUtil.showShort(AppGlobals.application, message);
    }

    public void showShortToast(@StringRes int message){
        ToastUtil.showShortRes(AppGlobals.application, message);
    }

    public void showLongToast(String message) {
        ToastUtil.showLong(AppGlobals.application, message);
    }

    public void showLongToast(@StringRes int message){
        ToastUtil.showLongRes(AppGlobals.application, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes everything collected through dispatchEvent; the cast below requires the
        // application object to be a BaseApplication.
        presenter.dispose();
        ((BaseApplication) AppGlobals.application).unregisterFragment(this);
    }

    /**
     * cancel current showing toast
     */
    public void cancelToast() {
        ToastUtil.cancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreate are ignored. True runs firstLoad once and reports a
        // resume; false reports a pause.
        if (created) {
            if (isVisibleToUser) {
                if (!firstLoaded) firstLoad();
                onFragmentResume();
            } else {
                onFragmentPause();
            }
        }
    }

    public void onFragmentResume() {
        onStatResume();
    }

    public void onFragmentPause() {
        onStatPause();
    }

    public HashMap<String, String> getStatParams() {
        return null;
    }

    public String getPage() {
        return "BaseFragment";
    }

    public String getRefer() {
        return null;
    }

    public String getFragmentTitle() {
        return "";
    }

    public String getOpenType() {
        return null;
    }

    public void onStatResume() {
        //开启埋点
        if (supportStatPage()) {
            // Stamped only when stat reporting is on. onStatPause reports the elapsed time, e.g. a
            // resume at 1000 and a pause at 4500 sends 3500.
            lastResumeTime = System.currentTimeMillis();
            StayTimeStat.onPageResume(getActivity(), getPage(), getOpenType(), getRefer(), getStatParams());
        }
    }

    public void onStatPause() {
        //关闭埋点
        if (supportStatPage() && lastResumeTime != 0) {
            StayTimeStat.onPagePause(getActivity(), getPage(), System.currentTimeMillis() - lastResumeTime, getOpenType(), getRefer(), getStatParams());
            lastResumeTime = 0;
        }
    }

    /**
     * Off by default; subclasses return true to have onStatResume and onStatPause report.
     */
    public boolean supportStatPage() {
        return false;
    }

    public void hideLoading() {
        // Does nothing when the host is not a BaseTitleActivity, including when detached and
        // getActivity() is null.
        if (getActivity() instanceof BaseTitleActivity) {
            ((BaseTitleActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void showLoading() {
        if (getActivity() instanceof BaseTitleActivity) {
            ((BaseTitleActivity) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public View inflateFrom(@LayoutRes int resId) {
        // Inflates with no parent, so layout params from the root's layout_ attributes are not
        // generated.
        return View.inflate(getActivity(), resId, null);
    }
}
