/*
 * Gives typed access to the container, title and FixedViewPager of the layout_swan_app layout,
 * with a SecondVideoList as its bound model. The static inflate and bind factories resolve the
 * layout by its id and funnel into overloads taking a binding component. The shorter overloads
 * fill in the default component. A subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.list.SecondVideoList;
import com.baidu.baike.R;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public abstract class SwanAppBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel. It is null until then.
     */
    @Bindable
    protected SecondVideoList mViewModel;

    @NonNull
    public LinearLayout containerLayout;
    @NonNull
    public TextView titleView;
    @NonNull
    public FixedViewPager viewPager;

    /**
     * The views must be passed in the order container, title, view pager, matching the fields they
     * fill.
     */
    public SwanAppBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, TextView titleView, FixedViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SecondVideoList viewModel);

    @Nullable
    public SecondVideoList getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SwanAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwanAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_swan_app and attaches it to root only if attachToRoot is true.
        return ViewDataBinding.<SwanAppBinding>inflateInternal(inflater, R.layout.layout_swan_app, root, attachToRoot, component);
    }

    @NonNull
    public static SwanAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwanAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<SwanAppBinding>inflateInternal(inflater, R.layout.layout_swan_app, null, false, component);
    }

    public static SwanAppBinding bind(@NonNull View view) {
        // Binds an already inflated layout_swan_app root view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwanAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of layout_swan_app.
        return (SwanAppBinding) ViewDataBinding.bind(component, view, R.layout.layout_swan_app);
    }
}
