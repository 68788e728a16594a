/*
 * Binds the layout_mine_item_pdf layout to a title, subtitle, time text and icon, plus a bindable
 * ImgTextItemViewModel. Every method first gives the static Interceptable $ic a chance to answer,
 * and the normal path runs when $ic is null or returns null. The inflate overloads fill in
 * DataBindingUtil's default component and finish in ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads finish in ViewDataBinding.bind with the same id. Construction
 * passes through interceptInit before the superclass call, and a claimed construction skips the
 * field assignments.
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

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class MinePdfItemBinding extends ViewDataBinding {

    // Hotfix hook installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public TextView titleText;

    @NonNull
    public TextView subtitleText;

    @NonNull
    public ImageView pdfIcon;

    @NonNull
    public TextView timeText;

    /**
     * getViewModel falls back to this field. This class never assigns it, so it is null until the
     * concrete setViewModel stores a model.
     */
    @Bindable
    protected ImgTextItemViewModel mViewModel;

    public MinePdfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, ImageView pdfIcon, TextView subtitleText,
                              TextView timeText) {
        // Views are stored by position, so callers must follow this parameter order, in which
        // pdfIcon comes second. The interception is evaluated inside the this(...) arguments
        // because Java allows nothing to run before a constructor call.
        this(interceptInit(_bindingComponent, _root, _localFieldCount, titleText, pdfIcon,
                        subtitleText, timeText),
                _bindingComponent, _root, _localFieldCount, titleText, pdfIcon,
                subtitleText, timeText);
    }

    private MinePdfItemBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
                               int _localFieldCount, TextView titleText, ImageView pdfIcon,
                               TextView subtitleText, TextView timeText) {
        // A claimed context replaces component, root and field count with callArgs 0, 1 and 2.
        // These must hold an Object, a View and an Integer, or the casts throw.
        super(context != null ? context.callArgs[0] : _bindingComponent,
                context != null ? (View) context.callArgs[1] : _root,
                context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
        // After thisArg is set, the hook runs the body and the constructor returns early, so
        // titleText, pdfIcon, subtitleText and timeText remain null unless that body assigns them.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.titleText = titleText;
        this.pdfIcon = pdfIcon;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    // Lets the hotfix runtime take over construction; returns its context only when it does
    @Nullable
    private static InitContext interceptInit(Object... initArgs) {
        // $ic is read once into a local, so the check and the call see the same instance.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            // Bit 1 of flag set means the hook has claimed construction and receives its context
            // back. A clear bit, or no hook, gives null.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public abstract void setViewModel(@Nullable ImgTextItemViewModel viewModel);

    @Nullable
    public ImgTextItemViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hook's non-null result is cast and returned. A null result falls back to
            // mViewModel.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ImgTextItemViewModel) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static MinePdfItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // The default component is supplied here before forwarding to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinePdfItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), then
        // inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinePdfItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // The fixed null root and attachToRoot false leave the item view detached, so the caller
        // must place it.
        return ViewDataBinding.<MinePdfItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_pdf, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MinePdfItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // If attachToRoot is true, root receives the inflated view. If it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MinePdfItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_pdf, root, attachToRoot, component);
    }

    public static MinePdfItemBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // bind attaches a binding to views that are already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinePdfItemBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (MinePdfItemBinding) result.objValue;
            }
        }
        // The cast holds only for a view inflated from this layout id.
        return (MinePdfItemBinding)bind(component, view, R.layout.layout_mine_item_pdf);
    }
}
