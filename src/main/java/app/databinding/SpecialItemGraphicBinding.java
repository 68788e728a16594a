/*
 * Holds the views of the special item graphic layout and creates bindings for it, either by
 * inflating R.layout.layout_special_item_graphic or by attaching to a view that already exists.
 * The inflate and bind entry points that take no component fill in the default binding component
 * and forward to the overloads that take one, which call the data binding library. Every method
 * first consults the static $ic interceptor: a non-null result is cast and returned, and the
 * normal path runs only when $ic or its result is null. The view model sits in a bindable field
 * whose setter a concrete subclass supplies.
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
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.flexbox.FlexboxLayout;

public abstract class SpecialItemGraphicBinding extends ViewDataBinding {
    // Titan hotfix hook; when set, calls may be answered by the patch instead
    public static Interceptable $ic;
    /**
     * Declared transient, so Java serialization skips it; nothing in this class reads or writes
     * it.
     */
    public transient FieldHolder $fh;
    /**
     * The six view fields are set once, from the constructor arguments, and are annotated
     * non-null, so callers can use them without null checks.
     */
    @NonNull
    public TextView titleText;
    @NonNull
    public FlexboxLayout tagContainer;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView descriptionText;
    @NonNull
    public ImageView graphicImage;
    @NonNull
    public TextView actionText;

    @Bindable
    protected SpecialItemViewModel viewModel;

    /**
     * The base class is set up with the component, root and local field count before any view
     * field is stored.
     */
    public SpecialItemGraphicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, FlexboxLayout tagContainer, TextView subtitleText, TextView descriptionText, ImageView graphicImage, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tagContainer = tagContainer;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.graphicImage = graphicImage;
        this.actionText = actionText;
    }

    /**
     * A concrete subclass decides how the model is stored and applied to the views; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable SpecialItemViewModel viewModel);

    @Nullable
    public SpecialItemViewModel getViewModel() {
        // Reads the static hook once into a local, so the null check and the call use the same
        // object even if $ic is reassigned in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null result means the hook did not answer, so the stored field is returned
            // instead.
            if (result != null) {
                return (SpecialItemViewModel) result.objValue;
            }
        }
        return viewModel;
    }

    @NonNull
    public static SpecialItemGraphicBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        // For example, inflate(inflater) becomes inflate(inflater, defaultComponent), which
        // inflates with no parent, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        // A null parent with attachToRoot false returns the layout root detached, and the layout
        // params of its root tag are not applied.
        return ViewDataBinding.<SpecialItemGraphicBinding>inflateInternal(inflater, R.layout.layout_special_item_graphic, null, false, component);
    }

    @NonNull
    public static SpecialItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        // Forwards with the default component so this path and the deprecated one end in the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<SpecialItemGraphicBinding>inflateInternal(inflater, R.layout.layout_special_item_graphic, root, attachToRoot, component);
    }

    public static SpecialItemGraphicBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialItemGraphicBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (SpecialItemGraphicBinding) result.objValue;
            }
        }
        // Binds views that were already inflated from layout_special_item_graphic, and the base
        // class result is cast to this type.
        return (SpecialItemGraphicBinding) ViewDataBinding.bind(component, view, R.layout.layout_special_item_graphic);
    }
}
