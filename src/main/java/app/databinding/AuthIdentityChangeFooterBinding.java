/*
 * Abstract binding for the identity-change footer layout. It holds the layout's EditText, TextView
 * and ConstraintLayout, plus a bindable AuthIdentityChangeViewModel whose setter a subclass
 * supplies. The static inflate and bind factories create or attach instances for
 * layout_auth_identity_change_footer. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which call into ViewDataBinding. Each
 * method and constructor first asks the static interceptor $ic, and a non-null result from it
 * replaces the normal body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AuthIdentityChangeFooterBinding extends ViewDataBinding {
    public static Interceptable $ic;
    @NonNull
    public TextView confirmText;
    @NonNull
    public ConstraintLayout footerLayout;
    @NonNull
    public EditText inputEdit;
    @Bindable
    protected AuthIdentityChangeViewModel viewModel;
    public transient FieldHolder $fh;

    public abstract void setViewModel(@Nullable AuthIdentityChangeViewModel authIdentityChangeViewModel);

    /**
     * Packs the arguments into an array for the interceptor, then delegates with the context
     * interceptInit returns, which is null whenever $ic is null.
     */
    public AuthIdentityChangeFooterBinding(Object obj, View view, int i, EditText editText, TextView textView, ConstraintLayout constraintLayout) {
        this(interceptInit(new Object[]{obj, view, Integer.valueOf(i), editText, textView, constraintLayout}), obj, view, i, editText, textView, constraintLayout);
    }

    private AuthIdentityChangeFooterBinding(@Nullable InitContext newInitContext, Object obj, View view, int i, EditText editText, TextView textView, ConstraintLayout constraintLayout) {
        // With a context, the superclass receives the component, root view and local field count
        // from callArgs; the count is unboxed from an Integer.
        super(newInitContext != null ? newInitContext.callArgs[0] : obj,
                newInitContext != null ? (View) newInitContext.callArgs[1] : view,
                newInitContext != null ? ((Integer) newInitContext.callArgs[2]).intValue() : i);
        // Intercepted construction returns before the view fields are assigned, leaving that to
        // the interceptor's init body.
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
        // Stores the views found by the layout mapping so callers can reach them without a lookup.
        this.inputEdit = editText;
        this.confirmText = textView;
        this.footerLayout = constraintLayout;
    }

    // Lets the Titan hotfix runtime take over construction; returns its context when it does
    @Nullable
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag signals that the interceptor takes over construction; otherwise
            // null sends the caller down the normal path.
            if ((flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Nullable
    public AuthIdentityChangeViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored view model, which stays null until a subclass's setViewModel assigns
        // one.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (AuthIdentityChangeViewModel) invokeV.objValue;
    }

    @NonNull
    public static AuthIdentityChangeFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Forwards to the four-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (AuthIdentityChangeFooterBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static AuthIdentityChangeFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // inflateInternal inflates layout_auth_identity_change_footer. It adds the result to
            // viewGroup only when attachToRoot is true, and the binding it returns is cast to this
            // type.
            return (AuthIdentityChangeFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_auth_identity_change_footer, viewGroup, attachToRoot, bindingComponent);
        }
        return (AuthIdentityChangeFooterBinding) invokeCommon.objValue;
    }

    @NonNull
    public static AuthIdentityChangeFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards to the two-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (AuthIdentityChangeFooterBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static AuthIdentityChangeFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // Passes no parent and attachToRoot false, so the new root is left detached and gets
            // no layout params from a parent.
            return (AuthIdentityChangeFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_auth_identity_change_footer, null, false, bindingComponent);
        }
        return (AuthIdentityChangeFooterBinding) invokeLL.objValue;
    }

    public static AuthIdentityChangeFooterBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Forwards with DataBindingUtil's default component.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (AuthIdentityChangeFooterBinding) invokeL.objValue;
    }

    @Deprecated
    public static AuthIdentityChangeFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // Binds an already inflated view of layout_auth_identity_change_footer, casting the
            // binding ViewDataBinding returns.
            return (AuthIdentityChangeFooterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_auth_identity_change_footer);
        }
        return (AuthIdentityChangeFooterBinding) invokeLL.objValue;
    }
}
