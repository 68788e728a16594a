/*
 * Binds the layout_item_auth_example layout to four view references and a bindable AuthExampleItem
 * model. Each method first offers its call to the static Interceptable $ic, and a null hook or a
 * null result lets the normal path run. The inflate overloads add DataBindingUtil's default
 * component and end in ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * reach ViewDataBinding.bind with the same id. interceptInit runs before the superclass
 * constructor, so a claimed construction takes its arguments from the hook and skips the field
 * copies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account2.AuthExampleFragment.AuthExampleItem;
import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AuthExampleItemBinding extends ViewDataBinding {

    // Hotfix hook installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ConstraintLayout itemLayout;

    @NonNull
    public ImageView authExampleItemImg;

    @NonNull
    public TextView descriptionText;

    @NonNull
    public TextView titleText;

    /**
     * getModel returns this field when no hook answers. No code in this class writes it, so it is
     * null until the concrete setModel runs.
     */
    @Bindable
    protected AuthExampleItem mModel;

    public AuthExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, ImageView authExampleItemImg,
                                  ConstraintLayout itemLayout, TextView descriptionText) {
        // Callers must pass views in this parameter order (titleText, image, itemLayout,
        // descriptionText), because each view is stored by position. interceptInit sits inside the
        // this(...) arguments since Java permits no statement before a constructor call.
        this(interceptInit(_bindingComponent, _root, _localFieldCount, titleText, authExampleItemImg,
                        itemLayout, descriptionText),
                _bindingComponent, _root, _localFieldCount, titleText, authExampleItemImg,
                itemLayout, descriptionText);
    }

    private AuthExampleItemBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
                                   int _localFieldCount, TextView titleText, ImageView authExampleItemImg,
                                   ConstraintLayout itemLayout, TextView descriptionText) {
        // With a claimed context, callArgs 0 to 2 replace the caller's component, root and field
        // count. Those entries must be an Object, a View and an Integer, or the casts throw.
        super(context != null ? context.callArgs[0] : _bindingComponent,
                context != null ? (View) context.callArgs[1] : _root,
                context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
        // The claimed path hands this object to the hook through thisArg and returns early, so the
        // four view fields stay null unless the hook's body sets them.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.titleText = titleText;
        this.authExampleItemImg = authExampleItemImg;
        this.itemLayout = itemLayout;
        this.descriptionText = descriptionText;
    }

    // Lets the hotfix runtime take over construction; returns its context only when it does
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        // A single read of $ic into a local keeps the null check and the invocation on one
        // instance.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // A set bit 1 in flag returns the context, meaning the hook has taken over
            // construction. Otherwise, or with no hook, the result is null.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public abstract void setModel(@Nullable AuthExampleItem model);

    @Nullable
    public AuthExampleItem getModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result supplies the model through objValue. A null result falls back to
            // mModel.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (AuthExampleItem) result.objValue;
            }
        }
        return mModel;
    }

    @NonNull
    public static AuthExampleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // With no hook answer, the default component is added and the call continues in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), and then
        // inflateInternal runs with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthExampleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // With root null and attachToRoot false, the new item view has no parent, so a list
        // adapter or other caller must attach it.
        return ViewDataBinding.<AuthExampleItemBinding>inflateInternal(inflater, R.layout.layout_item_auth_example, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AuthExampleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<AuthExampleItemBinding>inflateInternal(inflater, R.layout.layout_item_auth_example, root, attachToRoot, component);
    }

    public static AuthExampleItemBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // Binds to an existing view tree instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthExampleItemBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (AuthExampleItemBinding) result.objValue;
            }
        }
        // The result is cast to this type, so the view must come from this layout id.
        return (AuthExampleItemBinding)bind(component, view, R.layout.layout_item_auth_example);
    }
}
