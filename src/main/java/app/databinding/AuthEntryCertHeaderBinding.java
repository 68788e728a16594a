/*
 * Binds the views of layout_auth_entry_cert_header to sixteen typed fields plus one
 * AuthEntryCertViewModel variable, on top of ViewDataBinding. Every method first asks the static
 * interceptor $ic. If $ic is set and returns a result, that result replaces the normal path. If
 * $ic is null, the class acts as a plain data binding. Construction evaluates interceptInit before
 * the super call, and the private constructor then either hands the object to the interceptor or
 * stores the views. The overloads that take no component fill in DataBindingUtil's default
 * component and forward to the overloads that do the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthEntryCertViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AuthEntryCertHeaderBinding extends ViewDataBinding {
    /**
     * Static, so one interceptor is shared by every instance and every static factory below; while
     * it is null, each interceptor check falls straight through to the default code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public RelativeLayout actionButton;
    @NonNull
    public TextView actionContent;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView descriptionText;
    @NonNull
    public TextView titleText;
    @Bindable
    protected AuthEntryCertViewModel certViewModel;
    @NonNull
    public RelativeLayout headerLayout;
    @NonNull
    public TextView hintText;
    @NonNull
    public TextView infoText;
    @NonNull
    public TextView nameText;
    @NonNull
    public TextView noticeText;
    @NonNull
    public TextView statusText;
    @NonNull
    public TextView tipText;
    @NonNull
    public LinearLayout uploadButtonContainer;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public LinearLayout infoLayout;
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Java demands that this(...) come first, so interceptInit runs as an argument of that call,
     * which lets the interceptor act before ViewDataBinding's constructor. All nineteen arguments
     * are boxed into initArgs, with localFieldCount wrapped as an Integer.
     */
    public AuthEntryCertHeaderBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout actionButton, TextView actionContent, TextView subtitleText, TextView descriptionText, TextView titleText, RelativeLayout headerLayout, TextView hintText, TextView infoText, TextView nameText, TextView noticeText, TextView statusText, TextView tipText, LinearLayout uploadButtonContainer, ImageView iconImage, LinearLayout infoLayout, ConstraintLayout rootLayout) {
        this(interceptInit(new Object[]{bindingComponent, root, Integer.valueOf(localFieldCount), actionButton, actionContent, subtitleText, descriptionText, titleText, headerLayout, hintText, infoText, nameText, noticeText, statusText, tipText, uploadButtonContainer, iconImage, infoLayout, rootLayout}), bindingComponent, root, localFieldCount, actionButton, actionContent, subtitleText, descriptionText, titleText, headerLayout, hintText, infoText, nameText, noticeText, statusText, tipText, uploadButtonContainer, iconImage, infoLayout, rootLayout);
    }

    // Runs before the super call; returns the context when the interceptor takes over construction, else null.
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            // Bit 0 of flag decides the takeover. For example, flag 3 has bit 0 set and returns
            // the context, while flag 2 leaves it clear and yields null.
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    private AuthEntryCertHeaderBinding(InitContext initContext, Object bindingComponent, View root, int localFieldCount, RelativeLayout actionButton, TextView actionContent, TextView subtitleText, TextView descriptionText, TextView titleText, RelativeLayout headerLayout, TextView hintText, TextView infoText, TextView nameText, TextView noticeText, TextView statusText, TextView tipText, LinearLayout uploadButtonContainer, ImageView iconImage, LinearLayout infoLayout, ConstraintLayout rootLayout) {
        // On the intercepted path the super arguments are read from callArgs, so the interceptor
        // may substitute them. Index 0 is the component, index 1 must be a View and index 2 an
        // Integer, or the casts throw ClassCastException.
        super(initContext != null ? initContext.callArgs[0] : bindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : root,
                initContext != null ? ((Integer) initContext.callArgs[2]).intValue() : localFieldCount);
        // The intercepted path passes the new object to invokeInitBody and returns early, so none
        // of the sixteen view fields below are assigned by this constructor.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65536, initContext);
            return;
        }
        // Default path: each view argument is stored in the field of the same name. The
        // assignments are independent of one another, so their order carries no meaning.
        this.actionButton = actionButton;
        this.actionContent = actionContent;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.infoText = infoText;
        this.nameText = nameText;
        this.noticeText = noticeText;
        this.statusText = statusText;
        this.tipText = tipText;
        this.uploadButtonContainer = uploadButtonContainer;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract; a concrete subclass decides how the model is stored and applied to the views.
     */
    public abstract void setCertViewModel(@Nullable AuthEntryCertViewModel certViewModel);

    @Nullable
    public AuthEntryCertViewModel getCertViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Any non-null InterceptResult wins, even one whose objValue is null. Only a null $ic, or
        // a null result from it, falls back to the certViewModel field.
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null)) ? (AuthEntryCertViewModel) invokeV.objValue : this.certViewModel;
    }

    @NonNull
    public static AuthEntryCertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (AuthEntryCertHeaderBinding) invokeLLZ.objValue;
            }
        }
        // Forwards to the four-argument overload with the default component, so one call without
        // interception passes two interceptor checks, each under its own method key.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthEntryCertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
            if (invokeCommon != null) {
                return (AuthEntryCertHeaderBinding) invokeCommon.objValue;
            }
        }
        // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
        // true. The result is cast to this abstract type.
        return (AuthEntryCertHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_auth_entry_cert_header, root, attachToRoot, component);
    }

    @NonNull
    public static AuthEntryCertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (AuthEntryCertHeaderBinding) invokeL.objValue;
            }
        }
        // Forwards to the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthEntryCertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (AuthEntryCertHeaderBinding) invokeLL.objValue;
            }
        }
        // With a null parent, LayoutInflater has no container to resolve the layout root's layout
        // params against, so the caller must set them when adding the view.
        return (AuthEntryCertHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_auth_entry_cert_header, null, false, component);
    }

    public static AuthEntryCertHeaderBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, null, view);
            if (invokeL != null) {
                return (AuthEntryCertHeaderBinding) invokeL.objValue;
            }
        }
        // Same pattern as the inflate overloads: the default component is supplied, and the
        // two-argument bind does the work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthEntryCertHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (AuthEntryCertHeaderBinding) invokeLL.objValue;
            }
        }
        // Wraps a view already inflated from layout_auth_entry_cert_header instead of inflating a
        // new one. If the binding produced for that view is not this type, the cast throws
        // ClassCastException.
        return (AuthEntryCertHeaderBinding) ViewDataBinding.bind(component, view, R.layout.layout_auth_entry_cert_header);
    }
}
