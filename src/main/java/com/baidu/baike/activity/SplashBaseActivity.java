/*
 * A base screen for data-binding activities that builds the binding and view model, relays
 * view-model UI events to activity hooks, and handles back-key exit confirmation. In onCreate,
 * initParam runs first, then initBinding inflates the layout and resolves the view model, then
 * observeViewModel subscribes the inner observer classes to the view model's UI event streams, and
 * then the data and view hooks run. Subclasses supply the layout and binding variable id and may
 * override the no-op hooks. onDestroy undoes the bus registrations and unbinds the binding.
 */
package com.baidu.baike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.baidu.baike.R;
import com.baidu.baike.app.BaiKePreference;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.mobstat.StatService;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import app.toast2.ToastUtil;
import app.storage.RetryActions;
import app.globals.AppGlobals;
import app.ui.base.InitializableView;
import event.bus.EventBus;
import app.rxbus.RxBus;
import app.sp.SpHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class SplashBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements InitializableView {

    /**
     * Assigned in initBinding from DataBindingUtil.setContentView, so it is null until onCreate
     * has run.
     */
    public V binding;
    /**
     * Time in milliseconds of the last back press that showed the exit tip. Starting at 0 makes
     * the first press always show the tip.
     */
    public long lastBackPressTime;
    public VM viewModel;
    /**
     * The binding variable id from initVariableId, used to push the view model into the layout.
     */
    public int variableId;

    /**
     * <T extends ViewModel> 返回类型为VM<br>
     * Class<T> clazz 传入参数<br>
     */
    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> clazz) {
        // The provider is scoped to the given activity, so repeated calls with the same class
        // return the same instance for as long as that activity's view model store lives.
        return ViewModelProviders.of(activity).get(clazz);
    }

    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        variableId = initVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            // Without an override of createViewModel, the VM type is read from the direct
            // superclass's generic arguments. For a subclass declared as Foo extends
            // SplashBaseActivity<FooBinding, FooViewModel>, argument index 1 is FooViewModel.
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                // Falls back to the plain BaseViewModel when the direct superclass is not
                // parameterized, for example when a subclass extends another concrete subclass.
                modelClass = (Class<VM>) BaseViewModel.class;
            }
            viewModel = (VM) getViewModel(this, modelClass);
        }
        binding.setVariable(variableId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        // These two registrations tie the view model to this activity's lifecycle, so they must
        // run after viewModel is resolved above.
        viewModel.bindLifecycleProvider(this);
    }

    /**
     * 页面跳转
     */
    public void navigateTo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 页面跳转
     */
    public void navigateTo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle just starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * navigate fragment
     */
    public void navigateToFragment(String fqcn) {
        navigateToFragment(fqcn, null);
    }

    /**
     * navigate fragment
     */
    public void navigateToFragment(String fqcn, Bundle bundle) {
        // Fragments are hosted by ContainerActivity, which receives the fragment's fully qualified
        // class name under "fragment" and any arguments under "bundle".
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", fqcn);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public void onStatusChanged(String message) {

    }

    public boolean shouldConfirmExit() {
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }


    /**
     * The one-argument overload goes through showErrorToast, so it shows a short toast. The
     * two-argument overload below shows a long one.
     */
    public void showToast(@StringRes int resId) {
        showErrorToast(resId, Gravity.START);
    }

    public void showToast(@StringRes int resId, int gravity) {
        ToastUtil.showLongResGravity(AppGlobals.application, resId, gravity);
    }

    public void showToast(String message) {
        showErrorToast(message, Gravity.START);
    }

    public void showToast(String message, int gravity) {
        ToastUtil.showLongGravity(AppGlobals.application, message, gravity);
    }

    public void showErrorToast(@StringRes int resId, int gravity) {
        ToastUtil.showShortResGravity(AppGlobals.application, resId, gravity);
    }

    public void showErrorToast(String message, int gravity) {
        ToastUtil.showShortGravity(AppGlobals.application, message, gravity);
    }

    public void showInfoToast(@StringRes int resId) {
        // Info toasts use the long duration at Gravity.START. ToastObserver routes view-model
        // toast messages here.
        showToast(resId, Gravity.START);
    }

    public void showInfoToast(String message) {
        showToast(message, Gravity.START);
    }

    public void dismissLoading() {
        // Hides whichever toast ToastUtil is currently showing.
        ToastUtil.cancel();
    }

    public void onReload() {

    }

    @Override
    public void finish() {
        // Runs the hook before the activity finishes, on every finish path, including the double
        // back press and FinishObserver.
        onBeforeFinish();
        super.finish();
    }

    public void onBeforeFinish() {

    }

    public abstract int initVariableId();

    /**
     * Re-applies the current view model to the binding. A null view model leaves the binding
     * untouched.
     */
    public void bindViewModel() {
        if (viewModel != null) {
            binding.setVariable(variableId, viewModel);
        }
    }

    /**
     * Returning a non-null instance here skips the reflective type lookup in initBinding.
     */
    public VM createViewModel() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Requires viewModel to be set, so it can only be called after initBinding. Observers are
     * bound to this activity as lifecycle owner and stop receiving events when it is destroyed.
     */
    public void observeViewModel() {
        viewModel.getUiEvents().getStatusEvent().observe(this, new StatusObserver(this));

        viewModel.getUiEvents().getReloadEvent().observe(this, new ReloadObserver(this));

        viewModel.getUiEvents().getToastEvent().observe(this, new ToastObserver(this));

        viewModel.getUiEvents().getStartActivityEvent().observe(this, new NavigateObserver(this));

        viewModel.getUiEvents().getStartFragmentEvent().observe(this, new FragmentObserver(this));

        viewModel.getUiEvents().getFinishEvent().observe(this, new FinishObserver(this));

        viewModel.getUiEvents().getBackPressedEvent().observe(this, new BackPressObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the layout is inflated. The order after it matters: observers are
        // attached before initData, so events posted during data loading are delivered.
        initParam();
        initBinding(savedInstanceState);
        observeViewModel();
        initData();
        initViewObservable();
        viewModel.onActivityCreated();
        if (isEventBusEnabled()) {
            RxBus.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus before the null check below.
        EventBus.getInstance().unregister(viewModel);
        if (viewModel != null) {
            viewModel.onActivityDestroyed();
        }
        if (isEventBusEnabled()) {
            RxBus.getInstance().unregister(this);
        }
        if (binding != null) {
            binding.unbind();
        }
        // Releases any retry actions registered against this activity.
        RetryActions.unregister(this);
        RetryActions.clear(this);
    }


    public boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A subclass that returns true from handleBackPressed consumes the key before the
            // exit-confirmation logic runs.
            boolean handled = handleBackPressed();
            if (handled) {
                return true;
            }

            if (shouldConfirmExit()) {
                long curTime = System.currentTimeMillis();
                // Two presses within two seconds finish the screen. A press at 10000 ms shows the
                // tip and records 10000. A press at 11500 ms (1500 ms later) finishes. A press at
                // 12600 ms (2600 ms later) would instead show the tip again.
                if ((curTime - lastBackPressTime) > 2000) {
                    showToast(R.string.base_activity_exit_tip);
                    lastBackPressTime = curTime;
                } else {
                    finish();
                }
                // The key is consumed in both branches, so the default back behaviour is skipped
                // whenever exit confirmation is on.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Statistics page tracking is reported only after the user has accepted the agreement,
        // which is read from shared preferences on every pause and resume.
        if (SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT)) {
            StatService.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT)) {
            StatService.onResume(this);
        }
    }


    /**
     * Each inner observer keeps the activity it was given and forwards a view-model event to the
     * matching public hook, so subclasses change behaviour by overriding the hook, not the
     * observer.
     */
    public class StatusObserver implements Observer<String> {

        final SplashBaseActivity activity;

        public StatusObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable String status) {
            handleStatus(status);
        }

        public void handleStatus(@Nullable String status) {
            activity.onStatusChanged(status);
        }
    }

    public class ReloadObserver implements Observer<Void> {

        final SplashBaseActivity activity;

        public ReloadObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Void reload) {
            handleReload(reload);
        }

        public void handleReload(@Nullable Void reload) {
            activity.onReload();
        }
    }

    public class ToastObserver implements Observer<String> {

        final SplashBaseActivity activity;

        public ToastObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable String toast) {
            handleToast(toast);
        }

        public void handleToast(@Nullable String toast) {
            activity.showInfoToast(toast);
        }
    }

    public class NavigateObserver implements Observer<Map<String, Object>> {

        final SplashBaseActivity activity;

        public NavigateObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Map<String, Object> params) {
            handleNavigation(params);
        }

        /**
         * Expects the map to carry the target activity class under CLASS and an optional Bundle
         * under BUNDLE. A missing bundle leads to navigation with no extras.
         */
        public void handleNavigation(@Nullable Map<String, Object> params) {
            Class<?> to = (Class<?>) params.get(BaseViewModel.ParamKeys.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParamKeys.BUNDLE);
            activity.navigateTo(to, bundle);
        }
    }

    public class FragmentObserver implements Observer<Map<String, Object>> {

        final SplashBaseActivity activity;

        public FragmentObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Map<String, Object> params) {
            handleFragmentNavigation(params);
        }

        public void handleFragmentNavigation(@Nullable Map<String, Object> params) {
            // The FRAGMENT entry must be the fragment's fully qualified class name, which is
            // forwarded to ContainerActivity.
            String fqcn = (String) params.get(BaseViewModel.ParamKeys.FRAGMENT);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParamKeys.BUNDLE);
            activity.navigateToFragment(fqcn, bundle);
        }
    }

    public class FinishObserver implements Observer<Void> {

        final SplashBaseActivity activity;

        public FinishObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Void aVoid) {
            handleFinish(aVoid);
        }

        public void handleFinish(@Nullable Void aVoid) {
            activity.finish();
        }
    }

    public class BackPressObserver implements Observer<Void> {

        final SplashBaseActivity activity;

        public BackPressObserver(SplashBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Void aVoid) {
            handleBack(aVoid);
        }

        public void handleBack(@Nullable Void aVoid) {
            // Routes through onBackPressed rather than onKeyDown, so handleBackPressed and the
            // exit confirmation are not applied to view-model-triggered back events.
            activity.onBackPressed();
        }
    }
}
