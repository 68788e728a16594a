/*
 * Abstract binding for the fragment_today_history layout, covering the header, the month calendar,
 * the event list and the pager, plus a bindable TodayHistoryViewModel. The constructor only copies
 * the views it is handed into public fields. Callers reach it through the static inflate and bind
 * overloads, which add DataBindingUtil's default component and then defer to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout. setViewModel is left
 * abstract, and getViewModel returns the protected field. Each method first offers the call to the
 * static interceptor $ic and returns that result whenever it is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel;
import com.baidu.baike.activity.home.todayhistory.monthcalendar.MonthCalendarView;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class TodayHistoryFragmentBinding extends ViewDataBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView backButton;
    @NonNull
    public ConstraintLayout calendarLayout;
    @NonNull
    public TextView dateView;
    /**
     * Declared as a plain View, so the layout can use any view type for it.
     */
    @NonNull
    public View divider;
    @NonNull
    public TextView emptyView;
    /**
     * The event list uses VSRecyclerView rather than the platform RecyclerView.
     */
    @NonNull
    public VSRecyclerView eventList;
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public MonthCalendarView monthCalendar;
    @NonNull
    public TextView monthView;
    @NonNull
    public ImageView nextButton;
    @NonNull
    public ViewPager2 pager;
    @NonNull
    public ImageView prevButton;
    @Nullable
    @Bindable
    protected TodayHistoryViewModel viewModel;
    @NonNull
    public TextView titleView;
    @NonNull
    public RelativeLayout toolbarLayout;
    @NonNull
    public ImageView todayButton;
    @NonNull
    public TextView yearView;

    /**
     * The sixteen views arrive in a different order from the field declarations; a subclass's
     * super call must keep this order or the fields receive the wrong views. localFieldCount goes
     * unchanged to the base class as the number of observables it watches.
     */
    public TodayHistoryFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView dateView, ConstraintLayout headerLayout, ImageView prevButton, ImageView nextButton, ConstraintLayout calendarLayout, VSRecyclerView eventList, MonthCalendarView monthCalendar, TextView yearView, TextView monthView, View divider, RelativeLayout toolbarLayout, ImageView backButton, ImageView todayButton, TextView emptyView, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.calendarLayout = calendarLayout;
        this.eventList = eventList;
        this.monthCalendar = monthCalendar;
        this.yearView = yearView;
        this.monthView = monthView;
        this.divider = divider;
        this.toolbarLayout = toolbarLayout;
        this.backButton = backButton;
        this.todayButton = todayButton;
        this.emptyView = emptyView;
        this.pager = pager;
    }

    @Nullable
    public TodayHistoryViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When the interceptor answers, its object is returned as the view model and the field is
        // not read.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (TodayHistoryViewModel) invokeV.objValue;
        }
        return this.viewModel;
    }

    @NonNull
    public static TodayHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Static methods pass null as the instance to the interceptor, since there is no binding
        // object yet.
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, inflater)) != null) {
            return (TodayHistoryFragmentBinding) invokeL.objValue;
        }
        // Goes through the two-argument overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TodayHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot)) != null) {
            return (TodayHistoryFragmentBinding) invokeLLZ.objValue;
        }
        // Same inflation with the default component filled in for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TodayHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component})) != null) {
            return (TodayHistoryFragmentBinding) invokeCommon.objValue;
        }
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. The cast holds only if the binding mapped to this layout extends this
        // class.
        return (TodayHistoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_today_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TodayHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, inflater, component)) != null) {
            return (TodayHistoryFragmentBinding) invokeLL.objValue;
        }
        // A null parent with false leaves the returned root view detached and without parent
        // layout parameters.
        return (TodayHistoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_today_history, null, false, component);
    }

    public static TodayHistoryFragmentBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, view)) != null) {
            return (TodayHistoryFragmentBinding) invokeL.objValue;
        }
        // Binds an existing view rather than inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodayHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, view, component)) != null) {
            return (TodayHistoryFragmentBinding) invokeLL.objValue;
        }
        // Expects a view inflated from fragment_today_history; the cast fails if the view maps to
        // a binding outside this class's hierarchy.
        return (TodayHistoryFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_today_history);
    }

    /**
     * Abstract here, so the object that inflate or bind returns supplies how the model is stored
     * and the views refreshed.
     */
    public abstract void setViewModel(@Nullable TodayHistoryViewModel viewModel);
}
