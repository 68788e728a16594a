/*
 * Gives typed access to the title, subtitle, logo and background views of the activity_splash
 * layout, and holds a SplashViewModel. Static factories inflate the layout or bind an existing
 * view, and each shorter overload fills in the default component. A subclass supplies
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    /**
     * Assigned only by the subclass's setViewModel. getViewModel returns null before that.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    @NonNull
    public ImageView backgroundView;
    @NonNull
    public ImageView logoView;
    @NonNull
    public TextView subtitleView;
    @NonNull
    public TextView titleView;

    /**
     * The parameter named logo is stored as logoView. Arguments must come in the order title,
     * subtitle, logo, background.
     */
    public SplashBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView logo, ImageView backgroundView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.logoView = logo;
        this.backgroundView = backgroundView;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_splash under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is created without a parent, so the caller must add it to a container, for
        // example via setContentView.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Used when the activity_splash view already exists and only needs its binding.
     */
    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of activity_splash.
        return (SplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
