/*
 * Data binding for layout_swan_pager_item, holding a single VSRecyclerView and a bindable
 * SwanListViewModel. The static factories inflate the layout or bind an existing view, and
 * getPagerViewModel reads the model that the abstract setter's subclass stores. Each call,
 * including construction, goes first to the static interceptor $ic, whose non-null result replaces
 * the default path. Overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding.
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
import app.home.list.SwanListViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class SwanPagerItemBinding extends ViewDataBinding {
    /**
     * Static interceptor shared by the class; when it is null, every method runs its default code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public VSRecyclerView recyclerView;
    @Bindable
    protected SwanListViewModel pagerViewModel;

    public SwanPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, VSRecyclerView recyclerView) {
        // Putting interceptInit inside this(...) lets the interceptor see the four boxed arguments
        // before ViewDataBinding's constructor runs.
        this(interceptInit(new Object[]{_bindingComponent, _root, Integer.valueOf(_localFieldCount), recyclerView}), _bindingComponent, _root, _localFieldCount, recyclerView);
    }

    // Runs before the super call; returns the context when the interceptor takes over construction, else null.
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            // A set bit 0 in flag, as in flag 1, returns the context; a clear bit, as in flag 0,
            // gives null.
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    private SwanPagerItemBinding(InitContext initContext, Object _bindingComponent, View _root, int _localFieldCount, VSRecyclerView recyclerView) {
        // When intercepted, callArgs[0..2] replace the component, root and localFieldCount. Slot 1
        // must be a View and slot 2 an Integer, or the cast throws.
        super(initContext != null ? initContext.callArgs[0] : _bindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : _root,
                initContext != null ? ((Integer) initContext.callArgs[2]).intValue() : _localFieldCount);
        if (initContext != null) {
            initContext.thisArg = this;
            // The intercepted path ends after invokeInitBody, so recyclerView is not assigned by
            // this constructor.
            $ic.invokeInitBody(65536, initContext);
            return;
        }
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract; the implementing subclass defines what setting the model does.
     */
    public abstract void setPagerViewModel(@Nullable SwanListViewModel pagerViewModel);

    @Nullable
    public SwanListViewModel getPagerViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Any InterceptResult from the interceptor is returned as is, even with a null objValue;
        // only its absence falls back to pagerViewModel.
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null)) ? (SwanListViewModel) invokeV.objValue : this.pagerViewModel;
    }

    @NonNull
    public static SwanPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (SwanPagerItemBinding) invokeLLZ.objValue;
            }
        }
        // Forwards to the four-argument overload with the default component, passing through a
        // second interceptor check there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwanPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
            if (invokeCommon != null) {
                return (SwanPagerItemBinding) invokeCommon.objValue;
            }
        }
        // Inflates layout_swan_pager_item under root, attaching it only when attachToRoot is true.
        return (SwanPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_swan_pager_item, root, attachToRoot, component);
    }

    @NonNull
    public static SwanPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (SwanPagerItemBinding) invokeL.objValue;
            }
        }
        // Forwards to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwanPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (SwanPagerItemBinding) invokeLL.objValue;
            }
        }
        // With a null parent, the returned root view is detached and its layout params are not
        // resolved against any container.
        return (SwanPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_swan_pager_item, null, false, component);
    }

    public static SwanPagerItemBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, null, view);
            if (invokeL != null) {
                return (SwanPagerItemBinding) invokeL.objValue;
            }
        }
        // Supplies the default component and forwards to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwanPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (SwanPagerItemBinding) invokeLL.objValue;
            }
        }
        // Builds the binding for a view already inflated from layout_swan_pager_item. A binding of
        // another type makes the cast throw ClassCastException.
        return (SwanPagerItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_swan_pager_item);
    }
}
