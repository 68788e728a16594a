/*
 * Binds the fragment_home layout to typed view references (a VSRecyclerView, a content View, a
 * TaskGongyiFloatingView and a title TextView) and a bindable HomeViewModel. Callers get an
 * instance through the static inflate or bind overloads. The shorter overloads only add
 * DataBindingUtil's default component and forward, and the longest ones hand off to
 * ViewDataBinding to build or wrap the view tree. Each entry point, the public constructor
 * included, first offers the call to the static Interceptable in $ic. It runs its own body only
 * when $ic is null or the interceptor returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.HomeViewModel;
import com.baidu.baike.activity.home.task.TaskGongyiFloatingView;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Abstract, so every instance is a subclass that implements setViewModel; callers reach one
 * through inflate or bind.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Shared by all instances of this class. While it is null every method runs its own body, and
     * once it is set it is asked first on every call, construction included.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public View contentView;
    @NonNull
    public TaskGongyiFloatingView floatingView;
    @Bindable
    protected HomeViewModel viewModel;
    @NonNull
    public VSRecyclerView recyclerView;
    @NonNull
    public TextView titleView;

    public abstract void setViewModel(@Nullable HomeViewModel homeViewModel);

    /**
     * The call inside this(...) is the only way to run code before the superclass constructor, so
     * interception is decided before ViewDataBinding is initialised.
     */
    public FragmentHomeBinding(Object obj, View view, int i, VSRecyclerView vSRecyclerView, View view2, TaskGongyiFloatingView taskGongyiFloatingView, TextView textView) {
        this(interceptInit(obj, view, i, vSRecyclerView, view2, taskGongyiFloatingView, textView), obj, view, i, vSRecyclerView, view2, taskGongyiFloatingView, textView);
    }

    private FragmentHomeBinding(@Nullable InitContext context, Object obj, View view, int i, VSRecyclerView vSRecyclerView, View view2, TaskGongyiFloatingView taskGongyiFloatingView, TextView textView) {
        // When intercepted, the superclass gets entries 0 to 2 of context.callArgs instead of the
        // caller's values. Entry 2 must be a non-null Integer or the cast and unboxing throw.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (View) context.callArgs[1] : view,
                context != null ? ((Integer) context.callArgs[2]).intValue() : i);
        if (context != null) {
            context.thisArg = this;
            // The interceptor runs the constructor body. Returning here skips the four assignments
            // below, so the view fields hold only what that body sets.
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.recyclerView = vSRecyclerView;
        this.contentView = view2;
        this.floatingView = taskGongyiFloatingView;
        this.titleView = textView;
    }

    // Lets a Titan hotfix patch take over construction; returns its context if it does, else null.
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // When bit 0 is clear the context is dropped, so the interceptor can look at initArgs
            // without changing normal construction.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Nullable
    public HomeViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Short-circuit: invokeV runs only when $ic is set, and a null result falls through to the
        // stored field.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (HomeViewModel) invokeV.objValue;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Fills in DataBindingUtil's default component and delegates, so this form and the
            // four-argument form end in the same inflateInternal call.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentHomeBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // attachToRoot is boxed because invokeCommon takes its arguments as one Object array.
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // Example: inflate(inflater, parent, false) arrives here with the default component
            // and returns the binding without adding its root to parent.
            return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToRoot, bindingComponent);
        }
        return (FragmentHomeBinding) invokeCommon.objValue;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Goes through the two-argument form, which inflates without any parent.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentHomeBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // A null parent and attachToRoot false mean the root comes back detached, and the
            // caller must add it to a hierarchy.
            return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, null, false, bindingComponent);
        }
        return (FragmentHomeBinding) invokeLL.objValue;
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Wraps a view that is already inflated instead of creating a new tree.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentHomeBinding) invokeL.objValue;
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // Associates the existing view with R.layout.fragment_home using the given component.
            return (FragmentHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home);
        }
        return (FragmentHomeBinding) invokeLL.objValue;
    }
}
