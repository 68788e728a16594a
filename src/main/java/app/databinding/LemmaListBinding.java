/*
 * Binds a pager page layout holding a VSRecyclerView and keeps a SwanListViewModel in the
 * inherited pagerViewModel field. The recycler view is found by resource id and exposed through
 * the superclass. No view property is driven by the model. setPagerViewModel only stores the
 * model, and executeBindings only clears the dirty flags. Every overridable method first asks the
 * static $ic interceptor, whose non-null result replaces the normal body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.list.SwanListViewModel;
import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Binds a pager page that holds one recycler view to a SwanListViewModel.
 */
public class LemmaListBinding extends SwanPagerItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout mRootLayout;
    /**
     * Only bit 2, set by invalidateAll, is ever used here. After the constructor's invalidateAll
     * call, -1 becomes 2.
     */
    public long mDirtyFlags = -1; public transient FieldHolder $fh;
    public static Interceptable $ic;

    // Titan hotfix hook: a patch may take over class initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930193885, "Lg/c/d/i/h5;");
                if (invokeClinit != null) {
                    Interceptable interceptable2 = invokeClinit.interceptor;
                    if (interceptable2 != null) {
                        $ic = interceptable2;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930193885, "Lg/c/d/i/h5;");
                        // Breaking out here leaves sViewsWithIds null, so mapBindings would not
                        // find the recycler view by id.
                        break clinit;
                    }
                }
            }
            sViewsWithIds = new SparseIntArray();
            // The recycler view has no binding expression, so it is located by resource id into
            // slot 1.
            sViewsWithIds.put(R.id.recycler_view, 1);
        }
    }

    public LemmaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, view};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public LemmaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered for this layout.
        super(bindingComponent, root, 0, (VSRecyclerView) bindings[1]);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, root, bindings};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // Only the root needs its binding tag cleared, because the recycler view was found by id.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Sets the full-invalidate bit. hasPendingBindings then reports true until
                // executeBindings clears it.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, variableId, variable)) != null) {
            return invokeIL.booleanValue;
        }
        if (2 == variableId) {
            // Variable id 2 is accepted for the pager model. Other ids return false.
            setPagerViewModel((SwanListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // SwanPagerItemBinding
    public void setPagerViewModel(@Nullable SwanListViewModel PagerViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, PagerViewModel) == null) {
            // Stores the model without setting a dirty bit or requesting a rebind, because no view
            // reads it here.
            this.pagerViewModel = PagerViewModel;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null) {
            // No observable fields are registered, so change reports are declined unless the
            // interceptor answers.
            return false;
        }
        return invokeCommon.booleanValue;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                // With no bound expressions, the pass only clears the flags, which makes
                // hasPendingBindings return false afterwards.
                this.mDirtyFlags = 0;
            }
        }
    }
}
