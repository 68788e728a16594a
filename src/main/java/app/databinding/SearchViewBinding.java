/*
 * Data binding for layout_search_view, exposing a LinearLayout container, an ImageView and a
 * TextSwitcher of hints, plus a bindable SearchEntryHandler. Every entry point, including the
 * constructor, first offers the call to the static interceptor $ic, and it continues with the
 * default code only when $ic is null or gives no result. Calls without a component forward with
 * DataBindingUtil's default component to overloads that inflate or bind the layout through
 * ViewDataBinding. The handler is set through the abstract setter and read back through
 * getSearchViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import app.home.search.SearchEntryHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class SearchViewBinding extends ViewDataBinding {
    /**
     * Static and shared; every interceptor check in this class reads this one field.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout container;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public TextSwitcher hintSwitcher;
    @Bindable
    protected SearchEntryHandler searchViewModel;

    /**
     * Abstract; the subclass that implements it supplies the storing and view updates.
     */
    public abstract void setSearchViewModel(@Nullable SearchEntryHandler searchViewModel);

    /**
     * The positional order is iconImage, container, hintSwitcher, which differs from the field
     * declaration order, so callers and interceptors must follow the parameter order.
     * interceptInit runs inside this(...), before the superclass constructor.
     */
    public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout container, TextSwitcher hintSwitcher) {
        this(interceptInit(new Object[]{_bindingComponent, _root, Integer.valueOf(_localFieldCount), iconImage, container, hintSwitcher}), _bindingComponent, _root, _localFieldCount, iconImage, container, hintSwitcher);
    }

    // Runs before the super call; returns the context when the interceptor takes over construction, else null.
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            // Only bit 0 of flag counts. For example, flag 5 has bit 0 set and returns the
            // context, while flag 4 does not and returns null.
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    private SearchViewBinding(InitContext initContext, Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout container, TextSwitcher hintSwitcher) {
        // Each of the three super arguments is taken from callArgs when intercepted. Slot 1 is
        // cast to View and slot 2 unboxed from Integer, so other types there throw.
        super(initContext != null ? initContext.callArgs[0] : _bindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : _root,
                initContext != null ? ((Integer) initContext.callArgs[2]).intValue() : _localFieldCount);
        if (initContext != null) {
            initContext.thisArg = this;
            // After invokeInitBody the constructor returns, so iconImage, container and
            // hintSwitcher stay unassigned on the intercepted path.
            $ic.invokeInitBody(65536, initContext);
            return;
        }
        // Default path: the three views are stored exactly as passed.
        this.iconImage = iconImage;
        this.container = container;
        this.hintSwitcher = hintSwitcher;
    }

    @Nullable
    public SearchEntryHandler getSearchViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the interceptor's objValue whenever it produces a result object, even a null
        // value; otherwise it returns the searchViewModel field.
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null)) ? (SearchEntryHandler) invokeV.objValue : this.searchViewModel;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (SearchViewBinding) invokeLLZ.objValue;
            }
        }
        // Forwards to the four-argument overload with the default component; that overload checks
        // the interceptor again under its own key.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
            if (invokeCommon != null) {
                return (SearchViewBinding) invokeCommon.objValue;
            }
        }
        // Inflates layout_search_view under root and attaches it only if attachToRoot is true.
        return (SearchViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_view, root, attachToRoot, component);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (SearchViewBinding) invokeL.objValue;
            }
        }
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (SearchViewBinding) invokeLL.objValue;
            }
        }
        // The null parent and false give a detached root view that the caller must add to a
        // container.
        return (SearchViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_view, null, false, component);
    }

    public static SearchViewBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, null, view);
            if (invokeL != null) {
                return (SearchViewBinding) invokeL.objValue;
            }
        }
        // Adds the default component and forwards to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (SearchViewBinding) invokeLL.objValue;
            }
        }
        // Wraps an already inflated view of layout_search_view. A binding of another type makes
        // the cast throw ClassCastException.
        return (SearchViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_search_view);
    }
}
