/*
 * Declares typed handles to the views of the fragment_auth_identity_change layout and leaves
 * binding the view model to a subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and it fills in
 * DataBindingUtil's default component when the caller passes none. The constructor stores the
 * views and the included toolbar binding that the subclass hands in. The view model is read back
 * through getViewModel once a subclass setter has stored it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel;

public abstract class AuthIdentityChangeBinding3 extends ViewDataBinding{


    /**
     * Only subclasses write this, through setViewModel; it is null until one is set, and
     * getViewModel returns it unchanged.
     */
    @Bindable
    protected AuthIdentityChangeViewModel viewModel;

    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public ConstraintLayout exampleContainer;

    @NonNull
    public ToolbarBinding toolbar;

    public AuthIdentityChangeBinding3 (Object _bindingComponent, View _root, int _localFieldCount,
                                          RelativeLayout rootLayout,
                                          RecyclerView recyclerView,
                                          ConstraintLayout exampleContainer,
                                          ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.exampleContainer = exampleContainer;
        this.toolbar = toolbar;
        // Registers the toolbar as a binding contained in this one, so its rebind requests go
        // through this parent binding instead of running on their own.
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static AuthIdentityChangeBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthIdentityChangeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToParent false, so the inflated root is detached and the
        // caller must add it to a view hierarchy.
        return (AuthIdentityChangeBinding3)ViewDataBinding.<AuthIdentityChangeBinding3>inflateInternal(inflater, R.layout.fragment_auth_identity_change, null, false, component);
    }

    public static AuthIdentityChangeBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthIdentityChangeBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_auth_identity_change instead of inflating a
        // new one.
        return (AuthIdentityChangeBinding3)ViewDataBinding.<AuthIdentityChangeBinding3>bind(component, view, R.layout.fragment_auth_identity_change);
    }

    @NonNull
    public static AuthIdentityChangeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // When container is non-null and attachToParent is false, the container only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static  AuthIdentityChangeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
                                              @Nullable Object component) {
        return (AuthIdentityChangeBinding3) ViewDataBinding.<AuthIdentityChangeBinding3>inflateInternal
                (inflater, R.layout.fragment_auth_identity_change, root, attachToParent, component);
    }

    /**
     * The subclass implementation also sets its view-model dirty bit and requests a rebind, so
     * views refresh after this call.
     */
    public abstract void setViewModel(@Nullable AuthIdentityChangeViewModel viewModel);

    @Nullable
    public AuthIdentityChangeViewModel getViewModel() {
        return viewModel;
    }

}
