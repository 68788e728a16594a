/*
 * Binding for the add-identity fragment layout: it holds the content layout, container layout,
 * recycler view and the included toolbar's binding, plus a bindable view model. The inflate
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads end in ViewDataBinding.inflateInternal for
 * R.layout.fragment_auth_add_identity, and bind follows the same route through
 * ViewDataBinding.bind. getViewModel and each static factory first offer the call to the static
 * interceptor and return its result when that result is non-null.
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
import com.baidu.eureka.page.authentication.identify.AuthAddIdentityViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class FragmentAuthAddIdentityBinding extends ViewDataBinding {
    /**
     * Read at the start of getViewModel and the static factories; when null, or when it returns a
     * null InterceptResult, the method runs its own body, otherwise the result's value is returned
     * instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public RelativeLayout contentLayout;
    @NonNull
    public ConstraintLayout containerLayout;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public ToolbarBinding titleBarBinding;
    /**
     * Read back by getViewModel; this class never assigns it itself, leaving that to setViewModel
     * implementations.
     */
    @Bindable
    protected AuthAddIdentityViewModel viewModel;

    public abstract void setViewModel(@Nullable AuthAddIdentityViewModel authAddIdentityViewModel);

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots this
     * binding can register; the views are stored as given, so callers must pass views from the
     * matching layout.
     */
    public FragmentAuthAddIdentityBinding(Object dataBindingComponent, View root, int localFieldCount, RelativeLayout contentLayout, RecyclerView recyclerView, ConstraintLayout containerLayout, ToolbarBinding titleBarBinding) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.titleBarBinding = titleBarBinding;
        // Makes this binding the toolbar binding's container, so the toolbar's pending bindings
        // run as part of this binding's execution rather than on their own.
        setContainedBinding(this.titleBarBinding);
    }

    @Nullable
    public AuthAddIdentityViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (AuthAddIdentityViewModel) invokeV.objValue;
            }
        }
        // Reached when there is no interceptor or it returned null.
        return this.viewModel;
    }

    @NonNull
    public static FragmentAuthAddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (FragmentAuthAddIdentityBinding) invokeLLZ.objValue;
            }
        }
        // Same as the four-argument overload, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthAddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
            if (invokeCommon != null) {
                return (FragmentAuthAddIdentityBinding) invokeCommon.objValue;
            }
        }
        // The inflated hierarchy is added to root only when attachToRoot is true; root may be
        // null, in which case nothing is attached.
        return (FragmentAuthAddIdentityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_add_identity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthAddIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (FragmentAuthAddIdentityBinding) invokeL.objValue;
            }
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthAddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (FragmentAuthAddIdentityBinding) invokeLL.objValue;
            }
        }
        // Inflates with no parent and no attachment, so the caller must add the returned binding's
        // root view to a hierarchy itself.
        return (FragmentAuthAddIdentityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_add_identity, null, false, component);
    }

    public static FragmentAuthAddIdentityBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, null, view);
            if (invokeL != null) {
                return (FragmentAuthAddIdentityBinding) invokeL.objValue;
            }
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthAddIdentityBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (FragmentAuthAddIdentityBinding) invokeLL.objValue;
            }
        }
        // Wraps views already inflated from the fragment_auth_add_identity layout instead of
        // creating new ones.
        return (FragmentAuthAddIdentityBinding) ViewDataBinding.bind(component, view, R.layout.fragment_auth_add_identity);
    }
}
