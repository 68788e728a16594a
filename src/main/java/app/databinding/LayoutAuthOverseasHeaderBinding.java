/*
 * Gives typed references to the views of layout_auth_overseas_header and holds a bindable
 * AuthOverseasViewModel. There are eleven views: three RelativeLayouts, three EditTexts, four
 * TextViews and a LinearLayout. Instances come from the static inflate overloads, which build the
 * tree via ViewDataBinding.inflateInternal, or from the bind overloads, which wrap an existing
 * view via ViewDataBinding.bind. The short overloads add DataBindingUtil's default component and
 * forward. Each of these, and the public constructor, first gives the static Interceptable in $ic
 * a chance to handle the call. Without interception, the private constructor copies the eleven
 * views into the public fields by position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Abstract; concrete instances come from inflate or bind and implement setViewModel.
 */
public abstract class LayoutAuthOverseasHeaderBinding extends ViewDataBinding {
    /**
     * One slot for the whole class: when non-null, it is consulted before every method body below
     * and before construction.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout container;
    @NonNull
    public EditText firstInput;
    @NonNull
    public TextView firstLabel;
    @NonNull
    public RelativeLayout firstRow;
    @NonNull
    public TextView firstSubLabel;
    @NonNull
    public RelativeLayout secondRow;
    @NonNull
    public EditText secondInput;
    @NonNull
    public TextView secondLabel;
    @NonNull
    public RelativeLayout thirdRow;
    @Bindable
    protected AuthOverseasViewModel viewModel;
    @NonNull
    public EditText thirdInput;
    @NonNull
    public TextView thirdLabel;

    public abstract void setViewModel(@Nullable AuthOverseasViewModel authOverseasViewModel);

    /**
     * Parameters are positional and in a different order from the field declarations: for the
     * first row it is row, input, label, sub-label; the second and third rows are row, input,
     * label; the LinearLayout comes last.
     */
    public LayoutAuthOverseasHeaderBinding(Object obj, View view, int i, RelativeLayout relativeLayout, EditText editText, TextView textView, TextView textView2, RelativeLayout relativeLayout2, EditText editText2, TextView textView3, RelativeLayout relativeLayout3, EditText editText3, TextView textView4, LinearLayout linearLayout) {
        // interceptInit sees 14 arguments: obj, view, i and then the eleven views in constructor
        // order.
        this(interceptInit(obj, view, i, relativeLayout, editText, textView, textView2, relativeLayout2, editText2, textView3, relativeLayout3, editText3, textView4, linearLayout), obj, view, i, relativeLayout, editText, textView, textView2, relativeLayout2, editText2, textView3, relativeLayout3, editText3, textView4, linearLayout);
    }

    private LayoutAuthOverseasHeaderBinding(@Nullable InitContext context, Object obj, View view, int i, RelativeLayout relativeLayout, EditText editText, TextView textView, TextView textView2, RelativeLayout relativeLayout2, EditText editText2, TextView textView3, RelativeLayout relativeLayout3, EditText editText3, TextView textView4, LinearLayout linearLayout) {
        // The intercepted path takes the superclass arguments from callArgs entries 0 to 2. A
        // non-Integer at entry 2 throws ClassCastException, and a null there throws
        // NullPointerException on unboxing.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (View) context.callArgs[1] : view,
                context != null ? ((Integer) context.callArgs[2]).intValue() : i);
        if (context != null) {
            context.thisArg = this;
            // After invokeInitBody the constructor returns, so none of the eleven assignments
            // below run on this path.
            $ic.invokeInitBody(65536, context);
            return;
        }
        // Assignments follow parameter order. Swapping two arguments of the same type, for example
        // textView and textView2, still compiles but fills firstLabel and firstSubLabel the wrong
        // way round.
        this.firstRow = relativeLayout;
        this.firstInput = editText;
        this.firstLabel = textView;
        this.firstSubLabel = textView2;
        this.secondRow = relativeLayout2;
        this.secondInput = editText2;
        this.secondLabel = textView3;
        this.thirdRow = relativeLayout3;
        this.thirdInput = editText3;
        this.thirdLabel = textView4;
        // The LinearLayout is last in the argument list but is declared first among the fields.
        this.container = linearLayout;
    }

    // Lets a Titan hotfix patch take over construction; returns its context if it does, else null.
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        // Reads the static field once into a local, so the null check and the calls use the same
        // reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // Only bit 0 of flag decides the outcome; other bits are ignored here.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Nullable
    public AuthOverseasViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Falls back to the field either when no interceptor is installed or when it returns null
        // for this key.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (AuthOverseasViewModel) invokeV.objValue;
    }

    @NonNull
    public static LayoutAuthOverseasHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // The default component is looked up on each call; this class does not cache it.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutAuthOverseasHeaderBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static LayoutAuthOverseasHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // Passes viewGroup and attachToRoot through unchanged, so the caller's choice alone
            // decides whether the root joins viewGroup.
            return (LayoutAuthOverseasHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_auth_overseas_header, viewGroup, attachToRoot, bindingComponent);
        }
        return (LayoutAuthOverseasHeaderBinding) invokeCommon.objValue;
    }

    @NonNull
    public static LayoutAuthOverseasHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards to the two-argument form, which uses no parent.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutAuthOverseasHeaderBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static LayoutAuthOverseasHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // Detached inflation: a null parent and attachToRoot false, whatever the caller's
            // context.
            return (LayoutAuthOverseasHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_auth_overseas_header, null, false, bindingComponent);
        }
        return (LayoutAuthOverseasHeaderBinding) invokeLL.objValue;
    }

    public static LayoutAuthOverseasHeaderBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Wraps an existing view; the default component is supplied here.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (LayoutAuthOverseasHeaderBinding) invokeL.objValue;
    }

    @Deprecated
    public static LayoutAuthOverseasHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // The layout id passed to ViewDataBinding.bind identifies which binding to create for
            // view.
            return (LayoutAuthOverseasHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_auth_overseas_header);
        }
        return (LayoutAuthOverseasHeaderBinding) invokeLL.objValue;
    }
}
