/*
 * Binds layout_item_tag to a divider View and a label TextView, and exposes a bindable
 * LessonContentTag through setTag and getTag. Static inflate and bind overloads create or wrap the
 * view tree through ViewDataBinding, and the shorter ones forward with DataBindingUtil's default
 * component. Each entry point first offers the call to the static Interceptable in $ic and runs
 * its own body only when $ic is null or returns null. The public constructor computes an intercept
 * context before super. The private constructor uses that context to choose the superclass
 * arguments and to skip or perform the two field assignments.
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
import com.baidu.kc.network.LessonContentTag;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Abstract, so each instance is a subclass providing setTag; obtain one through inflate or bind.
 */
public abstract class LayoutItemTagBinding extends ViewDataBinding {
    /**
     * Static and shared by the class; null means every method below runs unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public View divider;
    @NonNull
    public TextView label;
    /**
     * Backing field for getTag. It is unrelated to View.setTag and View.getTag, because this class
     * extends ViewDataBinding and is not a View.
     */
    @Bindable
    protected LessonContentTag tag;

    /**
     * Abstract; the subclass decides how a LessonContentTag is stored and shown.
     */
    public abstract void setTag(@Nullable LessonContentTag lessonContentTag);

    public LayoutItemTagBinding(Object obj, View view, int i, View view2, TextView textView) {
        // Five arguments reach interceptInit: obj, view, i, the divider and the label.
        this(interceptInit(obj, view, i, view2, textView), obj, view, i, view2, textView);
    }

    private LayoutItemTagBinding(@Nullable InitContext context, Object obj, View view, int i, View view2, TextView textView) {
        // Either all three superclass arguments come from callArgs, or all three come from the
        // caller.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (View) context.callArgs[1] : view,
                context != null ? ((Integer) context.callArgs[2]).intValue() : i);
        if (context != null) {
            context.thisArg = this;
            // Runs the intercepted body with this object already published in thisArg; the early
            // return leaves divider and label to that body.
            $ic.invokeInitBody(65536, context);
            return;
        }
        // Plain path: the divider and the label come from the subclass's arguments in that order.
        this.divider = view2;
        this.label = textView;
    }

    // Lets a Titan hotfix patch take over construction; returns its context if it does, else null.
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            // The interceptor may decline, in which case the fresh context is discarded and null
            // is returned below.
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Nullable
    public LessonContentTag getTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // Reached when $ic is null or invokeV returned null.
            return this.tag;
        }
        return (LessonContentTag) invokeV.objValue;
    }

    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Example: inflate(inflater, parent, true) becomes the four-argument call with the
            // default component.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutItemTagBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // With attachToRoot true and a non-null viewGroup, the root is attached to it.
            return (LayoutItemTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_tag, viewGroup, attachToRoot, bindingComponent);
        }
        // The interceptor's objValue is cast to LayoutItemTagBinding, so any other type throws
        // ClassCastException.
        return (LayoutItemTagBinding) invokeCommon.objValue;
    }

    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards with the default component to the detached two-argument form.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutItemTagBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // No parent and no attachment: the caller places the returned root itself.
            return (LayoutItemTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_tag, null, false, bindingComponent);
        }
        return (LayoutItemTagBinding) invokeLL.objValue;
    }

    public static LayoutItemTagBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Binds an already inflated view rather than inflating a new one.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutItemTagBinding) invokeL.objValue;
    }

    @Deprecated
    public static LayoutItemTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // Uses R.layout.layout_item_tag as the layout id for ViewDataBinding.bind.
            return (LayoutItemTagBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_item_tag);
        }
        return (LayoutItemTagBinding) invokeLL.objValue;
    }
}
