/*
 * Declares the abstract binding for the fragment_index layout. It holds a FrameLayout container, a
 * ConstraintLayout, the ToolbarBinding of an included toolbar, and a bindable IndexViewModel that
 * a concrete subclass assigns through setViewModel. The static inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_index, and the bind overloads into
 * ViewDataBinding.bind. Both supply DataBindingUtil's default component when the caller gives
 * none. Every implemented method first offers the call to the Titan interceptor in $ic and returns
 * its result when that is non-null; the constructor instead asks the interceptor whether to
 * replace its body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.IndexViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class FragmentIndexBinding extends ViewDataBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public FrameLayout container;

    @NonNull
    public ConstraintLayout constraintRoot;

    @NonNull
    public ToolbarBinding titleBar;

    @Bindable
    protected IndexViewModel viewModel;

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, layoutInflater)) != null) {
            return (FragmentIndexBinding) invokeL.objValue;
        }
        // This goes through the deprecated two-argument overload, which inflates with no parent
        // and never attaches the root.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable IndexViewModel indexViewModel);

    public FragmentIndexBinding(Object obj, View view, int i, FrameLayout frameLayout, ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding) {
        // obj is the binding component and i the count of observed local fields; both go straight
        // to ViewDataBinding.
        super(obj, view, i);
        // A Titan hotfix patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{obj, view, Integer.valueOf(i), frameLayout, constraintLayout, toolbarBinding};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            // Bit 1 of the flag hands construction to the patch body. The return then skips the
            // assignments below, leaving the view fields to that body.
            if ((i2 & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.container = frameLayout;
        this.constraintRoot = constraintLayout;
        this.titleBar = toolbarBinding;
        // Registering the toolbar binding as contained makes it a child of this binding, so its
        // rebinds run through this one.
        setContainedBinding(toolbarBinding);
    }

    @Nullable
    public IndexViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (IndexViewModel) invokeV.objValue;
        }
        // Returns whatever setViewModel last stored, or null if it was never called.
        return this.viewModel;
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) != null) {
            return (FragmentIndexBinding) invokeLLZ.objValue;
        }
        // With attachToRoot false the root is returned unattached, and the parent only supplies layout
        // params.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) != null) {
            return (FragmentIndexBinding) invokeCommon.objValue;
        }
        // inflateInternal inflates R.layout.fragment_index, optionally into viewGroup, and returns
        // the binding created for its root. The cast relies on that layout producing a
        // FragmentIndexBinding subclass.
        return (FragmentIndexBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_index, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) != null) {
            return (FragmentIndexBinding) invokeLL.objValue;
        }
        // A null parent with attachToRoot false creates the root detached and without parent
        // layout params.
        return (FragmentIndexBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_index, null, false, bindingComponent);
    }

    public static FragmentIndexBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, view)) != null) {
            return (FragmentIndexBinding) invokeL.objValue;
        }
        // DataBindingUtil's default component is used here and may be null when none was
        // registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) != null) {
            return (FragmentIndexBinding) invokeLL.objValue;
        }
        // Returns the binding for a view that was inflated from R.layout.fragment_index, cast to
        // this type.
        return (FragmentIndexBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_index);
    }
}
