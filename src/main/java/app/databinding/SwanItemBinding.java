/*
 * Binds the layout_swan_item layout to an icon view, a name text view and a bindable
 * SwanItemViewModel. Each method asks the static Interceptable $ic first and takes the normal path
 * only when $ic is null or answers null. The inflate overloads add DataBindingUtil's default
 * component and end in ViewDataBinding.inflateInternal with this layout id. Both bind overloads
 * reach ViewDataBinding.bind with the same id. Construction runs interceptInit before the
 * superclass call, so a claimed construction gets its superclass arguments from the hook and does
 * not assign the two view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.list.SwanItemViewModel;
import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class SwanItemBinding extends ViewDataBinding {

    // Hotfix hook installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ImageView swanIcon;

    @NonNull
    public TextView swanNameText;

    /**
     * getViewModel returns this field when no hook answers. No code in this class assigns it, so
     * it is null before the concrete setViewModel runs.
     */
    @Bindable
    protected SwanItemViewModel mViewModel;

    public SwanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView swanIcon, TextView swanNameText) {
        // interceptInit is called inside the this(...) arguments, because Java allows no statement
        // before a constructor call. It receives all five arguments so the hook sees the full
        // call.
        this(interceptInit(_bindingComponent, _root, _localFieldCount, swanIcon, swanNameText),
                _bindingComponent, _root, _localFieldCount, swanIcon, swanNameText);
    }

    private SwanItemBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
                            int _localFieldCount, ImageView swanIcon, TextView swanNameText) {
        // With a claimed context, callArgs 0 to 2 stand in for component, root and field count.
        // They must be an Object, a View and an Integer, or the casts throw.
        super(context != null ? context.callArgs[0] : _bindingComponent,
                context != null ? (View) context.callArgs[1] : _root,
                context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
        // The claimed path passes this object through thisArg, lets the hook run the body and
        // returns, so swanIcon and swanNameText stay null unless that body sets them.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.swanIcon = swanIcon;
        this.swanNameText = swanNameText;
    }

    // Lets the hotfix runtime take over construction; returns its context only when it does
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        // Reading $ic once into a local keeps the check and the call on one instance.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // A set bit 1 in flag returns the context for a claimed construction. Anything else
            // yields null.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public abstract void setViewModel(@Nullable SwanItemViewModel viewModel);

    @Nullable
    public SwanItemViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result is cast and returned. A null result falls back to mViewModel.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (SwanItemViewModel) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static SwanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // The default component is filled in and the call forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwanItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), then
        // inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // A null root with attachToRoot false returns a detached view for the caller to place.
        return ViewDataBinding.<SwanItemBinding>inflateInternal(inflater, R.layout.layout_swan_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SwanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // With attachToRoot true the view is added to root. Otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<SwanItemBinding>inflateInternal(inflater, R.layout.layout_swan_item, root, attachToRoot, component);
    }

    public static SwanItemBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // bind works on an existing view tree, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwanItemBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (SwanItemBinding) result.objValue;
            }
        }
        // The cast requires that the view was inflated from layout_swan_item.
        return (SwanItemBinding)bind(component, view, R.layout.layout_swan_item);
    }
}
