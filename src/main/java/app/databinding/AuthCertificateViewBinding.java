/*
 * Binds the layout_auth_certificate_view layout to nine view references and a bindable
 * CertificateItem view model. Every method first hands its call to the static Interceptable $ic,
 * and the normal path runs only when $ic is null or returns a null result. The inflate overloads
 * funnel into the four-argument inflate or the two-argument one, and both pass this layout id to
 * ViewDataBinding.inflateInternal. Both bind overloads end in ViewDataBinding.bind with the same
 * id. Construction runs interceptInit before the superclass call, so a claimed construction takes
 * its superclass arguments from the hook and skips the field assignments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class AuthCertificateViewBinding extends ViewDataBinding {

    // Hotfix hook installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ImageView backImage;

    @NonNull
    public Button confirmButton;

    @NonNull
    public RelativeLayout contentLayout;

    @NonNull
    public ImageView certificateImage;

    @NonNull
    public ImageView closeImage;

    @NonNull
    public View divider;

    @NonNull
    public ImageView helpImage;

    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public TextView titleText;

    /**
     * getViewModel returns this field when no hook answers. Nothing in this class assigns it, so
     * it stays null until the concrete setViewModel stores an item.
     */
    @Bindable
    protected AuthOverseasViewModel.CertificateItem mViewModel;

    /**
     * Views are stored by parameter position, so callers must pass them in this order, which
     * differs from the field declaration order. interceptInit is evaluated inside the this(...)
     * argument list because Java allows no statement before a constructor call, and it receives
     * every argument so the hook sees the whole call.
     */
    public AuthCertificateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView backImage, View divider, ImageView certificateImage,
                                      TextView titleText, ImageView closeImage, ImageView helpImage,
                                      RelativeLayout contentLayout, Button confirmButton,
                                      RelativeLayout rootLayout) {
        this(interceptInit(_bindingComponent, _root, _localFieldCount, backImage, divider, certificateImage,
                        titleText, closeImage, helpImage, contentLayout, confirmButton, rootLayout),
                _bindingComponent, _root, _localFieldCount, backImage, divider, certificateImage,
                titleText, closeImage, helpImage, contentLayout, confirmButton, rootLayout);
    }

    private AuthCertificateViewBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
                                       int _localFieldCount, ImageView backImage, View divider,
                                       ImageView certificateImage, TextView titleText, ImageView closeImage,
                                       ImageView helpImage, RelativeLayout contentLayout, Button confirmButton,
                                       RelativeLayout rootLayout) {
        // A non-null context means the hook claimed construction, and the superclass arguments
        // then come from callArgs indices 0, 1 and 2. Those must be a component, a View and an
        // Integer, or the casts throw. Without a context the caller's values pass through
        // unchanged.
        super(context != null ? context.callArgs[0] : _bindingComponent,
                context != null ? (View) context.callArgs[1] : _root,
                context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
        // On the claimed path the hook gets this object through thisArg and runs the body. The
        // early return leaves all nine view fields null unless that body sets them.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.backImage = backImage;
        this.divider = divider;
        this.certificateImage = certificateImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }

    // Lets the hotfix runtime take over construction; returns its context only when it does
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        // $ic is read into a local once, so the null check and the calls below use the same
        // instance.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // Bit 1 of flag decides the result. If it is set, the hook has claimed construction
            // and its context is returned. If it is clear, or no hook exists, the result is null
            // and the constructor takes the normal path.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public abstract void setViewModel(@Nullable AuthOverseasViewModel.CertificateItem viewModel);

    @Nullable
    public AuthOverseasViewModel.CertificateItem getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult wins and its objValue is cast to the item type. A null
            // result falls through to mViewModel.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (AuthOverseasViewModel.CertificateItem) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static AuthCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // If the hook does not answer, DataBindingUtil's default component is filled in and the
        // call forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), which inflates
        // with a null root and attachToRoot false, so the returned root view has no parent yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // Root is fixed at null and attachToRoot at false, so the caller must add the binding's
        // root view to a parent itself.
        return ViewDataBinding.<AuthCertificateViewBinding>inflateInternal(inflater, R.layout.layout_auth_certificate_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AuthCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AuthCertificateViewBinding>inflateInternal(inflater, R.layout.layout_auth_certificate_view, root, attachToRoot, component);
    }

    public static AuthCertificateViewBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // bind works on a view tree that already exists instead of inflating a new one, and it
        // uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthCertificateViewBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (AuthCertificateViewBinding) result.objValue;
            }
        }
        // The cast succeeds only if the view was inflated from this layout, because
        // ViewDataBinding.bind builds the binding for the layout id given.
        return (AuthCertificateViewBinding)bind(component, view, R.layout.layout_auth_certificate_view);
    }
}
