/*
 * Binds a layout with a classroom text view, a FlexboxLayout of tags and a root ConstraintLayout
 * to a SpecialHomeViewModel. The public constructor has mapBindings fill three slots, with the id
 * table placing the text view at 1 and the flexbox at 2. Slot 0 is taken as the root and kept in
 * this class's own root field rather than passed up. Each overridden method asks the static $ic
 * interceptor first and falls back to its own body on a null result. The model is stored but never
 * read into the views, so dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.flexbox.FlexboxLayout;

public class SpecialHomeBinding2 extends SpecialClassroomBinding {
    // Hot-fix interceptor; a non-null result it returns replaces the method's own work.
    public static Interceptable $ic;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public transient FieldHolder $fh;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2; executeBindings brings it back
     * to 0.
     */
    public long dirtyFlags = -1;
    @NonNull
    public ConstraintLayout root;

    static {
        // The hot-fix runtime may take over static initialization, leaving the view ids unset.
        SparseIntArray ids = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            // Without an installed interceptor the id table below is always built.
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930201542, "Lg/c/d/i/p4;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags decides whether the table is skipped; a result with that
                    // bit clear still lets the table be built even if it swapped in an
                    // interceptor.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930201542, "Lg/c/d/i/p4;");
                        break init;
                    }
                }
            }
            // Slot numbers here must stay below the count 3 passed to mapBindings.
            ids = new SparseIntArray();
            ids.put(R.id.classroom_tv, 1);
            ids.put(R.id.tag_layout, 2);
        }
        viewIds = ids;
    }

    public SpecialHomeBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots cover the root at 0 plus the two views listed in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    @Override
    public void setViewModel(@Nullable SpecialHomeViewModel specialHomeViewModel) {
        Interceptable interceptable = $ic;
        // Stores the model only; with no observed fields and no view writes, nothing else needs
        // marking.
        if (interceptable == null || interceptable.invokeL(1048576, this, specialHomeViewModel) == null) {
            this.viewModel = specialHomeViewModel;
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // Consumes the pending state without writing any view.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized (this) {
            // True until executeBindings runs, because the constructor leaves the value at 2.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // The superclass is given zero observable fields, so no change can arrive here.
        return false;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // The value 2 only needs to be nonzero; requestRebind then schedules
                // executeBindings to clear it.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Variable id 2 is the only one handled; its value is cast to SpecialHomeViewModel, so any
        // other type throws ClassCastException.
        if (2 != variableId) {
            return false;
        }
        setViewModel((SpecialHomeViewModel) variable);
        return true;
    }

    public SpecialHomeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero observable fields, slot 1 as the TextView and slot 2 as the FlexboxLayout, matching
        // classroom_tv and tag_layout in the id table.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (FlexboxLayout) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag then tags the view with
        // this binding.
        this.root.setTag(null);
        setRootTag(view);
        // Called after root is assigned so the first rebind sees every view.
        invalidateAll();
    }
}
