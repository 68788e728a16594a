package com.baidu.kc.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.baidu.baike.R;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import app.toast2.ToastUtil;
import app.ui.base.InitializableView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The base of a data-binding screen: it inflates the layout that initContentView names, binds the
 * view model (the second type argument, unless createViewModel gives one) to the variable that
 * initVariableId names, and carries out the view model's UI events.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity
        implements InitializableView {

    public V binding;
    public VM viewModel;
    public int viewModelId;
    public long lastBackPressTime;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM createViewModel() {
        return null;
    }

    /** A first back press only shows a tip when this is true; a second within 2 s finishes. */
    public boolean allowDoubleClickExit() {
        return false;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.onActivityCreated();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.bindLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UiEvents events = viewModel.getUiEvents();
        events.getToastEvent().observe(this, message -> ToastUtil.showShort(this, (String) message));
        events.getStartActivityEvent().observe(this, params -> {
            Map<String, Object> map = (Map<String, Object>) params;
            startActivity((Class<?>) map.get(BaseViewModel.ParamKeys.CLASS),
                    (Bundle) map.get(BaseViewModel.ParamKeys.BUNDLE));
        });
        events.getStartFragmentEvent().observe(this, params -> {
            Map<String, Object> map = (Map<String, Object>) params;
            startContainerActivity((String) map.get(BaseViewModel.ParamKeys.FRAGMENT),
                    (Bundle) map.get(BaseViewModel.ParamKeys.BUNDLE));
        });
        events.getFinishEvent().observe(this, v -> finish());
        events.getBackPressedEvent().observe(this, v -> onBackPressed());
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && allowDoubleClickExit()) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime > 2000) {
                ToastUtil.showShort(this, R.string.base_activity_exit_tip);
                lastBackPressTime = now;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onActivityDestroyed();
        }
        if (binding != null) {
            binding.unbind();
        }
    }
}
