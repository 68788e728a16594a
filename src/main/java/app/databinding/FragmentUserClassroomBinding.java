/*
 * Typed access to the fragment_user_classroom layout: a PagerSlidingTabStrip, a FixedViewPager and
 * a bindable ClassroomViewModel. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing view through
 * ViewDataBinding.bind. The shorter overloads add DataBindingUtil's default component and forward.
 * Each public method and factory opens by offering the call to the static Interceptable $ic, and
 * uses the interceptor's objValue when it returns a non-null result. The two constructors work as
 * a pair: the public one obtains an InitContext through interceptInit, and the private one uses it
 * to pick the superclass arguments and to decide whether to assign the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ClassroomViewModel;
import com.baidu.kc.widget.tab.PagerSlidingTabStrip;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Abstract; concrete instances come back from inflate or bind and supply setViewModel.
 */
public abstract class FragmentUserClassroomBinding extends ViewDataBinding {
    /**
     * Static, so setting it changes the behaviour of every instance and every factory call of this
     * class at once.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public PagerSlidingTabStrip tabStrip;
    /**
     * Backing field that getViewModel returns when not intercepted; protected so the subclass
     * implementing setViewModel can reach it.
     */
    @Bindable
    protected ClassroomViewModel viewModel;
    @NonNull
    public FixedViewPager viewPager;

    /**
     * Abstract; how the model is stored and which views refresh is left to the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable ClassroomViewModel classroomViewModel);

    public FragmentUserClassroomBinding(Object obj, View view, int i, PagerSlidingTabStrip pagerSlidingTabStrip, FixedViewPager fixedViewPager) {
        // interceptInit receives obj, view, i and both views as five varargs, so the interceptor
        // sees every constructor argument in order.
        this(interceptInit(obj, view, i, pagerSlidingTabStrip, fixedViewPager), obj, view, i, pagerSlidingTabStrip, fixedViewPager);
    }

    private FragmentUserClassroomBinding(@Nullable InitContext context, Object obj, View view, int i, PagerSlidingTabStrip pagerSlidingTabStrip, FixedViewPager fixedViewPager) {
        // context.callArgs replaces all three superclass arguments together, so caller values and
        // intercepted values are never mixed.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (View) context.callArgs[1] : view,
                context != null ? ((Integer) context.callArgs[2]).intValue() : i);
        if (context != null) {
            context.thisArg = this;
            // Hands the partly built object to the interceptor through thisArg before running the
            // replacement body.
            $ic.invokeInitBody(65536, context);
            return;
        }
        // Reached only when interceptInit returned null, which happens both when $ic is null and
        // when the interceptor left bit 0 of flag clear.
        this.tabStrip = pagerSlidingTabStrip;
        this.viewPager = fixedViewPager;
    }

    // Lets a Titan hotfix patch take over construction; returns its context if it does, else null.
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            // The interceptor reports whether it takes over through context.flag, not through a
            // return value.
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Nullable
    public ClassroomViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // With $ic null this is a plain field read, and an interceptor that returns null also
        // falls through here.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (ClassroomViewModel) invokeV.objValue;
    }

    @NonNull
    public static FragmentUserClassroomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Example: inflate(inflater, container, false) becomes inflate(inflater, container,
            // false, defaultComponent), and that call can be intercepted again under its own key.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentUserClassroomBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static FragmentUserClassroomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // If attachToRoot is true and viewGroup is non-null, the inflated root is added to viewGroup.
            return (FragmentUserClassroomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_classroom, viewGroup, attachToRoot, bindingComponent);
        }
        // A non-null interceptor result is cast, so its objValue must be a
        // FragmentUserClassroomBinding or the cast throws.
        return (FragmentUserClassroomBinding) invokeCommon.objValue;
    }

    @NonNull
    public static FragmentUserClassroomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards to the two-argument form with the default component.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentUserClassroomBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static FragmentUserClassroomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // With no parent, LayoutInflater has no parent to generate layout params for the root,
            // and the root is not attached anywhere.
            return (FragmentUserClassroomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_classroom, null, false, bindingComponent);
        }
        return (FragmentUserClassroomBinding) invokeLL.objValue;
    }

    public static FragmentUserClassroomBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Reuses an inflated view instead of inflating; only the default component is filled
            // in here.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (FragmentUserClassroomBinding) invokeL.objValue;
    }

    @Deprecated
    public static FragmentUserClassroomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // R.layout.fragment_user_classroom tells ViewDataBinding.bind which layout's binding
            // to produce for view.
            return (FragmentUserClassroomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_user_classroom);
        }
        return (FragmentUserClassroomBinding) invokeLL.objValue;
    }
}
