/*
 * Abstract data-binding class for the authentication example fragment layout. It holds four views
 * taken from the inflated layout and a bindable view model. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_auth_example, and they fill in the default binding component when the caller
 * gives none. Each method first asks the static interceptor $ic: a non-null result from it
 * replaces the method's normal outcome, and otherwise the normal body runs. A concrete subclass
 * must supply setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthExampleViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class AuthExampleFragmentBinding extends ViewDataBinding {
    /**
     * Static interceptor shared by all instances of this class; while it is null, every method
     * runs its own body.
     */
    public static Interceptable $ic;
    /**
     * Per-instance slot for the interceptor runtime; being transient, it is skipped by Java
     * serialization.
     */
    public transient FieldHolder $fh;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final VSRecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Backing field returned by getViewModel; nothing in this class assigns it, so it stays null
     * until a subclass's setViewModel stores a model.
     */
    @Bindable
    protected AuthExampleViewModel mViewModel;

    public AuthExampleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView backButton, VSRecyclerView recyclerView,
        ConstraintLayout rootLayout) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Left abstract so the concrete subclass decides how storing a model marks the binding dirty
     * and triggers a rebind.
     */
    public abstract void setViewModel(@Nullable AuthExampleViewModel viewModel);

    @Nullable
    public AuthExampleViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null result short-circuits; a null result falls through to the stored
            // field, as in every method below.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (AuthExampleViewModel) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static AuthExampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // Goes to the two-argument overload, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // Passes the default component to the four-argument overload; with attachToRoot true the
        // inflated layout is added to root, and with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // The layout id ties this binding to fragment_auth_example; inflateInternal returns the
        // binding the data-binding mapper creates for that layout, typed as this class.
        return ViewDataBinding.<AuthExampleFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_example, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // With a null parent and attachToRoot false, LayoutInflater ignores the layout params
        // declared on the root element, so the caller must set them when adding the view.
        return ViewDataBinding.<AuthExampleFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_example, null, false, component);
    }

    public static AuthExampleFragmentBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthExampleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (AuthExampleFragmentBinding) result.objValue;
            }
        }
        // The view must be the root of a fragment_auth_example layout, because the binding is
        // looked up by that layout id.
        return ViewDataBinding.<AuthExampleFragmentBinding>bind(component, view, R.layout.fragment_auth_example);
    }
}
