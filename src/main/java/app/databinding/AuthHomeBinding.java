/*
 * Binds a layout holding a title text, three images, a start button and a root ConstraintLayout to
 * an AuthHomeViewModel. The public constructor has ViewDataBinding.mapBindings fill a six-slot
 * array, with the static id table placing views at slots 1 to 5 and slot 0 read as the root. The
 * typed views then go to the superclass. Each overridden method first offers its call to the
 * static $ic interceptor and runs its own body only when that gives null. No view is written from
 * the model here, and the dirty flags only record whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthHomeViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AuthHomeBinding extends AuthHomeFragmentBinding {
    // Hot-fix interceptor; a non-null result it returns replaces the method's own work.
    public static Interceptable $ic;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public transient FieldHolder $fh;
    /**
     * Starts with every bit set, then the constructor's invalidateAll call replaces it with 2 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // The hot-fix runtime may take over static initialization, leaving the view ids unset.
        SparseIntArray ids = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1170643228, "Lg/c/d/i/p;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The post-init hook is called only on this take-over path; on the normal path
                    // the table below is built without it.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1170643228, "Lg/c/d/i/p;");
                        break init;
                    }
                }
            }
            // Maps each layout id to its slot in the bindings array; slot 0 is not listed because
            // the three-argument constructor reads it as the root ConstraintLayout.
            ids = new SparseIntArray();
            ids.put(R.id.auth_home_title, 1);
            ids.put(R.id.auth_home_img_1, 2);
            ids.put(R.id.auth_home_img_2, 3);
            ids.put(R.id.auth_home_img_3, 4);
            ids.put(R.id.auth_home_start, 5);
        }
        viewIds = ids;
    }

    public AuthHomeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 must exceed the largest slot in viewIds (5), or a mapped view would fall
        // outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIds));
    }

    @Override
    public void setViewModel(@Nullable AuthHomeViewModel authHomeViewModel) {
        Interceptable interceptable = $ic;
        // Only the field is stored: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the model.
        if (interceptable == null || interceptable.invokeL(1048576, this, authHomeViewModel) == null) {
            this.viewModel = authHomeViewModel;
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // Clearing under the lock makes hasPendingBindings report false afterwards; no view is
        // touched.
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
            // Any nonzero value counts as pending, including the initial -1 and the 2 set by
            // invalidateAll.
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
        // No observable fields are registered (the constructor passes 0), so there is never a
        // change to act on.
        return false;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Marks the binding stale before requestRebind schedules executeBindings, which
                // clears the mark again.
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
        // Only variable id 2 is accepted and its value is cast to AuthHomeViewModel, so another
        // type under that id throws ClassCastException; any other id returns false.
        if (2 != variableId) {
            return false;
        }
        setViewModel((AuthHomeViewModel) variable);
        return true;
    }

    public AuthHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 2, 3 and 4 hold the images, 5 the button, 1 the title text and 0 the root,
        // matching the id table above.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (Button) bindings[5], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last so the first rebind is requested only once all views are in place.
        invalidateAll();
    }
}
