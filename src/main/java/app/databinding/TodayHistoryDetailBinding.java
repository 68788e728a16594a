/*
 * Abstract binding for the today-history detail layout. It exposes the layout's single
 * VSRecyclerView and a bindable TodayHistoryDetailViewModel whose setter a subclass supplies.
 * Static inflate and bind factories create or attach instances for fragment_today_history_detail,
 * and the overloads without a component forward with DataBindingUtil's default component. Each
 * method and constructor first asks the static interceptor $ic, and a non-null result from it
 * replaces the normal body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryDetailViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class TodayHistoryDetailBinding extends ViewDataBinding {
    public static Interceptable $ic;
    /**
     * The list view found by the layout mapping; it is assigned only on the non-intercepted
     * constructor path.
     */
    @NonNull
    public VSRecyclerView recyclerView;
    @Bindable
    protected TodayHistoryDetailViewModel viewModel;
    public transient FieldHolder $fh;

    public abstract void setViewModel(@Nullable TodayHistoryDetailViewModel todayHistoryDetailViewModel);

    /**
     * Packs the arguments into an array for the interceptor, then delegates with the context
     * interceptInit returns, which is null whenever $ic is null.
     */
    public TodayHistoryDetailBinding(Object obj, View view, int i, VSRecyclerView vSRecyclerView) {
        this(interceptInit(new Object[]{obj, view, Integer.valueOf(i), vSRecyclerView}), obj, view, i, vSRecyclerView);
    }

    private TodayHistoryDetailBinding(@Nullable InitContext newInitContext, Object obj, View view, int i, VSRecyclerView vSRecyclerView) {
        // With a context, the component, root view and local field count come from callArgs; the
        // count is unboxed from an Integer.
        super(newInitContext != null ? newInitContext.callArgs[0] : obj,
                newInitContext != null ? (View) newInitContext.callArgs[1] : view,
                newInitContext != null ? ((Integer) newInitContext.callArgs[2]).intValue() : i);
        // Intercepted construction returns before recyclerView is assigned, leaving that to the
        // interceptor's init body.
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
        this.recyclerView = vSRecyclerView;
    }

    // Lets the Titan hotfix runtime take over construction; returns its context when it does
    @Nullable
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag signals that the interceptor takes over construction; otherwise
            // null keeps the normal path.
            if ((flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Nullable
    public TodayHistoryDetailViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored view model, which stays null until a subclass's setViewModel assigns
        // one.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (TodayHistoryDetailViewModel) invokeV.objValue;
    }

    @NonNull
    public static TodayHistoryDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Forwards to the four-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (TodayHistoryDetailBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static TodayHistoryDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // inflateInternal inflates fragment_today_history_detail and adds it to viewGroup only
            // when attachToRoot is true. The returned binding is cast to this type.
            return (TodayHistoryDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_today_history_detail, viewGroup, attachToRoot, bindingComponent);
        }
        return (TodayHistoryDetailBinding) invokeCommon.objValue;
    }

    @NonNull
    public static TodayHistoryDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards to the two-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (TodayHistoryDetailBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static TodayHistoryDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // Passes no parent and attachToRoot false, so the new root is left detached and gets
            // no layout params from a parent.
            return (TodayHistoryDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_today_history_detail, null, false, bindingComponent);
        }
        return (TodayHistoryDetailBinding) invokeLL.objValue;
    }

    public static TodayHistoryDetailBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Forwards with DataBindingUtil's default component.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (TodayHistoryDetailBinding) invokeL.objValue;
    }

    @Deprecated
    public static TodayHistoryDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // Binds an already inflated fragment_today_history_detail view, casting the binding
            // ViewDataBinding returns.
            return (TodayHistoryDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_today_history_detail);
        }
        return (TodayHistoryDetailBinding) invokeLL.objValue;
    }
}
