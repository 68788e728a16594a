/*
 * Binds a layout holding a tab strip and a fixed view pager to a classroom view model. The
 * two-argument constructor maps the root and the two id-registered views into a three-slot array
 * and chains to the three-argument constructor. That constructor passes the tabs and pager to the
 * superclass, keeps the ConstraintLayout root, attaches the binding and schedules the first bind.
 * Each method first offers its call to the static $ic interceptor and runs its own body only when
 * no result comes back. The dirty mask is the only state that invalidateAll, hasPendingBindings
 * and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ClassroomViewModel;
import com.baidu.kc.widget.tab.PagerSlidingTabStrip;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FragmentUserMineBindingImpl extends FragmentUserClassroomBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * user_tabs takes slot 1 and user_viewpager slot 2. Slot 0 has no entry and holds the root,
     * which is why mapBindings is asked for 3 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shared by all instances and set only from the class initializer; while it is null, every
     * method below runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Pending-work bitmask guarded by synchronized(this). Starting at -1 means a binding counts as
     * pending from construction until executeBindings first sets 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root view read from slot 0 of the mapped array; it is assigned only on the non-intercepted
     * construction path.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        // Any interceptor returned for this class is kept in $ic, whether or not the normal
        // initialization below runs.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930199527, "Lg/c/d/i/n1;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930199527, "Lg/c/d/i/n1;");
                        // The patched class initializer has taken over; the view ids stay unset.
                        sViewsWithIds = null;
                        break init;
                    }
                }
            }
            SparseIntArray sparseIntArray = new SparseIntArray();
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(R.id.user_tabs, 1);
            sViewsWithIds.put(R.id.user_viewpager, 2);
        }
    }

    /**
     * Entry point used at inflation: checks for a patched constructor under id 65537 before
     * chaining.
     */
    public FragmentUserMineBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    // Takes its arguments from the Titan patch when the constructor is intercepted, else maps the bindings itself.
    private FragmentUserMineBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view) {
        // Without interception, mapBindings fills 3 slots in one pass over the tree; the chained
        // constructor then reads slots 0, 1 and 2, so a smaller count would make those reads fail.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
        // The patched body needs the finished object, so it runs only after the chained
        // constructor returns, with thisArg set to it.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    /**
     * Unless intercepted, only stores the model in the inherited viewModel field; the mask is left
     * unchanged.
     */
    @Override
    public void setViewModel(@Nullable ClassroomViewModel classroomViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, classroomViewModel) != null) {
            return;
        }
        this.viewModel = classroomViewModel;
    }

    /**
     * Without an interceptor, this only resets the mask to 0 under the lock, since no view is
     * written from the model here.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports true while any bit of the mask is set, for example -1 after construction or 2 after
     * invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the mask to 2 under the lock, then calls requestRebind outside it so that the base
     * class schedules executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observed fields are tracked, so without an interceptor this never asks for a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and cast to ClassroomViewModel; any other id returns false. A
     * wrongly typed value with id 2 throws ClassCastException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, i, obj);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean z = true;
        if (2 == i) {
            setViewModel((ClassroomViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Receives the mapped views and checks for a patched constructor under id 65538 before the
     * superclass runs.
     */
    public FragmentUserMineBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    // Runs the Titan-patched constructor body when intercepted, else the regular one.
    private FragmentUserMineBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 (user_tabs) and slot 2 (user_viewpager) go to the superclass as its tab strip and
        // pager. The 0 is the observed-field count passed on to ViewDataBinding.
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                (PagerSlidingTabStrip) (initContext != null ? initContext.callArgs[3] : objArr[1]),
                (FixedViewPager) (initContext != null ? initContext.callArgs[4] : objArr[2]));
        // A patched body replaces the normal setup, so the root is not stored on this path.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            return;
        }
        // Slot 0 is the root. Its tag is cleared, the binding is attached to the root view, and
        // invalidateAll runs last so that everything is in place before the first rebind is
        // scheduled.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Asks the Titan runtime whether a constructor is patched; returns its init context if so, else null.
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, initContext);
            // Bit 1 of the flag marks a patched constructor; the context's callArgs then stand in
            // for the constructor arguments.
            if ((initContext.flag & 1) != 0) {
                return initContext;
            }
        }
        return null;
    }
}
