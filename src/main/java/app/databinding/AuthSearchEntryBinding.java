/*
 * Data binding for layout_item_auth_search_entry, holding a title and a subtitle TextView and a
 * bindable AuthSearchEntry. The layout is inflated or bound through the static inflate and bind
 * overloads, and the entry is read back through getSearchEntry. Every method, and construction
 * itself, first checks the static Interceptable $ic, and the interceptor's result replaces the
 * default behaviour whenever it supplies one. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding.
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
import com.baidu.eureka.page.authentication.AuthSearchEntry;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AuthSearchEntryBinding extends ViewDataBinding {
    /**
     * One interceptor for the whole class; the default code runs whenever it is null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Bindable
    protected AuthSearchEntry searchEntry;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;

    public AuthSearchEntryBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleText, TextView titleText) {
        // interceptInit is evaluated inside the this(...) call so that it runs before
        // ViewDataBinding's constructor. Its five boxed arguments become initArgs for the
        // interceptor.
        this(interceptInit(new Object[]{bindingComponent, root, Integer.valueOf(localFieldCount), subtitleText, titleText}), bindingComponent, root, localFieldCount, subtitleText, titleText);
    }

    // Runs before the super call; returns the context when the interceptor takes over construction, else null.
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            // Takeover requires bit 0 of flag. A flag of 1 returns the context, while 0 returns
            // null and construction continues normally.
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    private AuthSearchEntryBinding(InitContext initContext, Object bindingComponent, View root, int localFieldCount, TextView subtitleText, TextView titleText) {
        // When intercepted, the first three callArgs replace the caller's values: a component,
        // then a View, then an Integer that is unboxed. A wrong type in any of them throws at the
        // cast.
        super(initContext != null ? initContext.callArgs[0] : bindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : root,
                initContext != null ? ((Integer) initContext.callArgs[2]).intValue() : localFieldCount);
        if (initContext != null) {
            initContext.thisArg = this;
            // The interceptor finishes construction through invokeInitBody, and the early return
            // leaves subtitleText and titleText unassigned on this path.
            $ic.invokeInitBody(65536, initContext);
            return;
        }
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Abstract; getSearchEntry only reads the field, so what storing an entry does is left to the
     * subclass.
     */
    public abstract void setSearchEntry(@Nullable AuthSearchEntry searchEntry);

    @Nullable
    public AuthSearchEntry getSearchEntry() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The interceptor's answer is used whenever it returns any InterceptResult, including one
        // whose objValue is null; otherwise the searchEntry field is returned.
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null)) ? (AuthSearchEntry) invokeV.objValue : this.searchEntry;
    }

    @NonNull
    public static AuthSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (AuthSearchEntryBinding) invokeLLZ.objValue;
            }
        }
        // Delegates to the four-argument overload, which runs its own interceptor check before
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
            if (invokeCommon != null) {
                return (AuthSearchEntryBinding) invokeCommon.objValue;
            }
        }
        // Inflates layout_item_auth_search_entry under root, adding it to root only when
        // attachToRoot is true.
        return (AuthSearchEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_auth_search_entry, root, attachToRoot, component);
    }

    @NonNull
    public static AuthSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (AuthSearchEntryBinding) invokeL.objValue;
            }
        }
        // Forwards to the two-argument overload, which inflates without a parent and never
        // attaches.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (AuthSearchEntryBinding) invokeLL.objValue;
            }
        }
        // A null parent and false mean the returned root view belongs to no container yet.
        return (AuthSearchEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_auth_search_entry, null, false, component);
    }

    public static AuthSearchEntryBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, null, view);
            if (invokeL != null) {
                return (AuthSearchEntryBinding) invokeL.objValue;
            }
        }
        // Supplies the default component and forwards to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthSearchEntryBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (AuthSearchEntryBinding) invokeLL.objValue;
            }
        }
        // Builds the binding from an existing view of layout_item_auth_search_entry. The cast
        // fails with ClassCastException if that view yields a binding of another type.
        return (AuthSearchEntryBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_auth_search_entry);
    }
}
