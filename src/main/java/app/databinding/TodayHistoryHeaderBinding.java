/*
 * Abstract data-binding class for the header of a today-in-history layout. It keeps a title
 * TextView, an ImageView and a date TextView from the layout, plus a bindable view model. The
 * static inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.layout_today_history_header, and the bind overloads call ViewDataBinding.bind with the
 * same id. The one-argument forms add the default binding component. In every method the static
 * interceptor $ic is asked first, and its result is returned whenever it is non-null.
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
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHeaderViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class TodayHistoryHeaderBinding extends ViewDataBinding {
    /**
     * Interceptor shared by the whole class; if it is null, each method runs its normal body.
     */
    public static Interceptable $ic;
    /**
     * Per-instance interceptor slot, transient so Java serialization skips it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView dateView;

    /**
     * Read by getViewModel; only a subclass's setViewModel can fill it, so it starts out null.
     */
    @Bindable
    protected TodayHistoryHeaderViewModel mViewModel;

    public TodayHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView imageView, TextView dateView) {
        // _localFieldCount passes through to ViewDataBinding, which sizes its tracking of
        // observable fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.dateView = dateView;
    }

    /**
     * The concrete subclass implements this, including any dirty marking and rebind request.
     */
    public abstract void setViewModel(@Nullable TodayHistoryHeaderViewModel viewModel);

    @Nullable
    public TodayHistoryHeaderViewModel getViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the interceptor returns null, the call is treated as not handled and the field
            // value is returned.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (TodayHistoryHeaderViewModel) result.objValue;
            }
        }
        return mViewModel;
    }

    @NonNull
    public static TodayHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // Uses the default component and the two-argument overload, so the header comes back
        // detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TodayHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // Fills in the default component; attachToRoot decides whether the header is added to root
        // or only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TodayHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // layout_today_history_header is the only layout this binding inflates; the mapper's
        // binding for it is returned as this type.
        return ViewDataBinding.<TodayHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_today_history_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TodayHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // Without a parent, LayoutInflater ignores the header root's declared layout params until
        // the view is added to a container.
        return ViewDataBinding.<TodayHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_today_history_header, null, false, component);
    }

    public static TodayHistoryHeaderBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // Wraps an already inflated header view with the default component instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodayHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (TodayHistoryHeaderBinding) result.objValue;
            }
        }
        // The view must be the root of a layout_today_history_header layout, because lookup is by
        // that layout id.
        return ViewDataBinding.<TodayHistoryHeaderBinding>bind(component, view, R.layout.layout_today_history_header);
    }
}
