/*
 * Abstract binding for the fragment_detail_video layout: its constructor stores the layout's views
 * in public fields and it keeps a bindable VideoDetailViewModel whose setter a subclass supplies.
 * All inflate overloads end in ViewDataBinding.inflateInternal with this layout, and the bind
 * overloads end in ViewDataBinding.bind. The shorter forms only add DataBindingUtil's default
 * component and a null, unattached parent where needed. Each method first asks the static
 * interceptor $ic and returns its non-null result in place of its own work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.VideoDetailViewModel;
import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class DetailVideoFragmentBinding extends ViewDataBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView iconView;
    @NonNull
    public TextView titleView;

    /**
     * getViewModel only reads the viewModel field, and nothing in this class writes it, so this
     * setter is where it must be set.
     */
    public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

    @NonNull
    public ImageView playView;
    @NonNull
    public PagerPlayer playerView;
    @NonNull
    public SeekBar progressBar;
    @Nullable
    @Bindable
    protected VideoDetailViewModel viewModel;
    @NonNull
    public TextView timeView;
    @NonNull
    public ImageView shareView;

    /**
     * The view arguments come in a different order from the field declarations, so a super call
     * must pass them in exactly this order; localFieldCount goes unchanged to the base class as
     * the number of observables it tracks.
     */
    public DetailVideoFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView shareView, TextView titleView, TextView timeView, ImageView playView, PagerPlayer playerView, SeekBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.shareView = shareView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.playView = playView;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }

    @Nullable
    public VideoDetailViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (VideoDetailViewModel) invokeV.objValue;
        }
        return this.viewModel;
    }

    @NonNull
    public static DetailVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Static methods pass null as the target instance to the interceptor.
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, inflater)) != null) {
            return (DetailVideoFragmentBinding) invokeL.objValue;
        }
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot)) != null) {
            return (DetailVideoFragmentBinding) invokeLLZ.objValue;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component})) != null) {
            return (DetailVideoFragmentBinding) invokeCommon.objValue;
        }
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters. The cast holds only if the binding mapped to this layout
        // extends this class.
        return (DetailVideoFragmentBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DetailVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, inflater, component)) != null) {
            return (DetailVideoFragmentBinding) invokeLL.objValue;
        }
        // A null parent with false creates the view detached and without parent layout parameters.
        return (DetailVideoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_video, null, false, component);
    }

    public static DetailVideoFragmentBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, view)) != null) {
            return (DetailVideoFragmentBinding) invokeL.objValue;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, view, component)) != null) {
            return (DetailVideoFragmentBinding) invokeLL.objValue;
        }
        // Expects a view inflated from fragment_detail_video; the cast fails if the view maps to a
        // binding outside this class's hierarchy.
        return (DetailVideoFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_detail_video);
    }
}
