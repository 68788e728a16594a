/*
 * Declares the abstract binding for the fragment_user_customer_service layout. It holds eleven
 * public view references that the constructor fills, plus a bindable CustomerServiceViewModel that
 * a concrete subclass assigns through setViewModel and getViewModel returns. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_user_customer_service,
 * and the bind overloads end in ViewDataBinding.bind. Both fall back to DataBindingUtil's default
 * component when none is given. Every implemented method first offers the call to the Titan
 * interceptor in $ic and returns its result when that is non-null, while the constructor asks the
 * interceptor whether to replace its body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class FragmentUserCustomerServiceBinding extends ViewDataBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ImageView backImage;

    @NonNull
    public ImageView callImage;

    @NonNull
    public RelativeLayout contentLayout;

    @NonNull
    public View divider;

    @NonNull
    public TextView emailText;

    @NonNull
    public TextView hintText;

    @NonNull
    public EditText inputEdit;

    @NonNull
    public RadioGroup optionGroup;

    @NonNull
    public TextView phoneText;

    @NonNull
    public TextView submitText;

    @NonNull
    public TextView titleText;

    @Bindable
    protected CustomerServiceViewModel mViewModel;

    public abstract void setViewModel(@Nullable CustomerServiceViewModel customerServiceViewModel);

    @NonNull
    public static FragmentUserCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, layoutInflater)) != null) {
            return (FragmentUserCustomerServiceBinding) invokeL.objValue;
        }
        // This delegates to the deprecated two-argument overload, which inflates with no parent
        // and no attachment.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views arrive in an order that differs from the field declarations: title, option group,
     * phone, email, input, back image, divider, call image, submit, content layout, hint. Five
     * TextViews and two ImageViews share types, so swapping two of them still compiles but wires
     * the wrong views.
     */
    public FragmentUserCustomerServiceBinding(Object obj, View view, int i, TextView textView, RadioGroup radioGroup, TextView textView2, TextView textView3, EditText editText, ImageView imageView, View view2, ImageView imageView2, TextView textView4, RelativeLayout relativeLayout, TextView textView5) {
        // obj is the binding component and i the observed local field count, both handed unchanged
        // to ViewDataBinding.
        super(obj, view, i);
        // A Titan hotfix patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{obj, view, Integer.valueOf(i), textView, radioGroup, textView2, textView3, editText, imageView, view2, imageView2, textView4, relativeLayout, textView5};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            // Bit 1 of the flag means the patch supplies the constructor body. Returning here
            // skips every assignment below, so the view fields are left to that body.
            if ((i2 & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Each argument is stored in the field named for its view, following the argument order
        // above.
        this.titleText = textView;
        this.optionGroup = radioGroup;
        this.phoneText = textView2;
        this.emailText = textView3;
        this.inputEdit = editText;
        this.backImage = imageView;
        this.divider = view2;
        this.callImage = imageView2;
        this.submitText = textView4;
        this.contentLayout = relativeLayout;
        this.hintText = textView5;
    }

    @Nullable
    public CustomerServiceViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (CustomerServiceViewModel) invokeV.objValue;
        }
        // Returns the last model stored by the subclass, or null if none was set.
        return this.mViewModel;
    }

    @NonNull
    public static FragmentUserCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) != null) {
            return (FragmentUserCustomerServiceBinding) invokeLLZ.objValue;
        }
        // With attachToRoot false the root is not added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) != null) {
            return (FragmentUserCustomerServiceBinding) invokeCommon.objValue;
        }
        // inflateInternal inflates the customer service layout, optionally into viewGroup, and
        // returns the binding built for its root. The cast depends on that layout yielding a
        // subclass of this type.
        return (FragmentUserCustomerServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_customer_service, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentUserCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) != null) {
            return (FragmentUserCustomerServiceBinding) invokeLL.objValue;
        }
        // A null parent and false attachment give a detached root with no parent layout params.
        return (FragmentUserCustomerServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_customer_service, null, false, bindingComponent);
    }

    public static FragmentUserCustomerServiceBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, view)) != null) {
            return (FragmentUserCustomerServiceBinding) invokeL.objValue;
        }
        // The default component from DataBindingUtil may be null when none has been registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCustomerServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) != null) {
            return (FragmentUserCustomerServiceBinding) invokeLL.objValue;
        }
        // Returns the binding for a view inflated from R.layout.fragment_user_customer_service,
        // cast to this abstract type.
        return (FragmentUserCustomerServiceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_user_customer_service);
    }
}
