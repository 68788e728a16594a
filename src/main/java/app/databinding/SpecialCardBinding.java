/*
 * Abstract data-binding class for a special card layout. It keeps thirteen views taken from the
 * layout, among them an expandable description, several text labels, an image with its container
 * and a close button, plus a bindable view model. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_special_card, and
 * they fill in the default component when none is given. Before its own logic, each method checks
 * the static interceptor $ic and returns the interceptor's result whenever that result is
 * non-null. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.widget.textview.ExpandableTextView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class SpecialCardBinding extends ViewDataBinding {
    /**
     * Class-wide interceptor; when null, no method is redirected.
     */
    public static Interceptable $ic;
    /**
     * Per-instance field for the interceptor runtime; transient keeps it out of Java
     * serialization.
     */
    public transient FieldHolder $fh;
    @NonNull
    public final ExpandableTextView descriptionView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView authorView;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final TextView moreView;

    /**
     * Returned by getViewModel; this class never writes it, so it is null until a subclass's
     * setViewModel stores a model.
     */
    @Bindable
    protected SpecialHomeViewModel mViewModel;

    /**
     * The views arrive already looked up, so the order of the thirteen view parameters must match
     * what the concrete subclass passes; two TextViews in swapped positions would still compile
     * but would bind the wrong labels.
     */
    public SpecialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExpandableTextView descriptionView, TextView titleView, ImageView imageView,
        FrameLayout imageContainer, ImageView closeButton, TextView subtitleView, TextView linkView,
        TextView tagView, TextView countView, TextView timeView, TextView authorView,
        TextView sourceView, TextView moreView) {
        // _localFieldCount is handed to ViewDataBinding as the number of observable fields this
        // binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.closeButton = closeButton;
        this.subtitleView = subtitleView;
        this.linkView = linkView;
        this.tagView = tagView;
        this.countView = countView;
        this.timeView = timeView;
        this.authorView = authorView;
        this.sourceView = sourceView;
        this.moreView = moreView;
    }

    /**
     * Abstract because storing a model and scheduling a rebind is left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable SpecialHomeViewModel viewModel);

    @Nullable
    public SpecialHomeViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null interceptor result means "not handled", so the stored field is returned
            // instead.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (SpecialHomeViewModel) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static SpecialCardBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // Routes through the two-argument overload, so the card is inflated without a parent and
        // is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpecialCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // Passes the default component; attachToRoot true adds the card to root right away, and
        // false keeps it detached while still using root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecialCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // Fixes the layout to layout_special_card; inflateInternal gives back the binding the
        // mapper builds for that id, typed as this class.
        return ViewDataBinding.<SpecialCardBinding>inflateInternal(inflater, R.layout.layout_special_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SpecialCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // A null parent with no attach means LayoutInflater drops the root element's layout
        // params, so the caller sets them when adding the card, as a RecyclerView adapter does.
        return ViewDataBinding.<SpecialCardBinding>inflateInternal(inflater, R.layout.layout_special_card, null, false, component);
    }

    public static SpecialCardBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // For a card view that already exists, binding reuses it rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialCardBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (SpecialCardBinding) result.objValue;
            }
        }
        // The given view must be the root of a layout_special_card layout, since the binding is
        // found by that layout id.
        return ViewDataBinding.<SpecialCardBinding>bind(component, view, R.layout.layout_special_card);
    }
}
