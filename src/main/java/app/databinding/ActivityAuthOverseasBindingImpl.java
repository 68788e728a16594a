/*
 * Binds the overseas-authentication form layout. The two-argument constructor maps ten
 * id-registered views plus the root into an 11-slot array. The three-argument constructor hands
 * those views to the superclass, clears the container's tag, attaches the binding with setRootTag
 * and schedules the first bind through invalidateAll. Every method and constructor first offers
 * the call to the static $ic interceptor, which the class initializer takes from the class-init
 * interceptor storage, and runs its own body only when no result comes back. The dirty mask is the
 * one piece of state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ActivityAuthOverseasBindingImpl extends LayoutAuthOverseasHeaderBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each registered view id to its slot in the array mapBindings returns. Slot 0 has no
     * entry here and is later read as the LinearLayout, so slots 0 to 10 give the array size 11
     * used below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shared by all instances and null unless the class initializer received an interceptor; when
     * set, every method routes its call through it first.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bitmask of pending binding work, always read and written under synchronized(this). Starting
     * at -1 (all bits set) makes hasPendingBindings report true until executeBindings first clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Any interceptor returned for this class is kept in $ic, even when the normal
        // initialization below still runs.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930199558, "Lg/c/d/i/n2;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930199558, "Lg/c/d/i/n2;");
                        // The patched class initializer has taken over; the view ids stay unset.
                        sViewsWithIds = null;
                        break init;
                    }
                }
            }
            // Normal path: each id gets a fixed slot from 1 to 10, and the three-argument
            // constructor later reads the views back by these slot numbers.
            SparseIntArray sparseIntArray = new SparseIntArray();
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(R.id.edit_surnname, 1);
            sViewsWithIds.put(R.id.edit_surnname_title, 2);
            sViewsWithIds.put(R.id.edit_surnname_content, 3);
            sViewsWithIds.put(R.id.edit_name, 4);
            sViewsWithIds.put(R.id.edit_name_title, 5);
            sViewsWithIds.put(R.id.edit_name_content, 6);
            sViewsWithIds.put(R.id.edit_certificate, 7);
            sViewsWithIds.put(R.id.edit_certificate_title, 8);
            sViewsWithIds.put(R.id.edit_certificate_content, 9);
            sViewsWithIds.put(R.id.edit_imglist_desc, 10);
        }
    }

    /**
     * Entry point used at inflation: checks for a patched constructor under id 65537, then
     * forwards the result to the private constructor.
     */
    public ActivityAuthOverseasBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    // Takes its arguments from the Titan patch when the constructor is intercepted, else maps the bindings itself.
    private ActivityAuthOverseasBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view) {
        // Without interception, mapBindings walks the view tree once and fills an 11-slot array
        // keyed by sViewsWithIds; the array must be larger than the highest slot (10), or the
        // chained constructor's objArr[10] read fails.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
        // The object exists only once the chained constructor returns, so the patched body runs
        // afterwards with thisArg pointing at it.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    /**
     * Unless the interceptor handles the call, only stores the model in the inherited viewModel
     * field.
     */
    @Override
    public void setViewModel(@Nullable AuthOverseasViewModel authOverseasViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, authOverseasViewModel) != null) {
            return;
        }
        this.viewModel = authOverseasViewModel;
    }

    /**
     * A non-null interceptor result means the patched code did the work. Otherwise the pending
     * flags are cleared and no view is written.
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
     * Reads the mask under the same lock its writers use. For example, it is true right after
     * construction (mask -1, then 2) and false once executeBindings sets 0.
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
     * Sets the mask to 2 under the lock and then asks the base class to schedule executeBindings;
     * the lock is released before requestRebind runs.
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
     * No observed fields are tracked here, so without an interceptor a field change never triggers
     * a rebind.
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
     * Only variable id 2 is accepted and cast to AuthOverseasViewModel, and any other id returns
     * false. A value of another type passed with id 2 throws ClassCastException.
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
            setViewModel((AuthOverseasViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Receives the already mapped views; checks for a patched constructor under id 65538 before
     * the superclass constructor runs.
     */
    public ActivityAuthOverseasBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    // Runs the Titan-patched constructor body when intercepted, else the regular one.
    private ActivityAuthOverseasBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read in the superclass's parameter order, not in slot order. For example, the
        // views passed after the 0 start with objArr[7], objArr[9] and objArr[8], which are the
        // slots of edit_certificate, edit_certificate_content and edit_certificate_title.
        // objArr[0], the one slot without an id entry, is passed last as the LinearLayout. The 0
        // is the observed-field count given to ViewDataBinding.
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                (RelativeLayout) (initContext != null ? initContext.callArgs[3] : objArr[7]),
                (EditText) (initContext != null ? initContext.callArgs[4] : objArr[9]),
                (TextView) (initContext != null ? initContext.callArgs[5] : objArr[8]),
                (TextView) (initContext != null ? initContext.callArgs[6] : objArr[10]),
                (RelativeLayout) (initContext != null ? initContext.callArgs[7] : objArr[4]),
                (EditText) (initContext != null ? initContext.callArgs[8] : objArr[6]),
                (TextView) (initContext != null ? initContext.callArgs[9] : objArr[5]),
                (RelativeLayout) (initContext != null ? initContext.callArgs[10] : objArr[1]),
                (EditText) (initContext != null ? initContext.callArgs[11] : objArr[3]),
                (TextView) (initContext != null ? initContext.callArgs[12] : objArr[2]),
                (LinearLayout) (initContext != null ? initContext.callArgs[13] : objArr[0]));
        // A patched body replaces all of the normal setup below, hence the early return.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            return;
        }
        // invalidateAll must come after setRootTag so that the binding is attached to its root
        // before the first rebind is scheduled.
        this.container.setTag(null);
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
            // Bit 1 of the flag marks a patched constructor; the returned context's callArgs then
            // replace the constructor's own arguments in the private constructors.
            if ((initContext.flag & 1) != 0) {
                return initContext;
            }
        }
        return null;
    }
}
