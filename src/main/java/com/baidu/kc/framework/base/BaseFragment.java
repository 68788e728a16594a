/*
 * Generic base for data-bound fragments whose view model is either supplied by a subclass or
 * created from the subclass's type argument. onCreateView inflates the subclass's layout and wraps
 * it in a layout manager that switches between content, loading, empty and error states.
 * onViewCreated then binds the view model, subscribes to its UI events, and runs the subclass
 * hooks initData and initViewObservable before telling the view model the view is ready. Those UI
 * events drive dialogs, toasts, navigation, finishing and back presses on this fragment, while
 * visibility and stay-time hooks report page start, end and duration to analytics when enabled.
 */
package com.baidu.kc.framework.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.kc.statistics.StayTimeStat;
import com.baidu.mobstat.StatService;

import app.globals.AppGlobals;
import app.ui.base.InitializableView;
import event.bus.EventBus;
import shared.common.core.res.R;
import app.toast2.ToastUtil;
import app.storage.StatusBarUtil;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment
        implements InitializableView, BaseAACLayoutManager.OnStateClickListener {
    
    public V binding;
    public VM viewModel;
    public BaseAACLayoutManager mLayoutManager;
    /**
     * Binding variable id under which the view model is set; taken from initVariableId and reused
     * by refreshLayout.
     */
    public int viewModelId;
    /**
     * Set by firstLoad; setUserVisibleHint calls firstLoad only while this is false.
     */
    public boolean isFirstLoad;
    /**
     * Start time in milliseconds of the open stay-time session; zero means no session is open, so
     * onStatPause reports at most once per onStatResume.
     */
    public long mStayTime;
    /**
     * Set in onCreate; until then setUserVisibleHint only forwards to the superclass, so earlier
     * visibility changes fire no page callbacks.
     */
    public boolean isInitDone;

    /**
     * Returns the layout resource id that onCreateView hands to data binding.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Must return the id of a variable declared in the layout, because binding.setVariable
     * attaches the view model through it.
     */
    public abstract int initVariableId();

    @Override
    public void initParam() {
    }

    public boolean isBackPressed() {
        return false;
    }

    public boolean supportTintStatusBar() {
        return false;
    }

    /**
     * May return null when the layout has no placeholder; initStatusBar checks for that.
     */
    public View getStatusBarView() {
        return binding.getRoot().findViewById(R.id.status_bar_placeholder);
    }

    /**
     * Acts only when the subclass opts in and the placeholder exists: it tints the status bar,
     * then sizes the placeholder to the platform's status bar height dimension so content starts
     * below it.
     */
    private void initStatusBar() {
        if (supportTintStatusBar() && getStatusBarView() != null) {
            StatusBarUtil.setStatusBarTint(getActivity(), 0, null);
            ViewGroup.LayoutParams lp = getStatusBarView().getLayoutParams();
            lp.height = getResources()
                    .getDimensionPixelSize(
                            getResources().getIdentifier("status_bar_height", "dimen", "android"));
            getStatusBarView().setLayoutParams(lp);
        }
    }


    /**
     * Must run after onCreateView, because it writes into binding.
     */
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        viewModel = (VM) initViewModel();
        if (viewModel == null) {
            // Falls back to the view model type declared as the subclass's second type argument
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // If the direct superclass carries no type arguments, the plain BaseViewModel type is
            // created instead.
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Order matters: the layout receives the view model first, then the view model observes
        // this fragment's lifecycle and gets a reference to the fragment.
        binding.setVariable(viewModelId, viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.attachFragment(this);
    }

    /**
     * Returning null, the default, makes initViewDataBinding create the view model through
     * ViewModelProviders.
     */
    public VM initViewModel() {
        return null;
    }

    
    /**
     * Scoped to the given fragment, so repeated calls with the same class return the same instance
     * for as long as that fragment's store lives.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    public void onEmptyViewClicked() {
    }

    public void onErrorViewClicked() {
    }

    public void onSoftInputShow() {
    }

    /**
     * Reports a page end under getFragmentTitle; setUserVisibleHint calls it when the fragment
     * becomes hidden.
     */
    public void onFragmentPause() {
        StatService.onPageEnd(getActivity(), getFragmentTitle());
    }

    public void firstLoad() {
        isFirstLoad = true;
    }

    public void onFragmentResume() {
        StatService.onPageStart(getActivity(), getFragmentTitle());
    }

    public HashMap<String, String> getStatParams() {
        return null;
    }
    
    /**
     * Does nothing unless supportStatPage is true. A session resumed at 10000 ms and paused at
     * 13500 ms reports 3500 ms; resetting to zero stops a second pause from reporting again.
     */
    public void onStatPause() {
        if (!supportStatPage()) {
            return;
        }
        if (mStayTime != 0) {
            long duration = System.currentTimeMillis() - mStayTime;
            StayTimeStat.onPagePause(getActivity(), getPage(), duration,
                    getOpenType(), getRefer(), getStatParams());
            mStayTime = 0;
        }
    }

    /**
     * A second call before onStatPause simply restarts the timer.
     */
    public void onStatResume() {
        if (!supportStatPage()) {
            return;
        }
        mStayTime = System.currentTimeMillis(); 
        StayTimeStat.onPageResume(getActivity(), getPage(), getOpenType(),
                getRefer(), getStatParams());
    }

    public String getPage() {
        return "BaseFragment";
    }

    public String getOpenType() {
        return null;
    }

    public boolean supportStatPage() {
        return false;
    }

    public String getRefer() {
        return null;
    }

    public String getFragmentTitle() {
        return "";
    }

    /**
     * After onCreate, becoming visible triggers firstLoad once and then a page start, while
     * becoming hidden triggers a page end.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isInitDone) {
            return;
        }

        if (isVisibleToUser) {
            if (!isFirstLoad) {
                firstLoad();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.onViewReady();
        initStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Calls firstLoad whenever the fragment is already visible here; unlike
        // setUserVisibleHint, this path does not check isFirstLoad.
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            firstLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; the view returned to the framework is the
        // layout manager's container, not the binding root.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater,container,savedInstanceState), container, false);
        mLayoutManager = new BaseAACLayoutManager(getActivity(), binding.getRoot());
        mLayoutManager.setListener(this);
        return mLayoutManager.getContainer();
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initParam so visibility hints that arrive after creation are handled.
        isInitDone = true;
        initParam();
    }

    /**
     * Re-sets the view model on the binding; does nothing before a view model exists.
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseApplication) AppGlobals.application).unregisterFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister(viewModel);
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Every observer is tied to the view lifecycle owner, so it stops with the view and is added
     * again on the next onViewCreated. Activity launches go through ActivityLaunchObserver,
     * container launches through openFromMap, and dismiss, finish and back-press events carry no
     * value.
     */
    public void registorUIChangeLiveDataCallBack() {
        viewModel.getUiEvents().getShowDialogEvent().observe(getViewLifecycleOwner(),
                this::showDialogMessage);

        viewModel.getUiEvents().getDismissDialogEvent().observe(getViewLifecycleOwner(),
                this::dismissDialogOnEvent);

        viewModel.getUiEvents().getToastEvent().observe(getViewLifecycleOwner(),
                this::showLongToastText);

        viewModel.getUiEvents().getActivityLaunchEvent().observe(getViewLifecycleOwner(),
                new ActivityLaunchObserver(this));

        viewModel.getUiEvents().getContainerLaunchEvent().observe(getViewLifecycleOwner(),
                this::openFromMap);

        viewModel.getUiEvents().getFinishEvent().observe(getViewLifecycleOwner(),
                this::finishActivityOnEvent);

        viewModel.getUiEvents().getBackPressEvent().observe(getViewLifecycleOwner(),
                this::backPressOnEvent);
    }


    /**
     * Empty hooks that receive the view model's dialog events; subclasses override them to show
     * and hide a dialog.
     */
    public void dismissDialog() {
    }

    public void showDialog(String message) {
    }

    public void showDialogMessage(String message) {
        showDialog(message);
    }

    public int getColorFrom(@ColorRes int id) {
        return ContextCompat.getColor(getActivity(), id);
    }

    public Drawable getDrawableFrom(@DrawableRes int res) {
        return ContextCompat.getDrawable(getActivity(), res);
    }

    public View inflateFrom(@LayoutRes int layoutId) {
        return View.inflate(getActivity(), layoutId, null);
    }

    @Override
    public void onEmptyClick(View view) {
        onEmptyViewClicked();
    }

    /**
     * Null until onCreateView has created the layout manager.
     */
    public BaseAACLayoutManager.ViewType getShowType() {
        return mLayoutManager != null ? mLayoutManager.getViewType() : null;
    }

    /**
     * Each show method is skipped silently before onCreateView.
     */
    public void showContentView() {
        if (mLayoutManager != null) {
            mLayoutManager.showContent();
        }
    }

    public void showLoadingView() {
        if (mLayoutManager != null) {
            mLayoutManager.showLoading();
        }
    }

    public void showEmptyView() {
        if (mLayoutManager != null) {
            mLayoutManager.showEmpty();
        }
    }

    public void showErrorView() {
        if (mLayoutManager != null) {
            mLayoutManager.showError();
        }
    }

    @Override
    public void onErrorClick(View view) {
        onErrorViewClicked();
    }

    public void showShortToast(String msg) {
        // Toasts use the global application context rather than the activity.
        ToastUtil.showShort(AppGlobals.application, msg);
    }

    public void showShortToast(@StringRes int resId) {
        ToastUtil.showShort(AppGlobals.application, resId);
    }

    public void showLongToast(String msg) {
        ToastUtil.showLong(AppGlobals.application, msg);
    }

    public void showLongToastText(String msg) {
        showLongToast(msg);
    }

    public void showLongToast(@StringRes int resId) {
        ToastUtil.showLong(AppGlobals.application, resId);
    }

    public void cancelToast() {
        ToastUtil.cancel();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Expects the fragment name under NavKeys.FRAGMENT and an optional bundle under
     * NavKeys.BUNDLE.
     */
    public void openFromMap(Map<String, Object> map) {
        startContainerActivity((String) map.get(BaseViewModel.NavKeys.FRAGMENT),
                (Bundle) map.get(BaseViewModel.NavKeys.BUNDLE));
    }

    public void dismissDialogOnEvent(Void v) {
        dismissDialog();
    }

    public void finishActivityOnEvent(Void v) {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        // With a null bundle, the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * ContainerActivity gets the fragment name under the extra "fragment" and, when given, the
     * arguments as a nested bundle under "bundle", unlike startActivity, which merges them into
     * the intent's extras.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void backPressOnEvent(Void v) {
        // Goes through the activity's own back handling, the same as a user back press.
        getActivity().onBackPressed();
    }

}
