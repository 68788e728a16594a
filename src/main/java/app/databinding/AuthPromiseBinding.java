/*
 * Declares the typed binding for the fragment_auth_promise layout, exposing its two EditTexts,
 * scroll view, title text, root layout and included toolbar binding as public fields, along with a
 * bindable view model. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout. The shorter overloads
 * fill in DataBindingUtil's default binding component and then delegate to a longer one. Each
 * method first offers its call to the static $ic interceptor, and a non-null result from it is
 * returned in place of the method's own work. Storing the view model is left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthPromiseViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class AuthPromiseBinding extends ViewDataBinding {

    /**
     * When set, every method here calls into this interceptor before doing anything else, and
     * returns what it produced whenever that result is not null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public EditText codeInput;
    @NonNull
    public EditText phoneInput;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public ScrollView scrollView;
    @NonNull
    public TextView titleText;
    @NonNull
    public ToolbarBinding titleBar;
    /**
     * Read back by getViewModel; the abstract setViewModel is the only declared way to write it.
     */
    @Bindable
    protected AuthPromiseViewModel viewModel;

    /**
     * _localFieldCount is handed to the base class as the number of observable fields the layout's
     * expressions may register.
     */
    public AuthPromiseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText codeInput
            , EditText phoneInput
            , ScrollView scrollView
            , TextView titleText
            , ConstraintLayout rootLayout
            , ToolbarBinding titleBar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        // Marks the toolbar binding as contained in this one, so that its pending bindings are run
        // as part of this binding's pass.
        setContainedBinding(this.titleBar);
    }

    /**
     * Abstract here, so a layout-specific subclass decides how the model is stored and when views
     * refresh.
     */
    public abstract void setViewModel(@Nullable AuthPromiseViewModel viewModel);

    @Nullable
    public AuthPromiseViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (AuthPromiseViewModel) result.objValue;
            }
        }
        return viewModel;
    }

    @NonNull
    public static AuthPromiseBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // This resolves to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthPromiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup _usercenter_, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, _usercenter_, attachToRoot);
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // The three-argument form only adds the default binding component; parent and attach flag
        // pass through unchanged.
        return inflate(inflater, _usercenter_, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthPromiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup _usercenter_, boolean attachToRoot, @Nullable Object bindingComponent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null,
                    new Object[]{inflater, _usercenter_, attachToRoot, bindingComponent});
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // The cast holds because fragment_auth_promise is the layout this binding type belongs to;
        // with attachToRoot true the inflated view is added to _usercenter_.
        return (AuthPromiseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_promise,
                _usercenter_, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AuthPromiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, bindingComponent);
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // A null parent with attachToRoot false leaves the root unattached, so the caller must add
        // it to a container.
        return (AuthPromiseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_promise,
                null, false, bindingComponent);
    }

    @Deprecated
    public static AuthPromiseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, bindingComponent);
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // Wraps a view already inflated from fragment_auth_promise instead of inflating a new
        // tree.
        return (AuthPromiseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_auth_promise);
    }

    public static AuthPromiseBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (AuthPromiseBinding) result.objValue;
            }
        }
        // Same as the two-argument bind, with the default binding component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
