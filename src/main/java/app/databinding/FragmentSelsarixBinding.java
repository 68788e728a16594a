package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SelsarixViewModel;
import com.baidu.kc.widget.tab.PagerSlidingTabStrip;
import com.baidu.kc.widget.viewpager.FixedViewPager;

/**
 * Binding for fragment_selsarix: the tab strip, the divider under it and the pager of the two
 * entry tabs, with one bindable viewModel; UserTabsBinding supplies setViewModel.
 */
public abstract class FragmentSelsarixBinding extends ViewDataBinding {

    @NonNull
    public View divider;

    @NonNull
    public PagerSlidingTabStrip tabStrip;

    @NonNull
    public FixedViewPager viewPager;

    @Bindable
    protected SelsarixViewModel viewModel;

    public FragmentSelsarixBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View divider,
                                   PagerSlidingTabStrip tabStrip,
                                   FixedViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SelsarixViewModel viewModel);

    @Nullable
    public SelsarixViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSelsarixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelsarixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelsarixBinding>inflateInternal(inflater, R.layout.fragment_selsarix, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentSelsarixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelsarixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelsarixBinding>inflateInternal(inflater, R.layout.fragment_selsarix, null,
                false, component);
    }

    public static FragmentSelsarixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelsarixBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelsarixBinding) ViewDataBinding.bind(component, view, R.layout.fragment_selsarix);
    }
}
