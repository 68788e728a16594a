/*
 * Binds the add-identity fragment layout to an AuthAddIdentityViewModel. The layout has a root
 * ConstraintLayout, an included toolbar, a RecyclerView and a RelativeLayout, and the view model
 * is handed to the toolbar's binding as its ToolbarViewModel. Changes are tracked as bits in
 * mDirtyFlags: 1 for a change reported by the included toolbar, 2 for a new view model and 4 for a
 * full invalidation. executeBindings reads those bits and clears them. Every method first offers
 * the call to the static interceptor $ic, and when it returns a non-null result, that result
 * stands and the normal body is skipped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthAddIdentityViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.databinding.toolbar.ToolbarBinding;

public class AuthAddIdentityBinding2 extends FragmentAuthAddIdentityBinding {
    /**
     * Static interceptor checked at the start of each method and constructor; while it is null,
     * every method runs its normal body.
     */
    public static Interceptable $ic;
    /**
     * Include table built in the static block; it is passed to mapBindings so slot 1 of the mapped
     * array receives the toolbar's binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public transient FieldHolder $fh;
    /**
     * Starts with every bit set, but the mapping constructor replaces it with 4 through
     * invalidateAll, so the first executeBindings pass hands the view model to the toolbar.
     */
    public long mDirtyFlags = -1L;

    public AuthAddIdentityBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    private AuthAddIdentityBinding2(@Nullable InitContext newInitContext, @Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an array of 4 slots: slot 0 holds the root, slot 1 the included
        // toolbar binding named in sIncludes, and slots 2 and 3 the views listed in sViewsWithIds.
        // With an interceptor context, that array comes from callArgs[2] instead.
        this(newInitContext != null ? (DataBindingComponent) newInitContext.callArgs[0] : dataBindingComponent,
                newInitContext != null ? (View) newInitContext.callArgs[1] : view,
                newInitContext != null ? (Object[]) newInitContext.callArgs[2] : mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
        // On the intercepted path the interceptor runs the constructor body after delegation,
        // receiving the new object through thisArg.
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65537, newInitContext);
        }
    }

    @Override // app.databinding.FragmentAuthAddIdentityBinding
    public void setViewModel(@Nullable AuthAddIdentityViewModel authAddIdentityViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, authAddIdentityViewModel) == null) {
            this.viewModel = authAddIdentityViewModel;
            synchronized (this) {
                // Bit 2 marks a new view model. It is set under the same monitor that
                // executeBindings uses to read and clear the flags, so the bit cannot be lost
                // between the read and the reset.
                this.mDirtyFlags |= 2;
            }
            // Notifies observers of property id 2, the same id setVariable accepts, then schedules
            // a rebind instead of binding immediately.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long j;
            ToolbarViewModel toolbarViewModel;
            synchronized (this) {
                // Copies and clears the flags in one locked step, so bits set while this pass runs
                // are kept for the next pass.
                j = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            AuthAddIdentityViewModel authAddIdentityViewModel = this.viewModel;
            // The view model is passed on only when bit 2 or 4 is set. A pass caused only by a
            // toolbar change has flags 1, and 1 & 6 == 0, so the toolbar keeps its current view
            // model. With flags 4 and a null view model, the toolbar is explicitly given null.
            if (!((j & 6) == 0 || authAddIdentityViewModel == null)) {
                toolbarViewModel = authAddIdentityViewModel;
            } else {
                toolbarViewModel = null;
            }
            if ((j & 6) != 0) {
                this.titleBarBinding.setToolbarViewModel(toolbarViewModel);
            }
            // The included toolbar binding is executed on every pass regardless of the flags, so
            // its own pending changes are applied together with this binding's.
            ViewDataBinding.executeBindingsOn(this.titleBarBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null)) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            // Reports pending work if any bit is set here, or if the included toolbar has pending
            // bindings of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Assigns rather than ORs, because bit 4 alone makes the next pass push the view
                // model, which covers what bits 1 and 2 would trigger.
                this.mDirtyFlags = 4;
            }
            this.titleBarBinding.invalidateAll();
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)})) == null)) {
            return invokeCommon.booleanValue;
        }
        // Field id 0, the included toolbar, is the only observed field, matching the local field
        // count of 1 given to the superclass. Any other id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) obj, i2);
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, toolbarBinding, i)) != null) {
            return invokeLI.booleanValue;
        }
        // Only change id 0 from the toolbar is recorded, as bit 1. Any other id returns false, so
        // the superclass requests no rebind for it.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, lifecycleOwner) == null) {
            super.setLifecycleOwner(lifecycleOwner);
            // Hands the same owner to the toolbar binding so both bindings observe with one
            // lifecycle.
            this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeIL = interceptable.invokeIL(1048582, this, i, obj)) == null)) {
            return invokeIL.booleanValue;
        }
        // Only variable id 2 is accepted, and it is routed through setViewModel. An object of
        // another type under that id fails at the cast with a ClassCastException.
        if (2 != i) {
            return false;
        }
        setViewModel((AuthAddIdentityViewModel) obj);
        return true;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean clinitReplaced = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(1170642980, "Lg/c/d/i/h;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the returned flags means the interceptor handled static initialisation.
                // The interceptor then receives the post-initialisation call, and the tables below
                // are not built.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1170642980, "Lg/c/d/i/h;");
                    clinitReplaced = true;
                }
            }
        }
        if (clinitReplaced) {
            // the hotfix runtime took over static initialisation, the tables stay empty
            sIncludes = null;
            sViewsWithIds = null;
        } else {
            sIncludes = new ViewDataBinding.IncludedLayouts(4);
            // Slot 0, the root, includes layout_toolbar, whose binding is placed in slot 1 of the
            // mapped array.
            sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
            sViewsWithIds = new SparseIntArray();
            // recycler_view goes to slot 2 and example_container to slot 3; the array constructor
            // casts these to RecyclerView and RelativeLayout.
            sViewsWithIds.put(R.id.recycler_view, 2);
            sViewsWithIds.put(R.id.example_container, 3);
        }
    }

    public AuthAddIdentityBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    private AuthAddIdentityBinding2(@Nullable InitContext newInitContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Reads the mapped array out of order: slot 3 is the RelativeLayout, slot 2 the
        // RecyclerView, slot 0 the root ConstraintLayout and slot 1 the toolbar binding. The local
        // field count is 1. With a context, all seven arguments come from callArgs 0 to 6 instead.
        super(newInitContext != null ? newInitContext.callArgs[0] : dataBindingComponent,
                newInitContext != null ? (View) newInitContext.callArgs[1] : view,
                newInitContext != null ? (Integer) newInitContext.callArgs[2] : 1,
                (RelativeLayout) (newInitContext != null ? newInitContext.callArgs[3] : objArr[3]),
                (RecyclerView) (newInitContext != null ? newInitContext.callArgs[4] : objArr[2]),
                (ConstraintLayout) (newInitContext != null ? newInitContext.callArgs[5] : objArr[0]),
                (ToolbarBinding) (newInitContext != null ? newInitContext.callArgs[6] : objArr[1]));
        // Intercepted construction returns here, leaving the tag reset, the root tag and the first
        // invalidation to the interceptor.
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65538, newInitContext);
            return;
        }
        // Clears the tag the root carried for mapping, then lets setRootTag attach this binding to
        // the root view so it can be found from that view. invalidateAll then schedules the first
        // full bind.
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Lets the Titan hotfix runtime take over construction; returns its context when it does
    @Nullable
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 1 of the context flag means the interceptor will construct the object;
            // otherwise null is returned and the normal path runs.
            if ((flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }
}
