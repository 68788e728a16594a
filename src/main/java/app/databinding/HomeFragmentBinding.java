/*
 * Concrete binding for the home fragment layout. It locates the root and four views by id once,
 * then passes them up to FragmentHomeBinding. The static block builds the id-to-slot table that
 * mapBindings uses to fill the bindings array, and the second constructor hands those slots to the
 * parent in its own argument order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class HomeFragmentBinding extends FragmentHomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor then narrows it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // the Titan hotfix runtime may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean clinitIntercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930199496, "Lg/c/d/i/n0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 in the result flags means the interceptor finished initialization itself,
                // so the post-init callback runs and the normal table build below is skipped.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930199496, "Lg/c/d/i/n0;");
                    clinitIntercepted = true;
                }
            }
        }
        if (clinitIntercepted) {
            // When initialization was intercepted, the id table is left null.
            sViewsWithIds = null;
        } else {
            // Each view id maps to the bindings-array slot it fills; slot 0 is kept for the root,
            // so the ids take slots 1 to 4 and mapBindings is asked for 5 slots.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.status_bar_placeholder, 1);
            sViewsWithIds.put(R.id.title, 2);
            sViewsWithIds.put(R.id.recycler_view, 3);
            sViewsWithIds.put(R.id.task_gongyi_floating_view, 4);
        }
    }

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 5-slot array used by the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's argument order: recycler view is slot 3,
        // placeholder View slot 1, floating view slot 4, title TextView slot 2.
        super(bindingComponent, root, 0
            , (com.baidu.kc.widget.recyclerview.VSRecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.baidu.baike.activity.home.task.TaskGongyiFloatingView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized(this) {
                    // 0x2 is the only value this class writes besides 0; any nonzero value counts
                    // as pending.
                    mDirtyFlags = 0x2L;
            }
            // Called after the lock is released, so the rebind request does not hold this object's
            // monitor.
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        synchronized(this) {
            // For example, right after construction the flags are 0x2, so this returns true; after
            // executeBindings they are 0, so it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048581, this, variableId, viewModel);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to HomeViewModel; any other id returns false,
        // telling the caller this binding has no such variable.
        if (2 == variableId) {
            setViewModel((com.baidu.baike.activity.home.HomeViewModel) viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.baike.activity.home.HomeViewModel ViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, ViewModel) == null) {
            // Only the inherited field is assigned; mDirtyFlags is left as it is.
            this.viewModel = ViewModel;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{localFieldId, object, fieldId});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The constructor registers zero local fields, so no field change is ever accepted here.
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized(this) {
                // Only resets the flags; no view is written from the model here, and afterwards
                // hasPendingBindings returns false.
                mDirtyFlags = 0;
            }
        }
    }
}
